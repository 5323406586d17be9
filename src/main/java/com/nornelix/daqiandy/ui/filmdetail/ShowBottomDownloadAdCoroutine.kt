/*
 * Opens a watch-ads dialog for downloading a film unless one is already showing. The dialog's
 * reward action carries everything needed to continue the download.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.WatchAdsDialogFragment

suspend fun showBottomDownloadAd(
    homeVm: VideoContentViewModel,
    activity: VideoContentActivity,
    videoBean: MovieResult.VideoBean,
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?,
    adMaxBean: AdsMaxStateBean?,
) {
    val episodeFragment = homeVm.episodeFragment
    val currentDialog = episodeFragment?.dialog
    // A new dialog is built when no fragment is stored, the stored one has no dialog, or its
    // dialog is not showing; this keeps dialogs from stacking.
    if ((episodeFragment == null) || (currentDialog == null) || !currentDialog.isShowing) {
        val newDialog = WatchAdsDialogFragment()
        // Stored before showing, so a second call sees the showing dialog and returns.
        homeVm.episodeFragment = newDialog
        newDialog.dialogListener = DownloadRewardAdAction(
            adMaxBean,
            homeVm,
            containerLayout,
            activity,
            videoBean,
            avatar,
            imgDownload,
            selectTrack,
        )
        newDialog.show(activity.supportFragmentManager, "BottomDownloadAdFragment")
        // Logged with 1, and only when a dialog is actually shown.
        EventTracker.logDetailPopupEvent(1)
    }
}
