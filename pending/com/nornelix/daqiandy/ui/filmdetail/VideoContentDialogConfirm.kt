package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmListener

class VideoContentDialogConfirm(val contentActivity: VideoContentActivity, val kind: Int) :
    OnConfirmListener, OnConfirmCallback {
    override fun confirm() {
        when (kind) {
            0 -> {
                val activity = contentActivity
                // The episode id is reset even when logged out; the rest only runs for a logged-in
                // user.
                activity.episodeId2 = -1L
                if (activity.viewModel.isLogin()) {
                    activity.viewModel.queryVipMembershipInfo()
                    activity.updateVipViews(false)
                    // The cache is emptied before the refresh is requested.
                    activity.viewModel.cacheMap.clear()
                    activity.viewModel.requestDetailData()
                    activity.refreshPlaybackState()
                    activity.binding.llBuyBtn.visibility = View.GONE
                    activity.binding.ctReduceTime.visibility = View.GONE
                }
                return
            }
            else -> {
                // Any kind other than 0 opens the system settings page for this app, using a
                // "package:" URI built from the package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", contentActivity.packageName, null)
                intent.data = uri
                contentActivity.startActivity(intent)
                return
            }
        }
    }
}
