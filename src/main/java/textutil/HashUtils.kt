package textutil

import android.util.Log

/** Joins tag pieces and logs values. */
object HashUtils {
    @JvmStatic
    fun concatTagParts(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun logValue(label: String, value: String) {
        Log.d("castle", label + value)
    }
}
