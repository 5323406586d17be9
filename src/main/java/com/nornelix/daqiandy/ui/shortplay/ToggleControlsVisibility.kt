/*
 * Flips the control group's visibility, cancelling the ad timer when hiding and starting it when
 * showing.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.view.View

/**
 * 切换控制层可见性
 */
internal suspend fun ShortVideoPlayActivity.toggleControlsVisibility() {
    // Any state other than VISIBLE, including INVISIBLE, is treated as hidden.
    if (binding.groupView.visibility == View.VISIBLE) {
        setBottomBarVisible(false)
        viewModel.cancelAdTimer()
    } else {
        setBottomBarVisible(true)
        viewModel.startAdTimer()
    }
}
