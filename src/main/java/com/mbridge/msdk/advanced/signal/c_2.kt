package com.mbridge.msdk.advanced.signal

import tracking.AnalyticsBundleBuilder

/** Builders of analytics parameters, and the name of a serial executor's worker state. */
object c_2 {
    /** A new parameter bundle holding key = value as text. */
    @JvmStatic
    fun j(key: String, value: Any?): AnalyticsBundleBuilder =
        AnalyticsBundleBuilder().apply { param(key, value?.toString()) }

    /** Puts key = value as text on the event's builder (receiverName names the builder). */
    @JvmStatic
    fun v(builder: AnalyticsBundleBuilder, receiverName: String, value: Long?, key: String) {
        builder.param(key, value.toString())
    }

    @JvmStatic
    fun u(builder: AnalyticsBundleBuilder, receiverName: String, value: Any?, key: String) {
        builder.param(key, value.toString())
    }

    /** The worker state's name: 1 idle, 2 queuing, 3 queued, 4 running. */
    @JvmStatic
    fun x(state: Int): String = when (state) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }
}
