package com.nornelix.daqiandy.ui.shortplaymore

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CategoryContentBean
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class ShortPlayMoreActivityTest {
    @Test
    fun moreShortPlaysListTheOthersAndOpenOne() {
        val server = StandIn.start()
        try {
            // As the short play 1012 opens more short plays after its last episode.
            val app = RuntimeEnvironment.getApplication()
            val more = StandIn.open(ShortPlayMoreActivity::class.java, Intent(app, ShortPlayMoreActivity::class.java).putExtra("film_id", 1012L))
            assertTrue(StandIn.waitFor { more.adapter!!.data.isNotEmpty() })
            assertEquals(listOf("1013"), more.adapter!!.data.map { (it as CategoryContentBean).redirectId })
            more.binding.shortsList.measure(0, 0); more.binding.shortsList.layout(0, 0, 1080, 2000)
            more.binding.shortsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(ShortVideoPlayActivity::class.java.name, next.component!!.className)
            assertEquals(1013L, next.getLongExtra("film_id", 0))
        } finally {
            StandIn.stop(server)
        }
    }
}
