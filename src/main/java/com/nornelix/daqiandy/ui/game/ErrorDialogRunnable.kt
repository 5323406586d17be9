/*
 * Runnable that puts an IOException's message into the game activity's load state: mode 0 sets
 * state 2, and any other mode sets state 1 and hides loadingDialog, which must then be non-null.
 */
package com.nornelix.daqiandy.ui.game

import java.io.IOException

/**
 * 按 mode 更新加载状态；mode 非 0 时同时隐藏加载弹窗
 */
class ErrorDialogRunnable(
    val activity: GameWebViewActivity,
    val exception: IOException,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.updateLoadState(
                2,
                exception.message.toString()
            )

            else -> {
                activity.updateLoadState(1, exception.message.toString())
                activity.loadingDialog!!.hide()
            }
        }
    }
}
