package app.adapter

import android.view.View
import android.view.ViewTreeObserver

/**
 * Measures the filter tab's condition header ([header]) each time it is laid out: its height is
 * how far the list scrolls before the tab shows its tag bar ([FilterConditionAdapter.selectedPosition]).
 */
class ConditionLayoutListener(val header: View, val adapter: FilterConditionAdapter, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        adapter.selectedPosition = header.height
    }
}
