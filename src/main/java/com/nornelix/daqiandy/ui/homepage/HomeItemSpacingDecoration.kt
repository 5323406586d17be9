/*
 * Sets the top offset of each home list row from its own item type and the type of the row above.
 * The value is given in dp and converted to pixels with the screen density.
 */
package com.nornelix.daqiandy.ui.homepage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Top spacing between home sections. */
class HomeItemSpacingDecoration(
    val fragment: HomePageFragment
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // 判断是否是有效位置（RecyclerView.NO_POSITION = -1）
        if (position == RecyclerView.NO_POSITION) return

        val hasHeader = if (fragment.homeAdapter.hasHeaderLayout()) 1 else 0
        // With a header, the header row gets index -1, fails the range check below and receives no
        // offset.
        val index = position - hasHeader

        if (index >= 0 && index < fragment.homeAdapter.data.size) {
            val item = fragment.homeAdapter.data.get(index)

            // 🔹 判断是否为第一个项目
            if (index == 0) {
                val spacing = when (item.itemType) {
                    4 -> 17
                    else -> 22
                }
                // For example, at density 3.0, 22 dp gives 66 px; without a context the offset is
                // 0.
                outRect.top = fragment.context?.let { (it.resources.displayMetrics.density * spacing).toInt() } ?: 0
                return
            }
            // 🔹 判断上一项类型以设置顶部间距
            val previous = fragment.homeAdapter.data.get(index - 1)
            // For example, below a type-2 or type-6 row, a type-4 row gets 25 dp and any other
            // type gets 28; below type 101 or 102, every row gets 5.
            val topSpacing = when (previous.itemType) {
                101, 102 -> 5
                2, 6 -> if (item.itemType != 4) 28 else 25
                else ->  if (item.itemType == 4) 20 else 25
            }

            outRect.top = fragment.context?.let { (it.resources.displayMetrics.density * topSpacing).toInt() } ?: 0
        }
    }
}
