/*
 * Horizontal, non-reversed linear layout manager that always allows horizontal scrolling and never
 * allows vertical scrolling.
 */
package com.nornelix.daqiandy.ui.mine

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MovieLikeListLayoutManager(context: Context) : LinearLayoutManager(context,RecyclerView.HORIZONTAL,false) {
    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
