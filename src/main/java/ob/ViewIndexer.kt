package ob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference

/**
 * Indexes the view tree of one activity: [uiThreadHandler] is the handler that screenshots run on,
 * [activityReference] the activity, held weakly; [lastTree] is the last tree sent.
 */
class ViewIndexer(activity: Activity) {
    @JvmField
    val uiThreadHandler = Handler(Looper.getMainLooper())

    @JvmField
    val activityReference = WeakReference(activity)

    @Volatile
    @JvmField
    var lastTree: String? = null

    companion object {
        /** Notes a failed indexing step. */
        @JvmStatic
        fun logFailure() {
            Log.w("ViewIndexer", "view indexing step failed")
        }
    }
}
