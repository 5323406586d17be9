/*
 * Adds spacing around RecyclerView items in one of two ways, chosen by mode. Mode 0 overrides the
 * position-based getItemOffsets, which RecyclerView's default view-based overload calls, and puts
 * half the spacing on every side. Mode 1 first lets the view-based super zero the rect through
 * that same chain, then sets only the bottom. Any other mode leaves every offset at 0.
 */
package com.nornelix.daqiandy.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * mode 为 0 时四周各留一半间距；mode 为 1 时只设置底部间距。
 */
class ItemSpacingDecoration(val spacing: Int, val mode: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        when (mode) {
            0 -> {
                // With spacing 16, each side gets 8, so neighbours end up 16 apart and the outer
                // edges get 8; an odd 15 gives 7 per side.
                outRect.left = spacing / 2
                outRect.top = spacing / 2
                outRect.right = spacing / 2
                outRect.bottom = spacing / 2
            }
            else -> super.getItemOffsets(outRect, itemPosition, parent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Left, top and right stay 0 from super, so items are separated only vertically.
                outRect.bottom = spacing
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
