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

/**
 * VipAnimUtils.startVipTagLoop: nothing in the app calls it, and it builds VipTagAnimEndRunnable, which
 * stands nowhere in the tree (its layout transition is written in an obfuscated form of
 * androidx.transition's, e6.z_2/e6.f_2/e6.x_2).
 */
object VipAnimUtilsUnstarted {
    /**
     * 启动 VIP 标签的倒计时刷新与轻推动画循环
     *
     * @param containerView 包含可用视图的根 LinearLayout
     * @param adNote 执行轻推动画的 ConstraintLayout
     * @param tvExpiryTime 显示倒计时的 TextView
     * @param expiryTimeMillis 绝对时间戳或相对剩余时间（毫秒或秒）
     * @param firstVipTime 未传入有效期时显示的文字
     * @param onFinished 倒计时结束时的回调
     */
    fun startVipTagLoop(
        containerView: LinearLayout,
        adNote: ConstraintLayout,
        tvExpiryTime: TextView,
        firstVipTime: String?,
        expiryTimeMillis: Long,
        onFinished: androidx.room.ScreenClickAction?
    ) {
        // 先终止上次没有执行完的定时循环
        stopVipTagLoop(containerView)

        // Shared with the runnable so the completion check below and the loop's own check fire
        // onFinished only once in total.
        val finishedFlag = Ref.BooleanRef() // 避免重复触发完成回调

        // === 初始化 ===
        if (expiryTimeMillis > 0) {
            // 传入了准确的时间，直接以秒级来显示
            tvExpiryTime.text = formatRemaining(expiryTimeMillis, tvExpiryTime.context)
            if (remainingSeconds(expiryTimeMillis) <= 0L && !finishedFlag.element) {
                finishedFlag.element = true
                AppHelper.logInfoTagged("VipAnimUtils: VIP countdown initially finished, notifying listener.")
                onFinished?.invoke()
            }
        } else if (!firstVipTime.isNullOrEmpty() && tvExpiryTime.text.toString() != firstVipTime) {
            // The tag keeps a second start from repeating this step while it is still marked as
            // animating.
            if (containerView.getTag(R.id.tag_vip_animating) != true) {
                containerView.setTag(R.id.tag_vip_animating, true)
                adNote.alpha = 1f
                adNote.isVisible = true
                e6.z_2().apply {
                    R(e6.f_2())
                    T(300L)
                    U(DecelerateInterpolator())
                }.also { LayoutTransition ->
                    e6.x_2.a(containerView, LayoutTransition)
                }
                tvExpiryTime.text = firstVipTime
                mainHandler.postDelayed(VipTagAnimEndRunnable(containerView, 0), 300)
            }
        }

        // === 循环逻辑 ===
        val lastLayoutUpdateTime = Ref.LongRef()
        // The Ref starts at 0, so the runnable nudges on its first visible tick.
        val runnable = VipTagLoopRunnable(containerView, expiryTimeMillis, tvExpiryTime, finishedFlag, onFinished, lastLayoutUpdateTime, adNote)

        // 在 containerView 中保存 runnable 的引用，供 stopVipTagLoop 取出并终止
        containerView.setTag(R.id.tag_vip_animating_runnable, runnable)
        // First tick comes after 1 s with an expiry and after 800 ms without one.
        val delayMs = if (expiryTimeMillis > 0) 1000L else 800L
        mainHandler.postDelayed(runnable, delayMs)
    }
}
