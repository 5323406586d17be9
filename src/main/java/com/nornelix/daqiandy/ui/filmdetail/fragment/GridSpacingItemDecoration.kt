/*
 * Computes RecyclerView item offsets in four modes. Modes 0 to 2 are handled in the position-based
 * overload. Mode 3 is handled in the view-based overload. For other modes, the view-based overload
 * calls super, and RecyclerView's default version of it forwards to the position-based overload.
 * The position-based super sets all offsets to zero.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持四种模式
 *
 * 模式0：每个item四周使用相同间距
 *
 * 模式1：两列排列，外侧使用完整水平间距，内侧使用一半水平间距
 *
 * 模式2：首尾item的外侧间距为horizontalSpacing，其余间距为verticalSpacing
 *
 * 模式3：网格，horizontalSpacing为列数，verticalSpacing为间距
 *
 */
class GridSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val mode: Int // 0、1、2按item位置计算间距，3为网格模式（此时horizontalSpacing为列数）
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        when (mode) {
            0 -> { // 模式0，四周均匀间距
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            }

            1 -> { // 模式1，2列排列，外侧完整间距，内侧一半间距
                // With horizontalSpacing 20, the left item gets 20 on the left and 10 on the
                // right, and the right item gets 10 on the left and 20 on the right. The 10 + 10
                // gap between the columns matches the 20 at each outer edge.
                val column = itemPosition % 2 // 计算列索引（0代表左边，1代表右边）
                if (column == 0) {
                    // 左边的item，左间距为完整水平间距，右间距为一半
                    outRect.left = horizontalSpacing
                    outRect.top = verticalSpacing / 2
                    outRect.right = horizontalSpacing / 2
                    outRect.bottom = verticalSpacing / 2
                } else {
                    // 右边的item，左间距为一半，右间距为完整水平间距
                    outRect.left = horizontalSpacing / 2
                    outRect.top = verticalSpacing / 2
                    outRect.right = horizontalSpacing
                    outRect.bottom = verticalSpacing / 2
                }
            }

            2 -> { // 模式2，首尾item外侧使用horizontalSpacing
                // Only top and bottom are set here; left and right keep whatever outRect held.
                // With horizontalSpacing 30 and verticalSpacing 8, the first item gets top 30 and
                // bottom 8, middle items get 8 and 8 (a 16 gap between items), and the last gets
                // top 8 and bottom 30. A single item takes the first branch. With no adapter, the
                // last index is -1, which never matches.
                if (itemPosition == 0) {
                    // 第一个item
                    outRect.top = horizontalSpacing
                    outRect.bottom = verticalSpacing
                } else if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                    // 最后一个item
                    outRect.bottom = horizontalSpacing
                    outRect.top = verticalSpacing
                } else {
                    // 中间的item
                    outRect.top = verticalSpacing
                    outRect.bottom = verticalSpacing
                }
            }

            else -> {
                super.getItemOffsets(outRect, itemPosition, parent)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            3 -> {
                val position = parent.getChildAdapterPosition(view) // 获取 GridItem 的位置
                val spanCount = horizontalSpacing

                // In this mode, horizontalSpacing is the column count, so it must be non-zero or
                // the modulo throws ArithmeticException.
                val column = position % spanCount // 列索引，从0开始
                val itemSpace = verticalSpacing

                if (position == 0) { // 第一个item
                    outRect.left = itemSpace - column * itemSpace / spanCount
                } else {
                    // With spanCount 3 and itemSpace 12, column 0 gets left 0 and right 8, column
                    // 1 gets 4 and 4, and column 2 gets 8 and 0.
                    outRect.left = column * itemSpace / spanCount
                }

                // Column c's right offset plus column c+1's left offset always sums to itemSpace,
                // because the same (c+1)·itemSpace/spanCount term cancels even after integer
                // division.
                outRect.right = itemSpace - (column + 1) * itemSpace / spanCount
                // Only the first row gets top spacing, while every item gets bottom spacing, so
                // rows are separated by exactly itemSpace.
                if (position < spanCount) { // 第一行
                    outRect.top = itemSpace
                }
                outRect.bottom = itemSpace
            }

            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
