package com.therouter

import android.util.Log

/** The router's debug log: each line goes to logcat under the given tag. */
object f_2 {
    @JvmField
    var c: (String, String) -> Unit = { tag, message -> Log.d(tag, message) }
}
