/*
 * Shared helpers for the VIP expiry label. remainingSeconds turns an expiry value of uncertain
 * unit into seconds left, and formatRemaining turns that into display text. stopVipTagLoop cancels
 * the repeating VipTagLoopRunnable posted on mainHandler.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper
import java.util.Locale

object VipAnimUtils {

    /**
     * Main-thread handler shared with VipTagLoopRunnable, which reposts itself here;
     * removeCallbacks finds that runnable only on this same handler.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun formatRemaining(expiryTimeMillis: Long, context: Context?): String {
        val fallbackText = context?.getString(R.string.free_ads) ?: "Free Ads"
        if (expiryTimeMillis <= 0L) return fallbackText
        val remainingSeconds = remainingSeconds(expiryTimeMillis)
        if (remainingSeconds <= 0L) return fallbackText
        val days = remainingSeconds / 86400
        // Whole days use string resources. Below one day, or with no context, the text is HH:mm:ss
        // and hours can exceed 24; for example, 90,000 s left gives "25:00:00".
        if (days >= 1 && context != null) {
            if (days == 1L) {
                return context.getString(R.string.one_day_left)
            } else {
                return context.getString(R.string.days_left, days.toInt())
            }
        }
        val h = remainingSeconds / 3600
        val m = (remainingSeconds % 3600) / 60
        val s = remainingSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    }

    fun remainingSeconds(expiryTimeMillis: Long): Long {
        if (expiryTimeMillis <= 0) return 0L
        val nowMillis = System.currentTimeMillis()
        // The unit is guessed from magnitude. Above 1e11 the value is an epoch time in
        // milliseconds, and above 1e9 an epoch time in seconds. Above one day's milliseconds it is
        // a remaining duration in milliseconds (90,000,000 gives 90,000), and anything smaller is
        // already remaining seconds.
        return when {
            // 13位毫秒
            expiryTimeMillis > 100_000_000_000L -> (expiryTimeMillis - nowMillis) / 1000L
            // 10位秒
            expiryTimeMillis > 1_000_000_000L -> (expiryTimeMillis * 1000L - nowMillis) / 1000L
            // 大于一天的毫秒数，按剩余毫秒换算为秒
            expiryTimeMillis > 86_400_000L -> expiryTimeMillis / 1000L
            // 否则直接认为是剩余秒数
            else -> expiryTimeMillis
        }
    }

    /**
     * 停止时间循环，根据 containerView 的 Tag 将其取出并终止，防止重复启动造成的定时器失控
     * @param containerView 存有对应 Runnable 引用的容器视图
     */
    fun stopVipTagLoop(containerView: LinearLayout) {
        val runnable = containerView.getTag(R.id.tag_vip_animating_runnable) as? Runnable
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable)
            containerView.setTag(R.id.tag_vip_animating_runnable, null)
        }
        // The flag is reset even when no runnable was stored.
        containerView.setTag(R.id.tag_vip_animating, false)
    }
}
