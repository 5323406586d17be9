package app.util3

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Screen sizes, dp conversion and list decorations. A decoration set through one of the add/set
 * calls replaces those the list had, so binding a row again does not stack spacings.
 */
object RecyclerUtils {

    /** The app language chosen in this process, once it has been resolved. */
    @JvmStatic
    var locale: Locale? = null

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float) = dp2px(context, dp)

    @JvmStatic
    fun toPx(context: Context?, dp: Float) = dp2px(context, dp)

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(activity: Activity?): Int =
        (activity?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int =
        (activity?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    @JvmStatic
    fun setItemDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) {
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(itemDecoration)
    }

    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
        setItemDecoration(recyclerView, itemDecoration)

    @JvmStatic
    fun addDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
        setItemDecoration(recyclerView, itemDecoration)

    @JvmStatic
    fun addSpacing(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
        setItemDecoration(recyclerView, itemDecoration)

    @JvmStatic
    fun addSpacingDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
        setItemDecoration(recyclerView, itemDecoration)

    @JvmStatic
    fun applySpacing(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
        setItemDecoration(recyclerView, itemDecoration)

    /** Draws a line of [dividerColor], [dividerSpacingPx] high, below every row but the last. */
    @JvmStatic
    fun setDivider(recyclerView: RecyclerView, dividerColor: Int, dividerSpacingPx: Int) =
        setItemDecoration(recyclerView, DividerDecoration(dividerColor, dividerSpacingPx))

    @JvmStatic
    fun addDivider(recyclerView: RecyclerView, dividerColor: Int, dividerSpacingPx: Int) =
        setDivider(recyclerView, dividerColor, dividerSpacingPx)

    @JvmStatic
    fun applyStyle(recyclerView: RecyclerView, dividerColor: Int, dividerSpacingPx: Int) =
        setDivider(recyclerView, dividerColor, dividerSpacingPx)

    /** Gives [view] a background of [color] with corners of [radiusPx]. */
    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radiusPx: Int) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radiusPx.toFloat()
        }
    }

    /** Splits [list] into consecutive pieces of [size] items; the last may be shorter. */
    @JvmStatic
    fun <T> chunkList(size: Int, list: List<T>): List<List<T>> = list.chunked(size)

    private class DividerDecoration(color: Int, private val height: Int) : RecyclerView.ItemDecoration() {

        private val paint = Paint().apply { this.color = color }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
                outRect.set(0, 0, 0, height)
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
                val top = child.bottom.toFloat()
                canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + height, paint)
            }
        }
    }
}

fun Context.dp2px(dp: Float): Int = RecyclerUtils.dp2px(this, dp)

@JvmName("dp2pxOf")
fun dp2px(context: Context?, dp: Float): Int = RecyclerUtils.dp2px(context, dp)

fun RecyclerView.setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) =
    RecyclerUtils.setItemDecoration(this, itemDecoration)

fun RecyclerView.addSpacingDecoration(itemDecoration: RecyclerView.ItemDecoration) =
    RecyclerUtils.addSpacingDecoration(this, itemDecoration)

fun RecyclerView.setDividerItemDecoration(dividerColor: Int, dividerSpacingPx: Int) =
    RecyclerUtils.setDivider(this, dividerColor, dividerSpacingPx)
