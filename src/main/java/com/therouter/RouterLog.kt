package com.therouter

import android.util.Log

/** The router's debug log: each line goes to logcat under the given tag. */
object RouterLog {
    @JvmField
    var logger: (String, String) -> Unit = { tag, message -> Log.d(tag, message) }
}
