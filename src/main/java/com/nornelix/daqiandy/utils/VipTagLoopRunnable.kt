/*
 * One tick of the VIP label loop, which reposts itself on VipAnimUtils.mainHandler about once a
 * second until the container detaches or stopVipTagLoop removes it. Each tick refreshes the expiry
 * text, reports the end of the countdown once, and nudges adNote sideways while the container is
 * visible. The Ref boxes carry the finished flag and the last nudge time from one tick to the
 * next.
 */
package com.nornelix.daqiandy.utils

import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper

/**
 * VIP 标签循环时间与动画逻辑 (准确定时 + 同步反弹动画)
 */
class VipTagLoopRunnable(
    private val containerView: LinearLayout,
    private val expiryTimeMillis: Long,
    private val tvExpiryTime: TextView,
    private val finishedFlag: Ref.BooleanRef,
    private val onFinished: Function0<Unit>?,
    private val lastNudgeTime: Ref.LongRef,
    private val adNote: ConstraintLayout,
) : Runnable {
    override fun run() {
        // Checked first so that a removed view ends the loop; otherwise the self-repost at the end
        // would keep it running.
        if (!containerView.isAttachedToWindow) {
            AppHelper.logInfoTagged("VipAnimUtils: startVipTagLoopAnim stopped because rootContainer is detached from window.")
            VipAnimUtils.stopVipTagLoop(containerView)
            return
        }

        if (expiryTimeMillis > 0L) {
            val context = tvExpiryTime.context
            val text = VipAnimUtils.formatRemaining(expiryTimeMillis, context)
            // Sets the text only when it changed, so an unchanged label is not rewritten every
            // second.
            if (tvExpiryTime.text.toString() != text) {
                tvExpiryTime.text = text
            }

            val rem = VipAnimUtils.remainingSeconds(expiryTimeMillis)
            // finishedFlag makes onFinished fire once, even though later ticks still see zero
            // seconds remaining.
            if (rem <= 0L && !finishedFlag.element) {
                finishedFlag.element = true
                AppHelper.logInfoTagged("VipAnimUtils: VIP countdown finished, notifying listener.")
                onFinished?.invoke()
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        val isShown = containerView.isShown
        // Starts at most one nudge per 800 ms, and only while the container and its ancestors are
        // visible.
        if (isShown && currentTimeMillis - lastNudgeTime.element >= 800L) {
            lastNudgeTime.element = currentTimeMillis
            AppHelper.logInfoTagged("VipAnimUtils: rootContainer.isShown=true, executing nudge animation pass with offsetDp=8.0, moveRight=true.")
            val view = adNote
            view.alpha = 1.0f
            view.visibility = android.view.View.VISIBLE
            val resources = view.context.resources
            val displayMetrics = resources.displayMetrics
            val density = displayMetrics.density
            // 8 dp converted to pixels, for example 24 px at density 3.
            val dx = 8.0f * density * 1.0f
            val duration = 150L
            view.animate()
                .translationX(dx)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(cn.jzvd.TimedRunnable(view, duration, 1))
                .start()
        } else if (!isShown) {
            AppHelper.logInfoTagged("VipAnimUtils: rootContainer.isShown=false (hidden), skipping animation step.")
        }
        val delayMs = if (expiryTimeMillis > 0) 1000L else 1100L
        VipAnimUtils.mainHandler.postDelayed(this, delayMs)
    }
}
