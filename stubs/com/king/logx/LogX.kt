// Stands in for LogX (com.github.jenly1314:logx), not served: a logger; messages are formatted
// and written to the Android log.
package com.king.logx

import android.util.Log

class LogX {
    companion object {
        private const val TAG = "LogX"

        @JvmStatic
        fun d(message: String, vararg args: Any?) {
            Log.d(TAG, if (args.isEmpty()) message else String.format(message, *args))
        }

        @JvmStatic
        fun w(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun w(throwable: Throwable) {
            Log.w(TAG, throwable)
        }
    }
}
