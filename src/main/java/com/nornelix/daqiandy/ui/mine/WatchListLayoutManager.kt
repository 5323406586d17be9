/*
 * Horizontal, non-reversed linear layout manager that allows horizontal scrolling only while its
 * MineFragment owner reports isReady, and never scrolls vertically.
 */
package com.nornelix.daqiandy.ui.mine

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WatchListLayoutManager(val owner: MineFragment, context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL,false) {
    override fun canScrollHorizontally(): Boolean = owner.isReady
    override fun canScrollVertically(): Boolean = false
}
