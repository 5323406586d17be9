package app.dispatch

import android.view.View
import android.view.ViewGroup

/** Puts a fragment's view into the state an operation ends in. */
object ViewStateApplier {
    const val REMOVED = 0
    const val VISIBLE = 1
    const val GONE = 2
    const val INVISIBLE = 3

    /** Removes the view, or shows it (adding it to the container when it has no parent), or hides it. */
    @JvmStatic
    fun applyState(state: Int, view: View, container: ViewGroup) {
        when (state) {
            REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
            VISIBLE -> {
                if (view.parent == null) {
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }
            GONE -> view.visibility = View.GONE
            INVISIBLE -> view.visibility = View.INVISIBLE
        }
    }
}
