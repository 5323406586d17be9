package ob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Indexes the view tree of one activity: [a] is the handler that screenshots run on, [b] the
 * activity, held weakly; [c] is the last tree sent.
 */
class j_2(activity: Activity) {
    @JvmField
    val a = Handler(Looper.getMainLooper())

    @JvmField
    val b = WeakReference(activity)

    @Volatile
    @JvmField
    var c: String? = null

    companion object {
        /** Notes a failed indexing step. */
        @JvmStatic
        fun a() {
            Log.w("ViewIndexer", "view indexing step failed")
        }
    }
}
