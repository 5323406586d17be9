package wb

import android.app.Activity
import android.view.View

/** The view lookup that the app's screen-indexing task shares. */
object d_2 {
    /** The activity's root view, or null without an activity or window. */
    @JvmStatic
    fun k(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
