package n1

import android.util.Log

/** Debug log of a labelled value, e.g. ("dataKey==", key). */
object d_2 {
    @JvmStatic
    fun r(prefix: String?, value: Any?) {
        Log.d("d_2", "$prefix$value")
    }
}
