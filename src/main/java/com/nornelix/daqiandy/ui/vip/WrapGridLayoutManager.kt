/*
 * Lays out a grid with the given span count like GridLayoutManager, but catches an
 * IndexOutOfBoundsException thrown during child layout and logs a fixed message instead of letting
 * it propagate.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging2.AppHelper

class WrapGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AppHelper.logPlainPair("TAG", "meet a IOOBE in RecyclerView")
        }
    }
}
