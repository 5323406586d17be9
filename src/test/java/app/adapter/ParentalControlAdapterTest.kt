package app.adapter

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.ParentalControlBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.shadows.ShadowLooper

@RunWith(DeviceRunner::class)
class ParentalControlAdapterTest {
    @After
    fun close() = StandIn.stop()

    @Test
    fun levelsUpToTheUnlockedCountShowUnlockedAndTheRestDimmed() {
        val activity = StandIn.open(Activity::class.java)
        val level = ParentalControlBean(R.drawable.ic_parental_lock, R.string.app_name, R.string.app_name, 0)
        val adapter = ParentalControlAdapter(
            R.layout.adapter_parental_control_setting_new_item, mutableListOf(level, level.copy(), level.copy())
        )
        adapter.unlockedCount = 1
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        val alphas = (0..2).map {
            list.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_level).alpha
        }
        assertEquals(listOf(1.0f, 1.0f, 0.5f), alphas)
    }
}
