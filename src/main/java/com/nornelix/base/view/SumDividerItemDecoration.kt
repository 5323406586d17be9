/*
 * Draws a drawable after each RecyclerView child, below it when VERTICAL or to its right when
 * HORIZONTAL, using the theme's listDivider unless another drawable is set. getItemOffsets
 * reserves the drawable's intrinsic height or width as a gap, and onDraw paints the drawable into
 * that gap, honouring padding clipping and child translation.
 */
package com.nornelix.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SumDividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    private var mOrientation = 0
    /**
     * When false, the child at the last adapter position is not painted, though getItemOffsets
     * still reserves its gap.
     */
    private var mDrawLastPositionDivider = true
    /**
     * Scratch rect reused for each child's decorated bounds while drawing.
     */
    private val mBounds = Rect()
    private var drawable: Drawable? = null

    init {
        // ATTRS holds one attribute, so index 0 is listDivider; if the theme has none, drawable
        // stays null and the decoration adds no gap and draws nothing.
        val a = context.obtainStyledAttributes(ATTRS)
        drawable = a.getDrawable(0)
        a.recycle()
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [HORIZONTAL] or [VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        // Only 0 or 1 pass; anything else throws IllegalArgumentException, and this applies in the
        // constructor too.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        mOrientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This return also guards the layoutManager!! in drawHorizontal.
        if (parent.layoutManager == null || drawable == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent, state)
        } else {
            drawHorizontal(c, parent, state)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save and restore keep the clipRect below from affecting later drawing on the canvas.
        canvas.save()
        val left: Int
        val right: Int
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val childCount = parent.childCount
        // Last adapter index: with 5 items it is 4, so the child at position 4 is skipped when the
        // flag is off.
        val stateItemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (mDrawLastPositionDivider || childAdapterPosition < stateItemCount) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // The divider's bottom is the decorated bottom moved by translationY, so it
                // follows animating items. It rises intrinsicHeight pixels, which is exactly the
                // gap getItemOffsets reserved.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                val top = bottom - drawable!!.intrinsicHeight
                drawable!!.setBounds(left, top, right, bottom)
                drawable!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val top: Int
        val bottom: Int
        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        val stateItemCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (mDrawLastPositionDivider || childAdapterPosition < stateItemCount) {
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
                // Same along x: the divider ends at the translated right edge and is
                // intrinsicWidth pixels wide.
                val right = mBounds.right + Math.round(child.translationX)
                val left = right - drawable!!.intrinsicWidth
                drawable!!.setBounds(left, top, right, bottom)
                drawable!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (mOrientation == VERTICAL) {
            // Rect index operator: this is set(0, 0, 0, intrinsicHeight), a gap at the bottom
            // only.
            outRect[0, 0, 0] = drawable!!.intrinsicHeight
        } else {
            // This is set(0, 0, intrinsicWidth, 0), a gap on the right only.
            outRect[0, 0, drawable!!.intrinsicWidth] = 0
        }
    }

    fun getDrawable(): Drawable? {
        return drawable
    }

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    fun isDrawLastPositionDivider(drawLastPositionDivider: Boolean) {
        this.mDrawLastPositionDivider = drawLastPositionDivider
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        private const val TAG = "DividerItem"
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
