/*
 * Shows a dialog that plays an animated loading GIF and does not close on an outside tap. initData
 * loads the GIF into the binding's view, and onStart sets the window width.
 */
package com.nornelix.daqiandy.ui.vip

import android.util.DisplayMetrics
import com.bumptech.glide.Glide
import com.nornelix.base.view.BaseDialogFragment
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.binding.WaitPayChannelDialogBinding

class LoadingDialogFragment : BaseDialogFragment<WaitPayChannelDialogBinding>() {
    override fun initData() {
        super.initData()
        Glide.with(this)
            .asGif()
            .load(R.drawable.wait_channel_loading)
            .into(binding.loadingView)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null) {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width is 266dp converted to pixels, and -2 is WRAP_CONTENT, so the height
            // follows the content.
            dialog!!.window!!.setLayout(CoreUtils.dp2px(context, 266.0f), -2)
        }
    }
}
