package tracking

import android.os.Bundle

/**
 * Collects the parameters of one analytics event into [bundle], which is then logged with
 * FirebaseAnalytics.logEvent. Text values are kept as strings and numbers as longs.
 */
class AnalyticsBundleBuilder {

    @JvmField
    val bundle = Bundle()

    /** The same bundle, for callers that hand the parameters on. */
    val params: Bundle
        get() = bundle

    fun param(key: String, value: String?) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)

    fun put(key: String, value: String?) = param(key, value)

    fun putParam(key: String, value: String?) = param(key, value)

    fun putString(key: String, value: String?) = param(key, value)

    fun logParam(key: String, value: String?) = param(key, value)

    /** Leaves the key out when there is no value. */
    fun putStringIfPresent(key: String, value: String?) {
        if (value != null) param(key, value)
    }

    /** Value first, then key; a null value leaves the key out. */
    fun putNumber(value: Number?, key: String) {
        if (value != null) param(key, value.toLong())
    }

    /** Value first, then key. */
    fun putLong(value: Long, key: String) = param(key, value)

    /** Value first, then key: a number as a long, anything else as its text; null leaves the key out. */
    fun putValue(value: Any?, key: String) {
        when (value) {
            null -> {}
            is Number -> param(key, value.toLong())
            else -> param(key, value.toString())
        }
    }

    fun putLongParam(value: Long, key: String) = param(key, value)
}
