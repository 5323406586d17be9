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

    @JvmStatic fun logError(msg: String?) { Log.e(TAG, msg.toString()) }

    @JvmStatic fun logCrash(error: Throwable?) = logError(error)

    @JvmStatic fun warn(msg: String?) { Log.w(TAG, msg.toString()) }

    @JvmStatic fun logPlain(msg: String?) = d(msg)

    @JvmStatic fun logWithTag(tag: String?, msg: String?) = d(tag, msg)

    @JvmStatic fun logTag(tag: String?, msg: String?) = d(tag, msg)

    /** The message followed by the value. */
    @JvmStatic fun logLong(value: Long?, msg: String?) = d("$msg$value")

    @JvmStatic fun logIntMessage(value: Int, msg: String?) = d("$msg$value")

    @JvmStatic fun logWithSuffix(value: Int, msg: String?) = d("$msg$value")

    @JvmStatic fun logCount(value: Int, msg: String?) = logIntMessage(value, msg)
}

fun logInfoTagged(msg: String?) = LogUtil.i(msg)

fun logInfo(msg: String?) = LogUtil.i(msg)

fun logDebug(msg: String?) = LogUtil.d(msg)

fun logPlain(msg: String? = "") = LogUtil.d(msg)

fun logWithTag(tag: String?, msg: String?) = LogUtil.d(tag, msg)

fun logIntMessage(value: Int, msg: String?) = LogUtil.logIntMessage(value, msg)
