/*
 * Gives RecyclerView items horizontal offsets: the first item gets edgeSpacing on its left, the
 * last item gets it on its right, and every other side gets itemSpacing. Position 0 is tested
 * first, so a one-item list gets edgeSpacing left and itemSpacing right; with no adapter the
 * last-index test compares against -1 and never matches.
 */
package com.nornelix.daqiandy.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * @description RecyclerView的item左右间距，首尾两项外侧使用边缘间距
 */
class SpacingItemDecoration(
    private val edgeSpacing: Int,   // 边缘间距（左/右）
    private val itemSpacing: Int    // item 之间间距
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        position: Int,
        parent: RecyclerView
    ) {
        when {
            // 第一项：左 = 边缘间距，右 = item 间距
            position == 0 -> {
                outRect.left = edgeSpacing
                outRect.right = itemSpacing
            }
            // 最后一项：右 = 边缘间距，左 = item 间距
            position == (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.right = edgeSpacing
                outRect.left = itemSpacing
            }
            // 中间项
            else -> {
                outRect.right = itemSpacing
                outRect.left = itemSpacing
            }
        }
    }
}
