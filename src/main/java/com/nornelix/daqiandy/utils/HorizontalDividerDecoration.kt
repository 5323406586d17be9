/*
 * Reserves a gap to the right of every item except the last in a horizontally laid-out
 * RecyclerView, indents the first item, and draws a thin filled rectangle across each gap. The
 * init block converts fixed dp sizes to pixels once. getItemOffsets and onDrawOver both read the
 * resulting spacing, dividerHeight and startPadding. getItemOffsets opens the gap, and onDrawOver
 * then paints inside the same strip, so both must agree on which positions get a gap.
 */
package com.nornelix.daqiandy.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(context: Context, color: Int) : RecyclerView.ItemDecoration() {

    val dividerPaint = Paint()
    /**
     * Pixel width of each gap, and also the width of the drawn divider.
     */
    val spacing: Int
    /**
     * Vertical thickness of the divider in pixels; onDrawOver treats a value of 0 as "fill the
     * child's content height".
     */
    val dividerHeight: Int
    val startPadding: Int

    init {
        dividerPaint.color = color
        dividerPaint.style = Paint.Style.FILL

        val metrics = context.resources.displayMetrics
        // 默认行间距 32dp
        val spacingDp = 32f
        // 默认分割线高度 1dp
        val heightDp = 1f
        // 默认分割线左侧内边距 12dp
        val startPaddingDp = 12f

        // toInt truncates, so at density 2.75, 32dp gives 88px, 1dp gives 2px and 12dp gives 33px;
        // at a density below 1, the 1dp height truncates to 0.
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, metrics)
            .toInt()
            .coerceAtLeast(0)
        // 将 dp 转换为像素并取整
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, metrics)
            .toInt()
        startPadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, startPaddingDp, metrics)
                .toInt().coerceAtLeast(0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter the method returns without touching outRect.
        val adapter = parent.adapter ?: return
        // NO_POSITION comes back for views that are no longer bound to an adapter item, such as
        // one being removed.
        val position = parent.getChildAdapterPosition(view)

        // 如果该位置没有子项或没有数据，也不设置边距
        if (position == RecyclerView.NO_POSITION || adapter.itemCount == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val itemCount = adapter.itemCount

        // 设置左侧边距
        // 第一个子项添加左侧内边距用于缩进
        outRect.left = if (position == 0) startPadding else 0

        // 设置右侧边距 (实现行间距)
        // 最后一个子项不需要右侧边距
        outRect.right = if (itemCount > 1 && position != itemCount - 1 && spacing > 0) {
            // With 5 items, positions 0 to 3 get spacing on the right and position 4 gets 0; a
            // single item gets no gap.
            spacing
        } else {
            0 // 最后一个子项没有右侧边距
        }

        // 上下边距为0
        outRect.top = 0
        // Top and bottom stay 0, so only horizontal space is added.
        outRect.bottom = 0
    }

    /**
     * onDrawOver runs after the children are drawn, so the divider is painted on top of them,
     * inside the strip getItemOffsets reserved.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // 没有适配器、没有数据或行间距为0时，不绘制任何分割线
        if (adapter == null || adapter.itemCount == 0 || spacing <= 0) return

        val parentTop = parent.paddingTop
        val parentBottom = parent.paddingBottom
        val parentHeight = parent.height

        val childCount = parent.childCount
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // 确保位置有效并且不是最后一个子项
            if (position == RecyclerView.NO_POSITION || adapter.itemCount <= 1 ||
                position == adapter.itemCount - 1
            ) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams

            // 分割线绘制在 child 的右侧 + margin 处，占据 spacing 宽度
            val left =
                child.right + params.rightMargin
            // The right inset lies beyond the child's right margin, so the divider spans exactly
            // the spacing-wide strip.
            val right = left + spacing

            // 分割线高度与子项内容区域对齐，并在 Y 轴上居中
            val childContentTop = child.top + child.paddingTop
            val childContentBottom = child.bottom - child.paddingBottom
            val childContentHeight = childContentBottom - childContentTop
            // A negative height means the vertical padding exceeds the child's height, so nothing
            // can be centred.
            if (childContentHeight < 0) continue

            val actualDividerHeight =
                if (dividerHeight > 0) dividerHeight else childContentHeight
            val dividerTop: Float
            val dividerBottom: Float

            // For content 100px tall and a 2px divider, the else branch gives top = 49 +
            // contentTop and bottom = 51 + contentTop; a divider as tall as the content or taller
            // starts at the content top.
            if (actualDividerHeight >= childContentHeight) {
                dividerTop = childContentTop.toFloat()
                dividerBottom = (childContentTop + actualDividerHeight).toFloat()
            } else {
                dividerTop =
                    ((childContentHeight - actualDividerHeight) / 2 + childContentTop).toFloat()
                dividerBottom = actualDividerHeight + dividerTop
            }

            // 将分割线的位置限制在父视图的有效绘制区域内
            val minDrawY = parentTop.toFloat()
            // The top limit sits one pixel above the bottom limit, so a clamped top can still
            // leave room for a non-empty rectangle.
            val maxDrawY = (parentHeight - parentBottom - 1).toFloat()
            val maxDrawBottom = (parentHeight - parentBottom).toFloat()

            val constrainedTop = dividerTop.coerceIn(minDrawY, maxDrawY)
            val constrainedBottom = dividerBottom.coerceIn(minDrawY, maxDrawBottom)

            // Clamping can collapse the rectangle when the divider lies wholly inside the parent's
            // padding, and such a rectangle is skipped.
            if (constrainedTop < constrainedBottom) {
                // 绘制单个横向分割线矩形
                canvas.drawRect(
                    left.toFloat(),
                    constrainedTop,
                    right.toFloat(),
                    constrainedBottom,
                    dividerPaint
                )
            }
        }
    }
}
