package n1

import android.util.Log

/** Debug log of a labelled value, e.g. ("dataKey==", key). */
object DebugLog {
    @JvmStatic
    fun log(prefix: String?, value: Any?) {
        Log.d("d_2", "$prefix$value")
    }
}
