/*
 * Opens a VIP subscribe bottom sheet for a download, storing it in viewModel.detailFragment and
 * giving it a PurchaseDialogWithFlagAction that carries the video, episode, views and track to act
 * on later.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.VipSubscribeSheet

suspend fun showDownloadVipDialogCoroutine(
    viewModel: VideoContentViewModel,
    videoContentActivity: VideoContentActivity,
    videoBean: MovieResult.VideoBean,
    episodeBean: MovieResult.EpisodeBean?,
    containerLayout: FrameLayout?,
    avatar: ImageView,
    imgDownload: ImageView,
    selectTrack: MovieResult.Track
) {
    // If the previously stored sheet's dialog is still showing, the call returns, so repeated taps
    // never stack a second sheet.
    if (viewModel.detailFragment?.getDialog()?.isShowing == true) {
        return
    }

    // 创建并配置VIP需求弹窗
    viewModel.detailFragment = VipSubscribeSheet().apply {
        listener = PurchaseDialogWithFlagAction(
            viewModel,
            videoBean,
            episodeBean,
            containerLayout,
            avatar,
            imgDownload,
            selectTrack,
            videoContentActivity
        )
    }
    // 显示弹窗
    viewModel.detailFragment?.show(videoContentActivity.supportFragmentManager, "BottomDownloadNeedVipFragment")
}
