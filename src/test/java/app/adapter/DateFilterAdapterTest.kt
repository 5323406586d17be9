package app.adapter

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(DeviceRunner::class)
class DateFilterAdapterTest {
    @After
    fun close() = StandIn.stop()

    /** Whether the row of the date at [position] shows as selected, once scrolled into view. */
    private fun shownSelected(list: RecyclerView, position: Int): Boolean {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById<TextView>(R.id.tv_date).isSelected
    }

    @Test
    fun exactlyOneDateIsSelectedAndOutOfRangeChoicesAreIgnored() {
        val activity = StandIn.open(Activity::class.java)
        val adapter = DateFilterAdapter(activity, arrayListOf("2023", "2024", "2025"))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        assertEquals(true, shownSelected(list, 0))

        adapter.setSelectedPosition(2)
        assertEquals(true, shownSelected(list, 2))
        assertEquals(false, shownSelected(list, 0))

        adapter.setSelectedPosition(3)
        assertEquals(2, adapter.getSelectedPosition())
        assertEquals(true, shownSelected(list, 2))
    }
}
