package com.nornelix.daqiandy

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryItem
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import org.junit.Assert.assertTrue

/** The row at [position] of this list, scrolled to and laid out on its screen, for a tap on it or on one of its views. */
fun RecyclerView.shownRow(position: Int): View {
    scrollToPosition(position)
    assertTrue("list ${width}x$height", StandIn.waitFor { findViewHolderForAdapterPosition(position) != null })
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Scrolls the home list to the row of [categoryId] and gives the first card of that row. */
fun HomePageFragment.firstCard(categoryId: Long): View {
    val position = homeAdapter.data.indexOfFirst { (it as? CategoryItem)?.category?.id == categoryId } + homeAdapter.headerLayoutCount
    binding.rvCategoryContents.scrollToPosition(position)
    var card: View? = null
    assertTrue(StandIn.waitFor {
        val row = binding.rvCategoryContents.findViewHolderForAdapterPosition(position)?.itemView
        card = row?.findViewById<RecyclerView>(R.id.rvClassification)?.findViewHolderForAdapterPosition(0)?.itemView
        card != null
    })
    return card!!
}

/** This view (a screen's window, a sheet or a list) laid out at 1080x1920, as a phone shows it. */
fun <T : View> T.laidOutAsAPhone(): T = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** This dialog's window laid out on a 1080x1920 screen as a phone lays it: at the size the window is set to, or around its content where it wraps it. */
fun Dialog.laidOutAsAPhone(): View = window!!.run {
    fun spec(size: Int, screen: Int) = View.MeasureSpec.makeMeasureSpec(if (size > 0) size else screen,
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
    decorView.apply { measure(spec(attributes.width, 1080), spec(attributes.height, 1920)); layout(0, 0, measuredWidth, measuredHeight) }
}

/** Whether this control, laid out, shows at a size a finger can hit: 48dp each way. */
fun View.fitsAFinger(): Boolean = isShown && (48 * resources.displayMetrics.density).toInt().let { width >= it && height >= it }

/** This cell of a film grid shows one cover, across the cell at 3:4, with its [title] under it. */
fun View.showsACoverAbove(cover: Int, title: Int) {
    val picture = findViewById<View>(cover)
    val name = findViewById<View>(title)
    assertTrue("cover ${picture.width}x${picture.height} in a cell $width wide",
        picture.width >= width * 9 / 10 && kotlin.math.abs(picture.height * 3 - picture.width * 4) <= 8)
    assertTrue("title at ${name.top} under a cover down to ${picture.bottom}", name.isShown && name.top >= picture.bottom)
}
