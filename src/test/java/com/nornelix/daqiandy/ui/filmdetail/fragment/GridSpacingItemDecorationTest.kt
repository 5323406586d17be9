package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn

@RunWith(DeviceRunner::class)
class GridSpacingItemDecorationTest {
    @After
    fun close() = StandIn.stop()

    /** The highlights list (mode 2): the first and last items take the outer spacing. */
    @Test
    fun firstAndLastItemsTakeTheOuterSpacing() {
        val activity = StandIn.open(Activity::class.java)
        val list = RecyclerView(activity).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        val decoration = GridSpacingItemDecoration(20, 8, 2)
        val offsets = (0..2).map { Rect().also { rect -> decoration.getItemOffsets(rect, it, list) } }
        assertEquals(listOf(20 to 8, 8 to 8, 8 to 20), offsets.map { it.top to it.bottom })
    }
}
