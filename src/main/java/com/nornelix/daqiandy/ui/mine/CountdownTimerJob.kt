/*
 * Counts down from initialSeconds once per second inside the caller's coroutine. Each tick writes
 * the remaining time as zero-padded hours, minutes and seconds into the fragment's views, and the
 * header is hidden once zero has been shown.
 */
package com.nornelix.daqiandy.ui.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 通用倒计时器
 * 接收当前秒数计算时分秒并更新UI
 */
class CountdownTimerJob(
    private val initialSeconds: Int,
    private val fragment: MineFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var currentSeconds = initialSeconds
        // A negative start skips the loop, and cancelling the scope ends it at the next check.
        while (currentSeconds >= 0 && scope.isActive) {
            // 计算时分秒
            val hours = String.format("%02d", currentSeconds / 3600)
            // Example: 3725 seconds shows 01, 02, 05.
            val minutes = String.format("%02d", (currentSeconds % 3600) / 60)
            val seconds = String.format("%02d", currentSeconds % 60)

            // 更新UI
            with(fragment) {
                binding.tvEarnMoneyHour.text = hours
                binding.tvEarnMoneyMinute.text = minutes
                binding.tvEarnMoneySecond.text = seconds
            }

            // 倒计时结束
            if (currentSeconds <= 0) {
                fragment.setHeaderVisible(false, null)
                break
            }

            kotlinx.coroutines.delay(1000)
            currentSeconds--
        }
    }
}
