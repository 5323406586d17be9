package com.nornelix.daqiandy.ui.usermessage

import app.analytics.EventTracker.trackEditProfileNicknameClick
import android.net.Uri
import android.view.View
import app.callbacks.PermissionCallback
import com.yalantis.ucrop.UCrop
import media.util.CropLauncher
import com.chad.library.adapter.base.listener.OnItemLongClickListener as ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import java.util.ArrayList

/**
 * Type 0 handles recommended name clicks. For crop requests, type 1 uses UserMessageGlideEngine
 * and any other type uses UserMessageImageLoader.
 */
class UserMessageListener(private val activity: UserMessageActivity, type: Int) : ItemClickListener,PermissionCallback {
    private val type: Int=type
    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        with(activity) {
            getAdapter().selectedPosition = position
            // The whole range is refreshed so the previously selected item redraws as unselected.
            getAdapter().notifyItemRangeChanged(0, getAdapter().itemCount)
            // position must be within the adapter's items.
            binding.edNickName.setText(getAdapter().data[position] as String)
            binding.llExistTip.visibility = View.GONE
            trackEditProfileNicknameClick(3)
        }
    }

    override fun onCropRequested(
        launcher: CropLauncher,
        srcUri: Uri,
        dstUri: Uri,
        formats: ArrayList<String>
    ) {
        with(activity) {
            when(type){
                1-> UCrop.of(srcUri, dstUri, formats).setImageEngine(UserMessageGlideEngine()).start(this, launcher, 69)

                else-> UCrop.of(srcUri, dstUri, formats).setImageEngine(UserMessageImageLoader()).start(this, launcher, 69)

            }
        }
    }
}
