package app.dispatch

import android.app.Activity
import app.adapter.CategoryAdapter
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class CallbackDispatcherTest {
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)

    @Test
    fun aSimilarFilmOnAFilmsDetailOpensThatFilmsDetail() {
        // A film card's click, as the home feed starts it.
        VideoContentLauncher.startVideoActivity(StandIn.open(Activity::class.java), 1002L, inputType = "home")
        val detail = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        val list = { detail.infoFragment?.binding?.rvDetailSimilar }
        assertTrue(StandIn.waitFor { (list()?.adapter as? CategoryAdapter)?.data?.isNotEmpty() == true && list()!!.findViewHolderForAdapterPosition(0) != null })
        val first = ((list()!!.adapter as CategoryAdapter).data[0] as CategoryHomeContent).redirectId!!

        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(VideoContentActivity::class.java.name, next.component!!.className)
        assertEquals(first, next.getLongExtra("film_id", 0))
    }
}
