package logplatform

import android.util.Log

/** Reports the log system's own problems. */
class InternalLogger {
    fun warn(message: String) {
        Log.w("XLog", message)
    }

    companion object {
        @JvmField
        val instance = InternalLogger()
    }
}
