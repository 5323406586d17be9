/*
 * Closes the unlock sheet if it is added and clears its reference, calls
 * handleResumeOrPause(false, false) on the list player host, then retitles from
 * viewModel.retryCount.
 */
package com.nornelix.daqiandy.ui.shortplay

fun ShortVideoPlayActivity.dismissDialogAndRefresh() {
    // 先确保弹窗已关闭
    if (unlockFragment?.isAdded == true) {
        unlockFragment?.dismiss()
        unlockFragment = null // 顺便清空引用防止内存泄漏
    }

    binding.listPlayerView.playerHost?.let {
        (it as ShortPlayPlayerListener).handleResumeOrPause(false, false)
    }
    // 同步更新标题/剧集信息
    updateEpisodeTitle(viewModel.retryCount)
}
