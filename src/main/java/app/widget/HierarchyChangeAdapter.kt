package app.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Re-runs a layout listener whenever a child is added to or removed from a watched group. */
class HierarchyChangeAdapter(
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
    private val kind: Int
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) = listener.onGlobalLayout()

    override fun onChildViewRemoved(parent: View?, child: View?) = listener.onGlobalLayout()
}
