package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.svideo.common.utils.FastClickUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.ui.filmdetail.fragment.SeasonEpisodeSelectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.time.Duration

/** The lists of the film page: its cast and the player's episode list. */
@RunWith(DeviceRunner::class)
class FilmPageListsTest {
    @get:Rule
    val standIn = StandIn.Running()

    /** The film page of [filmId], as a film card on the home page opens it. */
    private fun open(filmId: Long): VideoContentActivity {
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, filmId, inputType = "home")
        return StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
    }

    /** The row at [position] of [list], scrolled into sight and laid out. */
    private fun row(list: () -> RecyclerView?, position: Int): View {
        var view: View? = null
        assertTrue(StandIn.waitFor {
            view = list()?.also { it.scrollToPosition(position) }?.findViewHolderForAdapterPosition(position)?.itemView
            view != null
        })
        return view!!
    }

    @Test
    fun theCastListShowsTheDirectorTaggedThenTheActorsAndOpensAPersonsPage() {
        val activity = open(1007L)
        val cast = { activity.infoFragment?.binding?.rvDetailActors }
        val director = row(cast, 0)
        assertEquals("Alma Reyes", director.findViewById<TextView>(R.id.tvItemFilmStarName).text.toString())
        assertEquals(View.VISIBLE, director.findViewById<View>(R.id.tv_director).visibility)
        val actor = row(cast, 1)
        assertEquals("Mara Quill", actor.findViewById<TextView>(R.id.tvItemFilmStarName).text.toString())
        assertEquals(View.INVISIBLE, actor.findViewById<View>(R.id.tv_director).visibility)
        actor.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(CharacterTopicActivity::class.java.name, next.component!!.className)
        assertEquals(501L, next.getLongExtra("id", 0))
    }

    /** Whether the page's player comes to play the stream at [path]. */
    private fun plays(activity: VideoContentActivity, path: String) =
        StandIn.waitFor { activity.getPlayer().jzDataSource?.currentUrl?.toString()?.endsWith(path) == true }

    /** Opens [filmId] until its player plays [path], then taps the player's episode button. */
    private fun openEpisodeList(filmId: Long, path: String): VideoContentActivity {
        val activity = open(filmId)
        assertTrue(plays(activity, path))
        // The button's click guard counts from its last click; the list's own guard keeps the last tap of the process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        unguard()
        activity.getPlayer().findViewById<View>(R.id.tv_select_parts).performClick()
        return activity
    }

    @Test
    fun thePlayersEpisodeListMarksThePlayingEpisodeAndPlaysThePickedOne() {
        val activity = openEpisodeList(1002L, "/media/100201/720.m3u8")
        val episodes = { activity.endListener?.contentView?.findViewById<RecyclerView>(R.id.rvSelectView) }
        val playing = row(episodes, 0)
        assertEquals("Episode 1", playing.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(playing.findViewById<View>(R.id.tv_name).isSelected)
        val second = row(episodes, 1)
        assertEquals(false, second.findViewById<View>(R.id.tv_name).isSelected)
        second.performClick()
        assertTrue(plays(activity, "/media/100202/720.m3u8"))
    }

    @Test
    fun anAnimesEpisodeGridMarksThePlayingNumberAndPlaysThePickedOne() {
        val activity = openEpisodeList(1008L, "/media/100801/720.m3u8")
        val numbers = { activity.speedPopup?.contentView?.findViewById<RecyclerView>(R.id.rvEpisodeView) }
        val playing = row(numbers, 0)
        assertEquals("1", playing.findViewById<TextView>(R.id.tvEpisodeNum).text.toString())
        assertTrue(playing.findViewById<View>(R.id.rlEpisodeItemBg).isSelected)
        row(numbers, 1).performClick()
        assertTrue(plays(activity, "/media/100802/720.m3u8"))
    }

    /** Series 1010's page, playing its first episode, with its "more episodes" sheet opened from the page. */
    private fun moreEpisodes(): Pair<VideoContentActivity, SeasonEpisodeSelectFragment> {
        val activity = open(1010L)
        assertTrue(plays(activity, "/media/101001/720.m3u8"))
        // The page's details come by their own answer, which may come after the stream's.
        var shown: FilmDetailFragment? = null
        assertTrue(StandIn.waitFor { shown = activity.infoFragment?.takeIf { it.view != null && it.movie != null }; shown != null })
        val page = shown!!
        unguard()
        page.binding.llSelectMore.performClick()
        assertTrue(StandIn.waitFor { page.shareDialog?.dialog?.isShowing == true })
        return activity to page.shareDialog!!
    }

    /** The lists' click guard keeps the last tap of the process. */
    private fun unguard() = FastClickUtil::class.java.getDeclaredField("lastLongClick").apply { isAccessible = true }.setLong(null, 0L)

    @Test
    fun aSeriesMoreEpisodesSheetShowsItsEpisodeGridAndPlaysThePickedOne() {
        val (activity, sheet) = moreEpisodes()
        // The grid is built from the episodes once the sheet's own update reaches it.
        val third = sheet.binding.episodesList.shownRow(2)
        assertEquals("3", third.findViewById<TextView>(R.id.tvEpisodeNum).text.toString())
        unguard()
        third.performClick()
        assertTrue(plays(activity, "/media/101003/720.m3u8"))
    }

    @Test
    fun anotherSeasonPickedInTheSheetShowsItsEpisodesAndOpensThePickedOne() {
        val (_, sheet) = moreEpisodes()
        unguard()
        sheet.binding.seasonList.shownRow(1).performClick()
        // Season 2 is film 1002, whose sixth episode season 1 does not have.
        val sixth = sheet.binding.episodesList.shownRow(5)
        assertEquals("6", sixth.findViewById<TextView>(R.id.tvEpisodeNum).text.toString())
        unguard()
        sixth.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(1002L, next.getLongExtra("film_id", 0))
        assertTrue(plays(StandIn.open(VideoContentActivity::class.java, next), "/media/100206/720.m3u8"))
    }

    /** Runs [act] with a stand-in whose data file has [change] made to its films (a copy; other tests count the shipped films). */
    private fun withFilms(change: (MutableList<JsonObject>) -> Unit, act: () -> Unit) {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        val films = data.getAsJsonArray("films").map { it.asJsonObject }.toMutableList()
        change(films)
        data.add("films", JsonArray().apply { films.forEach(::add) })
        val server = StandIn.pick(BackendServer.start(File.createTempFile("films", ".json").apply { deleteOnExit(); writeText(data.toString()) }))
        try {
            act()
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAnimeOfMoreThanAHundredEpisodesGroupsThemByHundredsAndPlaysThePickedOne() = withFilms({ films ->
        // Film 1015: the short play 1012 as an anime of 150 episodes, 1015001 to 1015150.
        val film = films.first { it["id"].asLong == 1012L }.deepCopy()
        val first = film.getAsJsonArray("episodes")[0].toString()
        film.addProperty("id", 1015L)
        film.addProperty("movieType", 5)
        film.add("episodes", JsonArray().apply {
            for (n in 1..150) add(JsonParser.parseString(first.replace("101201", "${1015000 + n}")).asJsonObject.apply {
                addProperty("number", n); addProperty("title", "Episode $n")
            })
        })
        films.add(film)
    }) {
        val activity = openEpisodeList(1015L, "/media/1015001/720.m3u8")
        val groups = { activity.speedPopup?.contentView?.findViewById<RecyclerView>(R.id.rvEpisodeView) }
        val firstGroup = row(groups, 0)
        assertEquals("1-100", firstGroup.findViewById<TextView>(R.id.tv_name).text.toString())
        val playing = row({ firstGroup.findViewById(R.id.rlv_episodes) }, 0)
        assertEquals("1", playing.findViewById<TextView>(R.id.tvEpisodeNum).text.toString())
        assertTrue(playing.findViewById<View>(R.id.rlEpisodeItemBg).isSelected)
        val secondGroup = row(groups, 1)
        assertEquals("101-150", secondGroup.findViewById<TextView>(R.id.tv_name).text.toString())
        // The group's title folds its episodes away and shows them again.
        val grid = secondGroup.findViewById<RecyclerView>(R.id.rlv_episodes)
        secondGroup.findViewById<View>(R.id.ct_title).performClick()
        assertEquals(View.GONE, grid.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        secondGroup.findViewById<View>(R.id.ct_title).performClick()
        assertEquals(View.VISIBLE, grid.visibility)
        val picked = row({ grid }, 10)
        assertEquals("111", picked.findViewById<TextView>(R.id.tvEpisodeNum).text.toString())
        assertEquals(false, picked.findViewById<View>(R.id.rlEpisodeItemBg).isSelected)
        picked.performClick()
        assertTrue(plays(activity, "/media/1015111/720.m3u8"))
    }

    @Test
    fun aSeriesWithNoSeasonMarkedCurrentShowsItsFirstSeasonOnItsPage() = withFilms({ films ->
        // Series 1010 served with neither of its two seasons marked current.
        films.first { it["id"].asLong == 1010L }.getAsJsonArray("seasons").forEach { it.asJsonObject.addProperty("isCurrent", false) }
    }) {
        val activity = open(1010L)
        assertTrue(StandIn.waitFor { activity.infoFragment?.takeIf { it.view != null }?.binding?.tvDetailSelectLabel?.text?.toString() == "Season 1 · 5 episodes" })
    }

    @Test
    fun aMembersFilmsEpisodeCountsDownItsHoursLeftForOneWhoIsNoMember() = withFilms({ films ->
        // Series 1004 (a members' series) is free to others for its last 24 hours of a long while yet.
        films.first { it["id"].asLong == 1004L }.run {
            addProperty("countdownHour", 24)
            getAsJsonArray("episodes")[0].asJsonObject.addProperty("standardExpireTime", 4102444800000L)
        }
    }) {
        try {
            val activity = open(1004L)
            val episode = row({ activity.infoFragment?.binding?.rvDetailDramas }, 0)
            assertEquals(View.VISIBLE, episode.findViewById<View>(R.id.ct_premium_first).visibility)
            val time = episode.findViewById<TextView>(R.id.tv_premium_time)
            assertTrue(StandIn.waitFor { time.visibility == View.VISIBLE && time.text.matches(Regex("2[34]:\\d\\d:\\d\\d")) })
        } finally {
            // The countdown's timers outlive the test's application.
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
        }
    }

    @Test
    fun thePlayersTrackListShowsTheAudioAndTheSubtitlesAndPlaysThePickedSubtitle() {
        // Film 1014: Hindi, its original track, Tamil and Spanish; English subtitles.
        val activity = open(1014L)
        assertTrue(plays(activity, "/media/101401/720.m3u8"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.getPlayer().findViewById<View>(R.id.tv_audio_and_subtitles).performClick()
        val audio = row({ activity.subtitlePopup?.contentView?.findViewById(R.id.rvSelectAudio) }, 0)
        assertEquals("Hindi[${activity.getString(R.string.track_original)}]", audio.findViewById<TextView>(R.id.tvContent).text.toString())
        val subtitles = { activity.subtitlePopup?.contentView?.findViewById<RecyclerView>(R.id.rvSelectSubtitle) }
        // Subtitles off comes first, marked.
        assertTrue(row(subtitles, 0).isSelected)
        val english = row(subtitles, 1)
        assertEquals("English", english.findViewById<TextView>(R.id.tvContent).text.toString())
        english.performClick()
        assertEquals("English", activity.viewModel.getSelectedSubtitle()?.title)
    }
}
