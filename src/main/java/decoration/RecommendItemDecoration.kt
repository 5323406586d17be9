package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider of a horizontal feed: a gap [spacing] px wide after every item but the last, filled with
 * [divider] when one is given and with [color] otherwise.
 */
class RecommendItemDecoration(color: Int, private val spacing: Int, private val divider: Drawable?) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
            if (divider != null) {
                divider.setBounds(left, child.top, left + spacing, child.bottom)
                divider.draw(c)
            } else {
                c.drawRect(left.toFloat(), child.top.toFloat(), (left + spacing).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
