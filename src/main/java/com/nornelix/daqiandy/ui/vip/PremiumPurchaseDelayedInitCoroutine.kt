/*
 * Waits 500 ms in the calling coroutine, then shows the center popup before the top popup.
 */
package com.nornelix.daqiandy.ui.vip

import kotlinx.coroutines.delay

/**
 * 延迟协程：延迟500ms后显示弹窗
 */
class PremiumPurchaseDelayedInitCoroutine(
    private val activity: PremiumPurchaseWebViewActivity
) {
    suspend fun execute() {
        delay(500)
        activity.showCenterPopup()
        activity.showTopPopup()
    }
}
