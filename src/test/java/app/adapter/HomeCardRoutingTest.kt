package app.adapter

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.vip.PremiumVipFilmActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home rows' cards open the screen that their redirect type names. */
@RunWith(DeviceRunner::class)
class HomeCardRoutingTest {
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)

    private fun card(type: Int, id: Long?, movieType: Int = 1, url: String? = null) = CategoryHomeContent(
        null, null, movieType, null, null, id, type, url, null, "Card", null, null,
        unlockPlayback = null, languages = null, seasonDescription = null, memberLevel = null, standardExpireTime = null, briefIntroduction = null
    )

    @Test
    fun eachRedirectTypeOfAHomeCardOpensItsOwnScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        assertTrue(StandIn.waitFor { main.homeFragment?.let { it.isAdded && it.homeAdapter.data.isNotEmpty() } == true })
        val rows = main.homeFragment!!.homeAdapter
        while (shadowOf(app).nextStartedActivity != null) Unit
        fun opened(content: CategoryHomeContent): Intent {
            rows.onContentClick(content, 2001L)
            return shadowOf(app).nextStartedActivity!!
        }

        // A short play's card opens the short player, not the film page.
        opened(card(1, 1012L, movieType = 4)).let {
            assertEquals(ShortVideoPlayActivity::class.java.name, it.component!!.className)
            assertEquals(1012L, it.getLongExtra("film_id", 0))
        }
        opened(card(2, 501L)).let {
            assertEquals(CharacterTopicActivity::class.java.name, it.component!!.className)
            assertEquals(501L, it.getLongExtra("id", 0))
        }
        opened(card(3, 2008L)).let {
            assertEquals(VideoFeatureActivity::class.java.name, it.component!!.className)
            assertEquals(2008L, it.getLongExtra("id", 0))
        }
        opened(card(4, null, url = "https://example.com/event")).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("url_key")!!.startsWith("https://example.com/event"))
        }
        assertEquals(PremiumVipFilmActivity::class.java.name, opened(card(6, null)).component!!.className)
    }
}
