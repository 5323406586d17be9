package com.nornelix.daqiandy.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.TaskRunnable
import com.nornelix.daqiandy.utils.CommonUtils

/**
 * An "hh:mm:ss" countdown row. [countdownMillis] sets the time left and [start] counts it down:
 * TaskRunnable kind 24 counts [remaining] seconds down on a worker thread and posts each new time
 * as message 101 to [countDownHandler], which shows it and, at zero, calls the end listener.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val tvHour = TextView(context)
    val tvFirstColon = TextView(context)
    val tvMinute = TextView(context)
    val tvSecondColon = TextView(context)
    val tvSecond = TextView(context)

    @Volatile var remaining = 0L
    @Volatile var running = false
    private var worker: Thread? = null
    private var endListener: (() -> Unit)? = null
    private var resumeOnAttach = false

    val countDownHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 101) {
            show(msg.obj as Array<String>)
            if (remaining <= 0) endListener?.invoke()
        }
        true
    }

    var countdownMillis = 0L
        set(value) {
            field = value
            remaining = value / 1000
            running = remaining > 0
            show(CommonUtils.splitDuration(remaining))
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tvFirstColon.text = ":"
        tvSecondColon.text = ":"
        for (view in arrayOf(tvHour, tvFirstColon, tvMinute, tvSecondColon, tvSecond)) addView(view)
        show(CommonUtils.splitDuration(0))
    }

    /** Starts counting down from [remaining], unless a count is already running. */
    fun start() {
        if (worker?.isAlive == true || remaining <= 0) return
        running = true
        worker = Thread(TaskRunnable(this, 24)).apply { start() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        resumeOnAttach = worker?.isAlive == true
        running = false
        worker?.interrupt()
        worker = null
        super.onDetachedFromWindow()
    }

    fun setCountDownEndListener(listener: () -> Unit) {
        endListener = listener
    }

    /** Centres the hour digits in their styled cell. */
    fun applyHourStyle() {
        tvHour.gravity = Gravity.CENTER
    }

    /** Centres the colon after the hours in its cell. */
    fun applyFirstColonStyle() {
        tvFirstColon.gravity = Gravity.CENTER
    }

    private fun show(time: Array<String>) {
        tvHour.text = time[0]
        tvMinute.text = time[1]
        tvSecond.text = time[2]
    }
}
