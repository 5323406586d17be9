package app.view.hooks

import android.view.View

/**
 * Checks whether the view is still seen by the user and reports a change of that state once.
 * The last reported state is kept in the view's tag -208931566, as the focus listener does.
 */
class ScrollChangedListener(
    private val view: View,
    private val callback: (View, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val lastState = view.getTag(-208931566) as? Boolean
        val currentState = view.isVisibleToUser()
        if (lastState != currentState) {
            callback(view, currentState)
            view.setTag(-208931566, currentState)
        }
    }
}
