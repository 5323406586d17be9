/*
 * Unhooks a scroll listener from a RecyclerView when it detaches, then removes itself from the
 * held RecyclerView.
 */
package app.view.hooks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerAttachListener(
    private val scrollListener: RecyclerScrollListener,
    private val recyclerView: RecyclerView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // A detach event from a view that is not a RecyclerView is ignored, and both listeners
        // stay registered.
        if (v !is RecyclerView) return
        v.removeOnScrollListener(scrollListener)
        recyclerView.removeOnAttachStateChangeListener(this)
    }
}
