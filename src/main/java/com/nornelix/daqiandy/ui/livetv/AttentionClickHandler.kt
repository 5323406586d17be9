/*
 * Handles two callbacks for the live TV fragment: the result of a purchase screen and taps on a
 * row's attention icon. A successful purchase with type_input 29 hides the premium layout and
 * reloads the channel list. A tap while logged out starts login and redraws the row afterwards. A
 * tap while logged in flips the row's attention flag, reports it to the view model and redraws the
 * row.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.daqiandy.bean.LiveTvChannelSearch

import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding.FragmentLiveTvNewBinding
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import app.logging2.AppHelper

class AttentionClickHandler(val fragment: LiveTvFragment) : ClickListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra falls back to an empty string, which matches neither
            // branch below.
            val purchaseType = data?.getStringExtra("purchase_type") ?: ""
            // Null when the result has no intent, which is why the check below tests for null
            // before comparing.
            val typeInput = data?.getIntExtra("type_input", 0)
            AppHelper.logInfoTagged("VipWebViewActivity===" +purchaseType+" "+ typeInput)
            if (purchaseType == "purchase_type_failed") {
            }
            else if (purchaseType == "purchase_type_success") {
                //开通会员成功
                if (typeInput != null && typeInput == 29) {
                    (fragment.binding as FragmentLiveTvNewBinding).premiumLayout.visibility = View.GONE
                    fragment.viewModel.getChannelList(fragment.activity)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        when (viewId) {
            R.id.img_attention -> {
                if (!fragment.viewModel.isLogin()) {
                    fragment.activity?.let {
                        fragment.viewModel.loginWithCallback(it){
                            fragment.adapter?.notifyItemChanged(position)
                        }
                    }
                } else {
                    // The cast is nullable, so a null adapter skips the toggle.
                    val data = fragment.adapter?.data?.get(position) as LiveTvChannelSearch?
                    data?.let { channel ->
                        //设置状态
                        channel.attentionState = !channel.attentionState
                        // The flag is flipped in place first, so the redraw on the next line
                        // already shows the new state.
                        fragment.viewModel.updateChannelState(position,channel.id,channel.attentionState)
                        fragment.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
