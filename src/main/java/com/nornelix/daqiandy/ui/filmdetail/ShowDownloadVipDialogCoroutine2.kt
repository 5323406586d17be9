/*
 * Opens the download VIP subscription sheet unless one is already showing. It stores the new sheet
 * in the view model's downloadVipDialog, so later calls can check it and skip. It attaches a
 * PurchaseDialogAction built from the passed track, video and views, then shows the sheet under a
 * fixed fragment tag.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.VipSubscribeSheet

suspend fun showDownloadNeedVipDialog(
    viewModel: VideoContentViewModel,
    videoContentActivity: VideoContentActivity,
    videoBean: MovieResult.VideoBean?,
    containerLayout: FrameLayout,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track?,
) {
    // 弹窗正在显示时不重复弹出
    val currentDialog = viewModel.downloadVipDialog
    // A stored sheet whose dialog is null or no longer showing does not block; it is replaced by a
    // new one below.
    if (currentDialog != null) {
        val dialog = currentDialog.dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
    }
    viewModel.downloadVipDialog = VipSubscribeSheet()
    val sheet = viewModel.downloadVipDialog
    sheet?.listener = PurchaseDialogAction(
        viewModel, videoBean, containerLayout, avatar, imgDownload, selectTrack,
        videoContentActivity
    )
    // The listener is attached before show(), so it is already set when the sheet appears.
    sheet?.show(videoContentActivity.supportFragmentManager, "BottomDownloadNeedVipFragment")
}
