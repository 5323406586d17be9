package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.vip.VipDialogListener

    class FullScreenExitListener(
        private val activity: VideoContentActivity,
        private val jobHolder: VideoContentPlayerListener,
    ) : VipDialogListener {

        override fun leftBtnClick() {
            activity.getPlayer().gotoNormalScreen()
            // The config and more list reload one second after leaving fullscreen.
            activity.getPlayer().postDelayed({
                activity.initConfigAndMoreList()
            }, 1000L)
        }

        override fun closeDialog() {
            // Playback stops and the dialogs close before the video state is refreshed.
            jobHolder.pendingJob?.cancel()
            activity.pauseCurrentVideo()
            if (activity.reportDialog?.dialog?.isShowing == true) {
                activity.reportDialog?.dismiss()
            }
            activity.getPlayer().gotoNormalScreen()
            activity.hidePlayerToast()
            activity.viewModel.refreshState {
                activity.onVideoStateRefreshed()
            }
        }

        override fun rightBtnClick() {
            // Members of level 1 get buy type 6, everyone else 5
            val buyType =
                if (activity.viewModel.movie?.memberLevel == 1) 6 else 5
            // The payment dialog opens 1000 ms later, while the toast and report dialog close at
            // once.
            activity.getPlayer().postDelayed({
                VideoContentActionRunnable(activity, buyType).run()
            }, 1000L)
            activity.hidePlayerToast()
            if (activity.reportDialog?.dialog?.isShowing == true) {
                activity.reportDialog?.dismiss()
            }
        }
    }
