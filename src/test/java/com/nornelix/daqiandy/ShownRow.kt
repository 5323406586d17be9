package com.nornelix.daqiandy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue

/** The row at [position] of this list, scrolled to and laid out on its screen, for a tap on it or on one of its views. */
fun RecyclerView.shownRow(position: Int): View {
    scrollToPosition(position)
    assertTrue("list ${width}x$height", StandIn.waitFor { findViewHolderForAdapterPosition(position) != null })
    return findViewHolderForAdapterPosition(position)!!.itemView
}
