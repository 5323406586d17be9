package com.nornelix.daqiandy.ui.search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.home.NavigationServiceRouter
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.ui.search.fragment.SearchItemClickListener
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment2
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment3
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The search screen, opened from the home tab's search box, with the backend stand-in's films. */
@RunWith(DeviceRunner::class)
class SearchActivityTest {
    private lateinit var server: BackendServer
    private lateinit var search: SearchActivity

    @Before
    fun openSearch() {
        server = StandIn.start()
        // The start-up config that the app loads once a server answers (AI search is on there).
        runBlocking { AppDataManager.instance.loadStartUpData() }
        // The main screen's search box opens the search screen (the call that its box makes).
        val caller = StandIn.open(Activity::class.java)
        NavigationServiceRouter.home().goSearch(caller, "")
        val next = StandIn.nextScreen()!!
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        search = StandIn.open(SearchActivity::class.java, next)
    }

    @After
    fun stop() = StandIn.stop(server)

    private fun videos(): SearchFragment3 {
        StandIn.waitFor { search.supportFragmentManager.fragments.any { it is SearchFragment3 && it.isResumed } }
        return search.supportFragmentManager.fragments.first { it is SearchFragment3 } as SearchFragment3
    }

    private fun submit(text: String) {
        search.binding.etSearch.setText(text)
        search.binding.etSearch.onEditorAction(3)
    }

    @Test
    fun hotSearchesShowAndASearchIsKeptInTheHistoryUntilCleared() {
        // The ranking: the server's hottest films, the first three in the top slots and the list.
        assertTrue(StandIn.waitFor { search.binding.tvName1.text == "Cobalt City" && search.rankAdapter.data.isNotEmpty() })
        assertEquals("Signal Lost", search.binding.tvName2.text)
        assertEquals(listOf("Cobalt City", "Signal Lost", "The Lantern Keeper"), search.rankAdapter.data.map { (it as FilmRankBean).title })
        // The server's search tip is the box's hint.
        assertTrue(StandIn.waitFor { search.binding.etSearch.hint.toString() == "Search films, series or people" })

        val videos = videos()
        submit("Lantern")
        val dao = AppDatabase.getInstance(search).searchHistoryDao()
        assertTrue(StandIn.waitFor { runBlocking { dao.queryAll() }.orEmpty().any { it.searchStr == "Lantern" } })
        // Back on the empty box, the history shows the search.
        search.binding.etSearch.setText("")
        assertTrue(StandIn.waitFor { search.binding.groupHistory.visibility == View.VISIBLE })
        assertTrue(search.searchHistoryAdapter.data.map { (it as SearchHistoryEntity).searchStr }.contains("Lantern"))
        // Its chip, laid out at 1080x1920, fits a finger; a tap on it puts the word back in the box and shows the films it finds.
        search.window.decorView.laidOutAsAPhone()
        val chip = search.binding.rlvHistory.shownRow(search.searchHistoryAdapter.data.indexOfFirst { (it as SearchHistoryEntity).searchStr == "Lantern" })
        assertTrue(chip.findViewById<View>(R.id.tv_history).fitsAFinger())
        chip.performClick()
        assertEquals("Lantern", search.binding.etSearch.text.toString())
        assertTrue(StandIn.waitFor { search.binding.groupHistory.visibility == View.GONE && videos.binding.ntsSearch.visibility == View.VISIBLE && videos.searchAdapter.data.map { (it as HighLightBean).title } == listOf("The Lantern Keeper") })
        search.binding.etSearch.setText("")
        assertTrue(StandIn.waitFor { search.binding.groupHistory.visibility == View.VISIBLE })

        search.binding.imgClear.performClick()
        assertTrue(StandIn.waitFor { search.binding.groupHistory.visibility == View.GONE })
        assertTrue(runBlocking { dao.queryAll() }.isNullOrEmpty())
    }

    @Test
    fun typingSuggestsTheFilmsWhoseTitlesHoldTheKeyword() {
        val videos = videos()
        search.binding.etSearch.setText("the")
        // The films whose titles hold "the", hottest first, and no other; the screen stays open.
        assertTrue(StandIn.waitFor {
            videos.searchAdapter.data.map { (it as HighLightBean).title } == listOf("The Lantern Keeper", "The Last Ferry", "Northern Lights Diner")
        })
        // Two seconds on, the AI search's top results list the same films, one row each.
        assertTrue(StandIn.waitFor { videos.searchAiTopResultAdapter.data.map { (it as SearchKeyWord).id } == listOf(1001L, 1006L, 1010L) })
        assertFalse(search.isFinishing)
    }

    @Test
    fun aSearchShowsItsResultsPageByPageAndNoResultShowsTheEmptyState() {
        val videos = videos()
        search.binding.etSearch.setText("comedy")
        assertTrue(StandIn.waitFor { videos.searchAdapter.data.map { (it as HighLightBean).title }.contains("Paper Moons") })
        search.binding.etSearch.onEditorAction(3)
        // The comedies, hottest first, all on the first page of 30: no page follows.
        assertTrue(StandIn.waitFor { videos.searchResultAdapter.data.map { (it as SearchKeyWord).id } == listOf(1002L, 1010L, 1005L, 1009L) })
        assertEquals(View.VISIBLE, videos.binding.nts.visibility)
        assertEquals(true, videos.viewModel.filmListLiveData.value)
        // Loading more finds no page 2: the list stays and paging steps back to page 1.
        SearchItemClickListener(videos, 5).onLoadMore(videos.binding.refreshLayout)
        assertTrue(StandIn.waitFor { videos.viewModel.hotWordsLiveData.value == mapOf("STATE_MORE" to true) })
        assertEquals(1, videos.viewModel.pageNumber)
        assertEquals(4, videos.searchResultAdapter.data.size)

        // A word no film holds: no suggestion, the empty state with its apply link.
        search.binding.etSearch.setText("zzqx")
        assertTrue(StandIn.waitFor { videos.binding.ntsSearch.visibility == View.VISIBLE && videos.searchAdapter.hasEmptyView() })
        assertEquals(View.GONE, videos.binding.nts.visibility)
    }

    @Test
    fun aSearchKeepsItsWordAsTheKeywordThatATappedResultReportsWhenItsResultsComeLast() {
        val videos = videos()
        // The page of results is answered only once the search's own request has come back.
        server.hold = { if ("v2.1.2/movie/searchByKeyword?" in it) repeat(200) { if (videos.viewModel.currentKeyword != "Lantern") Thread.sleep(50) } }
        submit("Lantern")
        assertTrue(StandIn.waitFor { videos.searchResultAdapter.data.isNotEmpty() })
        assertEquals("Lantern", videos.viewModel.currentKeyword)
    }

    @Test
    fun aSearchThatMatchesNothingReplacesTheLastResultsWithTheEmptyState() {
        val videos = videos()
        submit("Lantern")
        assertTrue(StandIn.waitFor { videos.binding.nts.visibility == View.VISIBLE && videos.searchResultAdapter.data.isNotEmpty() })
        submit("zzqx")
        assertTrue(StandIn.waitFor { videos.binding.nts.visibility == View.GONE })
        // Laid out at 1080x1920: the last results and their heading are gone, the empty state's words show.
        search.window.decorView.laidOutAsAPhone()
        assertFalse(videos.binding.rlvSearchResult.isShown || videos.binding.tvSearch.isShown)
        val word = videos.searchAdapter.emptyLayout!!.findViewById<TextView>(R.id.relevant_content)
        assertTrue(word.isShown && word.height > 0 && word.text.isNotEmpty())
    }

    /** The celebrities tab, opened as a user does: its tab shows once a word ([typed]) is in the box. */
    private fun celebrities(typed: String): SearchFragment2 {
        search.binding.etSearch.setText(typed)
        val title = search.getString(R.string.search_tab_celelbs)
        search.binding.miSearchTitleTabs.allViews.first { (it as? TextView)?.text == title }.performClick()
        assertTrue(StandIn.waitFor { search.supportFragmentManager.fragments.any { it is SearchFragment2 && it.isResumed } })
        return search.supportFragmentManager.fragments.first { it is SearchFragment2 } as SearchFragment2
    }

    @Test
    fun aNameSearchedOnTheCelebritiesTabListsThePeopleItMatchesAndARowOpensTheirPage() {
        // On the celebrities tab the word goes on.
        val people = celebrities("Rav")
        search.binding.etSearch.setText("Ravi")
        // The typed name suggests the one person whose name holds it; the search lists that person.
        assertTrue(StandIn.waitFor { people.searchAdapter.data.size == 1 })
        search.binding.etSearch.onEditorAction(3)
        assertTrue(StandIn.waitFor { people.characterAdapter?.data?.map { (it as SearchWorkerKeyWord).id } == listOf(504L) })
        search.window.decorView.laidOutAsAPhone()
        val row = people.binding.rlvSearchResult.shownRow(0)
        assertTrue(row.isShown && row.height > 0)
        row.performClick()
        val next = StandIn.nextScreen()!!
        assertEquals(CharacterTopicActivity::class.java.name, next.component!!.className)
        assertEquals(504L, next.getLongExtra("id", 0))
    }

    @Test
    fun theCelebritiesTabKeepsSuggestingThePeopleOfTheNewestWordWhenAnOlderWordsAnswerComesBackLast() {
        // The people of "a", a letter many names hold, come back only after those of the name typed next.
        val asked = CountDownLatch(1)
        val late = CountDownLatch(1)
        server.hold = { if ("movieworker/searchByKeywordAndHighLight?" in it && "keyword=a" in it.substringAfter('?').split('&')) { asked.countDown(); late.await(20, TimeUnit.SECONDS) } }
        val people = celebrities("Rav")
        search.binding.etSearch.setText("a")
        assertTrue(StandIn.waitFor { asked.count == 0L })
        search.binding.etSearch.setText("Ravi")
        val names = { people.searchAdapter.data.map { (it as HighLightBean).title } }
        assertTrue(StandIn.waitFor { names() == listOf("Ravi Anand") })
        late.countDown()
        assertFalse(StandIn.waitFor(3) { names() != listOf("Ravi Anand") })
    }

    @Test
    fun aSearchWhileTheServerCannotBeReachedShowsTheEmptyState() {
        val videos = videos()
        submit("Lantern")
        assertTrue(StandIn.waitFor { videos.binding.nts.visibility == View.VISIBLE && videos.searchResultAdapter.data.isNotEmpty() })
        // The same search again, with the server gone: its results give way to the empty state.
        server.stop()
        search.binding.etSearch.onEditorAction(3)
        assertTrue(StandIn.waitFor { videos.binding.nts.visibility == View.GONE && videos.binding.ntsSearch.visibility == View.VISIBLE })
        assertTrue(videos.searchAdapter.data.isEmpty() && videos.searchAdapter.hasEmptyView())
    }

    @Test
    fun anAiSearchListsTheMatchingFilmsOrItsEmptyState() {
        val videos = videos()
        assertEquals(View.VISIBLE, search.binding.flSearchAi.visibility)
        search.binding.edAi.setText("Thriller")
        search.binding.edAi.onEditorAction(3)
        // The thrillers, hottest first, one by one.
        assertTrue(StandIn.waitFor { videos.searchAiResultAdapter.data.map { (it as SearchKeyWord).id } == listOf(1007L, 1004L, 1001L) })
        assertEquals(View.VISIBLE, videos.binding.ntsAi.visibility)
        // The footer's like goes to the server for this AI search.
        videos.loadingFrame!!.performClick()
        assertTrue(StandIn.waitFor { server.records("aiSearchLikes").any { it.get("like")?.asBoolean == true } })
        val aiSearch = server.records("searches").last { it.get("keyword")?.asString == "Thriller" }
        assertEquals(aiSearch.get("id").asLong, server.records("aiSearchLikes").last().get("logId").asLong)

        search.binding.edAi.setText("zzqx")
        search.binding.edAi.onEditorAction(3)
        assertTrue(StandIn.waitFor { videos.binding.tvAiTxt.text.toString() == "No film found for zzqx" })
        assertTrue(videos.searchAiResultAdapter.data.isEmpty())
    }

    @Test
    fun aFilmNotFoundIsAskedForAndReported() {
        // The apply tab: ask for a film that the search does not have.
        search.binding.vp.setCurrentItem(2, false)
        assertTrue(StandIn.waitFor { search.supportFragmentManager.fragments.any { it is SearchFragment && it.isResumed } })
        val apply = search.supportFragmentManager.fragments.first { it is SearchFragment } as SearchFragment
        apply.binding.applyStub.etMovieName.setText("Blue Harbour")
        apply.binding.applyStub.etCountry.setText("India")
        apply.binding.applyStub.tvApply.performClick()
        assertTrue(StandIn.waitFor { applied().any { it.get("name")?.asString == "Blue Harbour" } })
        assertTrue(StandIn.waitFor { apply.binding.applyStub.etMovieName.text.isEmpty() })

        // A search with no result: its empty state's link opens the report dialog.
        search.binding.vp.setCurrentItem(0, false)
        val videos = videos()
        search.binding.etSearch.setText("zzqx")
        assertTrue(StandIn.waitFor { videos.searchAdapter.hasEmptyView() })
        videos.searchAdapter.emptyLayout!!.findViewById<TextView>(R.id.search_movie).performClick()
        assertTrue(StandIn.waitFor { videos.childFragmentManager.findFragmentByTag("SearchVideoReportFragme")?.view != null })
        val dialog = videos.childFragmentManager.findFragmentByTag("SearchVideoReportFragme") as SearchReportDialog
        dialog.binding.movieNameEdit.setText("Zzqx")
        dialog.binding.languageEdit.setText("Hindi")
        dialog.binding.reportView.performClick()
        assertTrue(StandIn.waitFor { applied().any { it.get("name")?.asString == "Zzqx" && it.get("language")?.asString == "Hindi" } })
    }

    private fun applied(): List<JsonObject> = server.records("reports").filter { it.get("path")?.asString == "film-api/v1.2.0/moviesource/apply" }

    @Test
    fun aFoundFilmFreeForStandardMembersCountsDownItsHoursLeft() {
        val counting = signalLostCountingDown()
        try {
            val videos = videos()
            submit("Signal Lost")
            assertTrue(StandIn.waitFor { videos.searchResultAdapter.data.any { (it as SearchKeyWord).id == 1004L } })
            val position = videos.searchResultAdapter.data.indexOfFirst { (it as SearchKeyWord).id == 1004L } + videos.searchResultAdapter.headerLayoutCount
            val row = videos.binding.rlvSearchResult.shownRow(position)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ct_premium_first).visibility)
            // Each tick shows a user who is no member the time left.
            val time = row.findViewById<TextView>(R.id.tv_time)
            assertTrue(StandIn.waitFor { time.visibility == View.VISIBLE && time.text.matches(Regex("2[34]:\\d\\d:\\d\\d")) })
        } finally {
            stopCounting(counting)
        }
    }

    @Test
    fun aFoundFilmsRowScrolledAwayAndBackLosesItsLockWhenItsFreeHoursEnd() {
        val counting = signalLostCountingDown()
        try {
            val videos = videos()
            // Most titles hold an "a", Signal Lost (1004) among them.
            submit("a")
            assertTrue(StandIn.waitFor { videos.searchResultAdapter.data.size > 10 })
            val list = videos.binding.rlvSearchResult
            val position = videos.searchResultAdapter.data.indexOfFirst { (it as SearchKeyWord).id == 1004L } + videos.searchResultAdapter.headerLayoutCount
            list.shownRow(position)
            // Scrolled down to the end and back up, row by row.
            for (row in videos.searchResultAdapter.itemCount - 1 downTo position + 1) list.shownRow(row)
            val panel = list.shownRow(position).findViewById<View>(R.id.ct_premium_first)
            assertEquals(View.VISIBLE, panel.visibility)
            // Its free hours end, as its timer's finish tells each page.
            VipFilmHelper.instance.timerMap.values.forEach { t -> t.listener.forEach { p -> p.listener.toList().forEach { it.onFlag(false) } } }
            assertEquals(View.GONE, panel.visibility)
        } finally {
            stopCounting(counting)
        }
    }

    /** A server on which film 1004 is free to standard members for a while yet (at most its 24 hours, counted down). */
    private fun signalLostCountingDown(): BackendServer {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("films").map { it.asJsonObject }.first { it["id"].asLong == 1004L }.run {
            addProperty("standardExpireTime", 4102444800000L); addProperty("countdownHour", 24)
        }
        return StandIn.pick(BackendServer.start(File.createTempFile("countdown", ".json").apply { deleteOnExit(); writeText(data.toString()) }))
    }

    /** The countdown's timers outlive the test's application, so they are cancelled with the server. */
    private fun stopCounting(counting: BackendServer) {
        VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
        counting.stop()
    }
}
