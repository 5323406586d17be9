package app.view.hooks

import android.view.View
import android.view.ViewTreeObserver

/** After each layout pass, checks again whether the view is seen by the user. */
class GlobalLayoutListener(
    private val callback: (View, Boolean) -> Unit,
    private val view: View,
    private val scrollListener: ScrollChangedListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = scrollListener.invoke()
}
