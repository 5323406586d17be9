/*
 * Horizontal, non-reversed linear layout manager that allows horizontal scrolling only while the
 * owning MineFragment reports isInitialized.
 */
package com.nornelix.daqiandy.ui.mine

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ThematicCollectionLayoutManager(
    val owner: MineFragment,
    context: Context,
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun canScrollHorizontally(): Boolean {
        return owner.isInitialized
    }
}
