package logging

import android.util.Log

/** The app's log calls, written to logcat under one tag. */
object LogHelper {
    private const val TAG = "castle"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun logInfoTagged(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
