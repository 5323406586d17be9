/*
 * Ties a countdown timer on a TextView to the lifetime of the view and its host. The constructor
 * registers for attach-state changes and for lifecycle events of a LifecycleOwner found in the
 * view's context chain. Detaching the view or ON_DESTROY cancels the timer the caller stored in
 * timer, then drops every registration.
 */
package com.nornelix.daqiandy.utils

import android.content.ContextWrapper
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hugewaves.vidiwave.R
import app.media2.ActionRouter
import java.lang.ref.WeakReference
import java.util.Locale

class TextViewCountDownHelper(
    view: TextView,
    durationMillis: Long,
    val callback: ActionRouter?
) : View.OnAttachStateChangeListener, LifecycleEventObserver {
    /**
     * Held weakly so that a helper still registered with a longer-lived lifecycle does not keep
     * the view alive.
     */
    val viewRef = WeakReference(view)
    var timer: CountDownTimer? = null
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        view.addOnAttachStateChangeListener(this)

        var context = view.context
        // Unwraps ContextWrapper layers until one is a LifecycleOwner; if none is found, only
        // detaching stops the timer.
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) {
                lifecycleOwner = context
                break
            }
            context = context.baseContext
        }

        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    companion object {
        /**
         * 格式化时间
         * @param millis 时间差(单位毫秒)
         * @return 正式化（HH:mm:ss 或  mm:ss）
         */
        fun formatTime(helper: TextViewCountDownHelper, millis: Long): String {
            // Example: 3,725,000 ms is 3725 s, giving "01:02:05"; 65,000 ms gives "01:05";
            // negative input shows "00:00".
            var seconds = millis / 1000
            if (seconds < 0) seconds = 0
            val hour = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val second = seconds % 60
            return if (hour > 0) {
                String.format(Locale.US, "%02d:%02d:%02d", hour, minutes, second)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, second)
            }
        }
    }

    fun release() {
        timer?.cancel()
        timer = null
        val view = viewRef.get()
        view?.removeOnAttachStateChangeListener(this)
        // Clears the tag only while it still points at this helper, so a newer helper stored on
        // the same view stays in place.
        if (view?.getTag(R.id.tag_count_down_timer) == this) {
            view?.setTag(R.id.tag_count_down_timer, null)
        }
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            timer?.cancel()
            timer = null
            release()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        timer?.cancel()
        timer = null
        release()
    }

}
