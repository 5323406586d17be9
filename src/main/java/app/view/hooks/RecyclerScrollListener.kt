/*
 * Forwards every RecyclerView scroll event to a ScrollTracker and drops the dx and dy offsets.
 */
package app.view.hooks

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(
    private val callback: ScrollTracker
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        callback.invoke()
    }
}
