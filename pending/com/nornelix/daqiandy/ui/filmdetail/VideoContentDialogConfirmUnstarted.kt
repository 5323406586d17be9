package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmListener

/**
 * Kind 0 of VideoContentDialogConfirm (the VIP purchase confirm that refreshes the VIP state and the
 * detail), which no app code constructs (the screen builds kind 1 only) and which reads
 * VideoContentViewModel.queryVipMembershipInfo and VideoContentActivity.updateVipViews and
 * refreshPlaybackState, which stand nowhere in the tree. Kept unchanged, out of the build.
 */
class VideoContentDialogConfirmUnstarted(val contentActivity: VideoContentActivity, val kind: Int) {
    fun confirm() {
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
            else -> null
        }
    }
}
