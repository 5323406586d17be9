package com.mbridge.msdk.advanced.signal

import tracking.AnalyticsBundleBuilder

/** Builders of analytics parameters, and the name of a serial executor's worker state. */
object ParamHelpers {
    /** A new parameter bundle holding key = value as text. */
    @JvmStatic
    fun paramOf(key: String, value: Any?): AnalyticsBundleBuilder =
        AnalyticsBundleBuilder().apply { param(key, value?.toString()) }

    /** Puts key = value as text on the event's builder (receiverName names the builder). */
    @JvmStatic
    fun putLong(builder: AnalyticsBundleBuilder, receiverName: String, value: Long?, key: String) {
        builder.param(key, value.toString())
    }

    @JvmStatic
    fun put(builder: AnalyticsBundleBuilder, receiverName: String, value: Any?, key: String) {
        builder.param(key, value.toString())
    }

    /** The worker state's name: 1 idle, 2 queuing, 3 queued, 4 running. */
    @JvmStatic
    fun workerStateName(state: Int): String = when (state) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }
}
