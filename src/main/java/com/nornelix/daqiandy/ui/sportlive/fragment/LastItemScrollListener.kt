/*
 * Updates the fragment's autoRefresh flag on every scroll to record whether the list's last item
 * is fully on screen.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Records whether the last item of the list is fully visible.
class LastItemScrollListener(val fragment: SportLiveBulletChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        (layoutManager as LinearLayoutManager).apply {
            // With 20 items, position 19 gives true and 17 gives false. An empty list gives -1 ==
            // -1, which is true.
            fragment.autoRefresh =
                    findLastCompletelyVisibleItemPosition() == itemCount - 1
        }
    }
}
