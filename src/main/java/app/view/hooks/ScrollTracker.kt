package app.view.hooks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ScrollCallback

/**
 * After each scroll of the list, tells the callback which rows came into view (at least half of
 * their height shows) and which left it.
 */
class ScrollTracker(
    private val rvRows: RecyclerView,
    private val visibleRect: Rect,
    private val visibleViews: MutableSet<View>,
    private val callback: ScrollCallback
) : () -> Unit {
    override fun invoke() {
        val seen = mutableSetOf<View>()
        for (i in 0 until rvRows.childCount) {
            val child = rvRows.getChildAt(i)
            val shown = child.getLocalVisibleRect(visibleRect) && visibleRect.height() * 2 >= child.height
            if (shown) seen.add(child)
        }
        for (child in visibleViews.toList()) {
            if (child !in seen) {
                visibleViews.remove(child)
                callback(child, rvRows.getChildAdapterPosition(child), false)
            }
        }
        for (child in seen) {
            if (visibleViews.add(child)) callback(child, rvRows.getChildAdapterPosition(child), true)
        }
    }
}
