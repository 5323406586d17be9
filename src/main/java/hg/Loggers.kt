package hg

import android.util.Log
import xb.SdkLogger

/** A logger that writes to logcat. */
class e_2 : SdkLogger {
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}

/** A logger that drops every message. */
class l : SdkLogger
