package app.view.hooks

import android.view.View
import android.view.ViewTreeObserver

class WindowFocusListener(
    private val view: View,
    private val callback: (View, Boolean) -> Unit
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The tag holds the last reported visibility state
        val lastState = view.getTag(-208931566) as? Boolean
        val currentState = view.isVisibleToUser()

        if (hasFocus) {
            // When the window regains focus, check if the state has changed
            if (lastState != currentState) {
                callback(view, currentState)
                view.setTag(-208931566, currentState)
            }
        } else {
            // When the window loses focus, mark as not visible
            if (lastState == true) {
                callback(view, false)
                view.setTag(-208931566, false)
            }
        }
    }
}
