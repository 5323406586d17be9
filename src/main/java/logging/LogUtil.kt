package logging

import android.util.Log

/** Debug logging under one tag; a two-part message is joined before it is written. */
object LogUtil {

    private const val TAG = "VidiWave"

    @JvmStatic fun d(msg: String?) { Log.d(TAG, msg.toString()) }

    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag ?: TAG, msg.toString()) }

    @JvmStatic fun log(msg: String?) = d(msg)

    @JvmStatic fun log(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic fun print(msg: String?) = d(msg)

    @JvmStatic fun debug(msg: String?) = d(msg)

    @JvmStatic fun debug(prefix: String?, value: Any?) = d("$prefix$value")

    @JvmStatic fun i(msg: String?) { Log.i(TAG, msg.toString()) }

    @JvmStatic fun info(msg: String?) = i(msg)

    @JvmStatic fun logInfoTagged(msg: String?) = i(msg)

    @JvmStatic fun logError(error: Throwable?) { Log.e(TAG, error?.message, error) }
}
