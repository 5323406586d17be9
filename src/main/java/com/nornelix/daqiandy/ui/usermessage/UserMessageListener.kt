/*
 * Serves the edit screen in two roles, chosen by type. As the item listener for nickname
 * suggestions, it records the tapped position, redraws every row so the mark can move, and copies
 * the suggestion into the nickname field. As the crop engine, it starts UCrop with request code
 * 69, using UserMessageGlideEngine for type 1 and UserMessageImageLoader for any other type.
 */
package com.nornelix.daqiandy.ui.usermessage

import app.analytics.EventTracker.trackEditProfileNicknameClick
import android.net.Uri
import android.view.View
import com.luck.picture.lib.engine.CropFileEngine as PermissionCallback
import com.yalantis.ucrop.UCrop
import androidx.fragment.app.Fragment as CropLauncher
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import java.util.ArrayList

class UserMessageListener(private val activity: UserMessageActivity, type: Int) : ItemClickListener,PermissionCallback {
    private val type: Int=type
    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        with(activity) {
            getAdapter().selectedPosition = position
            // The whole range is redrawn because the previously marked row is not tracked.
            getAdapter().notifyItemRangeChanged(0, getAdapter().itemCount)
            binding.edNickName.setText(getAdapter().data[position] as String)
            binding.llExistTip.visibility = View.GONE
            trackEditProfileNicknameClick(3)
        }
    }

    override fun onStartCrop(
        launcher: CropLauncher,
        srcUri: Uri,
        dstUri: Uri,
        formats: ArrayList<String>,
        requestCode: Int
    ) {
        with(activity) {
            when(type){
                1-> UCrop.of(srcUri, dstUri, formats).setImageEngine(UserMessageGlideEngine()).start(this, launcher, 69)

                else-> UCrop.of(srcUri, dstUri, formats).setImageEngine(UserMessageImageLoader()).start(this, launcher, 69)

            }
        }
    }
}
