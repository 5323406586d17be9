package util

import android.util.Log
import java.util.UUID

/**
 * Small string and hash helpers: log lines made of a prefix and a value, joined labels, random
 * ids, and the steps of a hashCode that folds fields by a multiplier.
 */
object HashUtils {

    private const val TAG = "VidiWave"

    @JvmStatic fun log(prefix: String?, value: Any?) { Log.d(TAG, "$prefix$value") }

    @JvmStatic fun logDebug(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun debugLog(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun logMessage(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun logWithValue(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun logValue(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun print(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun printConcat(prefix: String?, value: Any?) = log(prefix, value)

    @JvmStatic fun logWithMessage(prefix: String?, value: Any?) { Log.e(TAG, "$prefix$value") }

    @JvmStatic fun logError(prefix: String?, value: Any?) = logWithMessage(prefix, value)

    @JvmStatic fun logWithPrefix(prefix: String?, value: Any?) = logWithMessage(prefix, value)

    /** A new random id; the argument only names the value. */
    @JvmStatic fun randomUuid(name: String): String = UUID.randomUUID().toString()

    /** The backup file name "<name><separator><index>". */
    @JvmStatic fun join(index: Int, name: String, separator: String): String = "$name$separator$index"

    /** "<first><separator><last>", such as "1-20". */
    @JvmStatic fun joinRange(first: Int, last: Int, separator: String): String = "$first$separator$last"

    @JvmStatic fun newBuilderFive(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"

    /** (hash + value) * multiplier, one step of folding an Int field into a hash. */
    @JvmStatic fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** (hash + the text's hash) * multiplier; null counts as 0. */
    @JvmStatic fun combineString(hash: Int, multiplier: Int, value: String?): Int =
        (hash + (value?.hashCode() ?: 0)) * multiplier
}
