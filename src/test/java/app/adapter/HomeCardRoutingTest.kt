package app.adapter

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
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
import org.robolectric.Robolectric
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

    private fun category(id: Long, type: Int, fill: JsonObject.() -> Unit) = JsonObject().apply {
        addProperty("id", id); addProperty("name", "Row $id"); addProperty("type", type); addProperty("locationId", 1001); fill()
    }

    private fun films(vararg ids: Long) = JsonArray().apply { ids.forEach { add(it) } }

    /**
     * Opens the home page of a server whose data is the data file with the rows that [rows] adds
     * (the last of them [lastRowId]), and runs [block] on it once that row is there.
     */
    private fun withHomeRows(lastRowId: Long, rows: (data: JsonObject) -> Unit, block: (HomePageFragment) -> Unit) {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        rows(data)
        val file = File.createTempFile("homerows", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            val app = RuntimeEnvironment.getApplication()
            val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.let { it.isAdded && it.homeAdapter.data.any { row -> (row as? CategoryItem)?.category?.id == lastRowId } } == true })
            while (shadowOf(app).nextStartedActivity != null) Unit
            block(main.homeFragment!!)
        } finally {
            // The free-hours countdown's timers outlive the test's application.
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
            server.stop()
        }
    }

    @Test
    fun eachKindOfHomeRowDrawsItsOwnCardsAndOpensTheirScreens() = withHomeRows(2106, { data ->
        // The server's home page also has rows of film types, stars, short plays, most watched online,
        // languages and football; a standard member's film (1003) counts down the hours it stays free.
        data.getAsJsonArray("films").map { it.asJsonObject }.first { it["id"].asLong == 1003L }.run {
            addProperty("standardExpireTime", 4102444800000L); addProperty("countdownHour", 24)
        }
        data.getAsJsonArray("categories").run {
            add(category(2101, 5) { add("children", JsonArray().apply { add(JsonObject().apply { addProperty("id", 2008); addProperty("name", "Feature"); addProperty("coverImage", "{base}/img/cat2008.png") }) }) })
            add(category(2102, 6) { add("filmIds", films(1001)) })
            add(category(2103, 12) { add("filmIds", films(1008, 1011)) })
            add(category(2104, 13) { add("filmIds", films(1003, 1012)) })
            add(category(2105, 15) { add("languages", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Hindi"); addProperty("value", 7); addProperty("coverImage", "{base}/img/cat2001.png") }) }) })
            add(category(2106, 101) { add("soccers", JsonArray().apply { add(data.getAsJsonArray("schedules")[0]) }) })
        }
    }) { page ->
        // Film types: a type's cover opens its feature page.
        cards(page, 2101).run {
            assertTrue(adapter is FilmTypeAdapter)
            shownRow(0).performClick()
        }
        StandIn.nextScreen()!!.let {
            assertEquals(VideoFeatureActivity::class.java.name, it.component!!.className)
            assertEquals(2008L, it.getLongExtra("id", 0))
        }
        // Stars: each with its name.
        assertEquals("The Lantern Keeper", cards(page, 2102).shownRow(0).findViewById<TextView>(R.id.tvItemFilmStarName).text.toString())
        // Short plays: title and heat in millions.
        cards(page, 2103).shownRow(0).run {
            assertEquals("Little Thunder", findViewById<TextView>(R.id.tv_title).text.toString())
            assertTrue(findViewById<TextView>(R.id.tv_fire_num).text.endsWith("M"))
        }
        // Most watched online: a film's card, with its free-hours countdown, and a short play's own card.
        cards(page, 2104).run {
            assertEquals(View.VISIBLE, shownRow(0).findViewById<View>(R.id.ct_premium_first).visibility)
            assertEquals(View.VISIBLE, shownRow(1).findViewById<View>(R.id.group_short).visibility)
            assertEquals(null, shownRow(0).findViewById<View>(R.id.group_short))
            // A tick of the countdown keeps the lock and hides the time from a user who is no member.
            val time = shownRow(0).findViewById<TextView>(R.id.tv_time)
            assertTrue(StandIn.waitFor { time.visibility == View.GONE })
        }
        // Languages: covers only, no name.
        assertEquals(View.GONE, cards(page, 2105).shownRow(0).findViewById<View>(R.id.tv_name).visibility)
        // Football: the teams of a match; a tap opens its live page.
        cards(page, 2106).run {
            assertTrue(adapter is ScheduleAdapter2)
            assertEquals("FC Aurora", shownRow(0).findViewById<TextView>(R.id.tv_left_name).text.toString())
            shownRow(0).performClick()
        }
        StandIn.nextScreen()!!.let {
            assertEquals(SportLiveTVNewActivity::class.java.name, it.component!!.className)
            assertEquals(4001L, it.getLongExtra("matchId", 0))
        }
        // The rank row opens the rank page.
        row(page, 2003).findViewById<View>(R.id.ct_rank).performClick()
        assertEquals(FilmRankNewActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
        // The image row of short plays opens its short play in the short player.
        row(page, 2008).findViewById<View>(R.id.sdvImg).performClick()
        StandIn.nextScreen()!!.let {
            assertEquals(ShortVideoPlayActivity::class.java.name, it.component!!.className)
            assertEquals(1012L, it.getLongExtra("film_id", 0))
        }
    }

    private fun Intent.opensFilm(id: Long) {
        assertEquals(VideoContentActivity::class.java.name, component!!.className)
        assertEquals(id, getLongExtra("film_id", 0))
    }

    @Test
    fun aDaysRowShowsThePickedDaysFilmsAndAFilmOfItOrOfALikedRowOpensItsPage() = withHomeRows(2108, { data ->
        data.getAsJsonArray("categories").run {
            add(category(2107, 14) { add("contentsMap", JsonObject().apply { add("Mon", films(1002, 1004)); add("Tue", films(1010)) }) })
            add(category(2108, 8) { add("userLike", JsonArray().apply { data.getAsJsonArray("films").filter { it.asJsonObject["id"].asLong in setOf(1005L, 1012L) }.forEach(::add) }) })
        }
    }) { page ->
        // Days: the first day's films; a tap on the next day shows its own, and a tap on one opens its page.
        val days = row(page, 2107).findViewById<RecyclerView>(R.id.rvClassificationDate)
        val dayFilms = cards(page, 2107)
        assertEquals("Harbor of Echoes", dayFilms.shownRow(0).findViewById<TextView>(R.id.tv_anime_name).text.toString())
        days.shownRow(1).performClick()
        assertTrue(StandIn.waitFor { dayFilms.shownRow(0).findViewById<TextView>(R.id.tv_anime_name).text.toString() == "Northern Lights Diner" })
        days.shownRow(1).findViewById<TextView>(R.id.tv_date).run { assertEquals("Tue", text.toString()); assertTrue(isSelected) }
        dayFilms.shownRow(0).performClick()
        StandIn.nextScreen()!!.opensFilm(1010)
        // Liked: a film's card and a short play's own card; a tap on the film opens its page.
        cards(page, 2108).run {
            assertEquals("Paper Moons", shownRow(0).findViewById<TextView>(R.id.tv_name).text.toString())
            assertEquals(View.VISIBLE, shownRow(1).findViewById<View>(R.id.group_short).visibility)
            shownRow(0).performClick()
        }
        StandIn.nextScreen()!!.opensFilm(1005)
    }

    /** The device's calendar: one calendar; the events put in it are kept in [events]. */
    class DeviceCalendar : ContentProvider() {
        val events = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection).apply {
            if (uri.pathSegments[0] == "calendars") addRow(arrayOf<Any>(1L, 1))
            else events.forEachIndexed { i, e -> if (e.getAsString(CalendarContract.Events.DESCRIPTION).contains(args!![0].trim('%'))) addRow(arrayOf<Any>(i + 1L, e.getAsString(CalendarContract.Events.DESCRIPTION))) }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, if (uri.pathSegments[0] == "events") events.apply { add(values!!) }.size.toLong() else 1L)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aMatchRowsRemindButtonPutsTheMatchInTheCalendarAndMarksItsCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        withHomeRows(2110, { data ->
            // A football and a cricket match yet to start.
            fun upcoming(list: String, state: String) = data.getAsJsonArray(list)[0].asJsonObject.deepCopy().apply { addProperty(state, 0) }
            data.getAsJsonArray("categories").run {
                add(category(2109, 101) { add("soccers", JsonArray().apply { add(upcoming("schedules", "status")) }) })
                add(category(2110, 102) { add("crickets", JsonArray().apply { add(upcoming("cricketMatches", "stage")) }) })
            }
        }) { page ->
            for ((row, title) in listOf(2109L to "\u3010FC Aurora VS Rivertown United\u3011", 2110L to "\u3010Coral Strikers VS Desert Hawks\u3011")) {
                fun remind() = cards(page, row).shownRow(0).findViewById<TextView>(R.id.tv_remind)
                assertEquals("Remind", remind().text.toString())
                cards(page, row).shownRow(0).findViewById<View>(R.id.ct_remind).performClick()
                assertTrue(StandIn.waitFor { remind().text.toString() == "Reminder set" })
                assertEquals(title, calendar.events.last().getAsString(CalendarContract.Events.TITLE))
            }
        }
    }
}
