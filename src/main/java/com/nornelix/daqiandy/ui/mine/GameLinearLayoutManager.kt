/*
 * Horizontal, non-reversed linear layout manager that always reports that it can scroll
 * horizontally.
 */
package com.nornelix.daqiandy.ui.mine

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GameLinearLayoutManager(context: Context) : LinearLayoutManager(context,RecyclerView.HORIZONTAL,false){
    override fun canScrollHorizontally(): Boolean {
        return true
    }
}
