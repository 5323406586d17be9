package app.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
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
import server.BackendServer
import java.io.File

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

    /** The home row of [categoryId], brought on screen. */
    private fun row(page: HomePageFragment, categoryId: Long): View {
        val position = page.homeAdapter.data.indexOfFirst { (it as? CategoryItem)?.category?.id == categoryId } + page.homeAdapter.headerLayoutCount
        page.binding.rvCategoryContents.scrollToPosition(position)
        var row: View? = null
        assertTrue(StandIn.waitFor { page.binding.rvCategoryContents.findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null })
        return row!!
    }

    /** The cards of the home row of [categoryId], once the first is drawn. */
    private fun cards(page: HomePageFragment, categoryId: Long): RecyclerView {
        val list = row(page, categoryId).findViewById<RecyclerView>(R.id.rvClassification)
        assertTrue(StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        return list
    }

    private fun RecyclerView.card(position: Int): View {
        scrollToPosition(position)
        assertTrue(StandIn.waitFor { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun eachKindOfHomeRowDrawsItsOwnCardsAndOpensTheirScreens() {
        // The server's home page also has rows of film types, stars, short plays, most watched online,
        // languages and football; a standard member's film (1003) counts down the hours it stays free.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("films").map { it.asJsonObject }.first { it["id"].asLong == 1003L }.run {
            addProperty("standardExpireTime", 4102444800000L); addProperty("countdownHour", 24)
        }
        fun category(id: Long, type: Int, fill: JsonObject.() -> Unit) = JsonObject().apply {
            addProperty("id", id); addProperty("name", "Row $id"); addProperty("type", type); addProperty("locationId", 1001); fill()
        }
        fun films(vararg ids: Long) = JsonArray().apply { ids.forEach { add(it) } }
        data.getAsJsonArray("categories").run {
            add(category(2101, 5) { add("children", JsonArray().apply { add(JsonObject().apply { addProperty("id", 2008); addProperty("name", "Feature"); addProperty("coverImage", "{base}/img/cat2008.png") }) }) })
            add(category(2102, 6) { add("filmIds", films(1001)) })
            add(category(2103, 12) { add("filmIds", films(1008, 1011)) })
            add(category(2104, 13) { add("filmIds", films(1003, 1008)) })
            add(category(2105, 15) { add("languages", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Hindi"); addProperty("value", 7); addProperty("coverImage", "{base}/img/cat2001.png") }) }) })
            add(category(2106, 101) { add("soccers", JsonArray().apply { add(data.getAsJsonArray("schedules")[0]) }) })
        }
        val file = File.createTempFile("homerows", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val app = RuntimeEnvironment.getApplication()
            val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.let { it.isAdded && it.homeAdapter.data.any { row -> (row as? CategoryItem)?.category?.id == 2106L } } == true })
            val page = main.homeFragment!!
            while (shadowOf(app).nextStartedActivity != null) Unit

            // Film types: a type's cover opens its feature page.
            cards(page, 2101).run {
                assertTrue(adapter is FilmTypeAdapter)
                card(0).performClick()
            }
            StandIn.nextScreen()!!.let {
                assertEquals(VideoFeatureActivity::class.java.name, it.component!!.className)
                assertEquals(2008L, it.getLongExtra("id", 0))
            }
            // Stars: each with its name.
            assertEquals("The Lantern Keeper", cards(page, 2102).card(0).findViewById<TextView>(R.id.tvItemFilmStarName).text.toString())
            // Short plays: title and heat in millions.
            cards(page, 2103).card(0).run {
                assertEquals("Little Thunder", findViewById<TextView>(R.id.tv_title).text.toString())
                assertTrue(findViewById<TextView>(R.id.tv_fire_num).text.endsWith("M"))
            }
            // Most watched online: a film's card, with its free-hours countdown, and a short play's own card.
            cards(page, 2104).run {
                assertEquals(View.VISIBLE, card(0).findViewById<View>(R.id.ct_premium_first).visibility)
                assertEquals(View.VISIBLE, card(1).findViewById<View>(R.id.group_short).visibility)
                assertEquals(null, card(0).findViewById<View>(R.id.group_short))
                // A tick of the countdown keeps the lock and hides the time from a user who is no member.
                val time = card(0).findViewById<TextView>(R.id.tv_time)
                assertTrue(StandIn.waitFor { time.visibility == View.GONE })
            }
            // Languages: covers only, no name.
            assertEquals(View.GONE, cards(page, 2105).card(0).findViewById<View>(R.id.tv_name).visibility)
            // Football: the teams of a match; a tap opens its live page.
            cards(page, 2106).run {
                assertTrue(adapter is ScheduleAdapter2)
                assertEquals("FC Aurora", card(0).findViewById<TextView>(R.id.tv_left_name).text.toString())
                card(0).performClick()
            }
            StandIn.nextScreen()!!.let {
                assertEquals(SportLiveTVNewActivity::class.java.name, it.component!!.className)
                assertEquals(4001L, it.getLongExtra("matchId", 0))
            }
            // The rank row opens the rank page.
            row(page, 2003).findViewById<View>(R.id.ct_rank).performClick()
            assertEquals(FilmRankNewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        } finally {
            // The countdown's timers outlive the test's application.
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
            server.stop()
        }
    }
}
