package com.nornelix.daqiandy.ui.filter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.utils.NetCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(DeviceRunner::class)
class FilterFragmentTest {
    @Test
    fun theFilterTabShowsItsConditionsAndFiltersTheFilmsByTheChosenOne() {
        val server = StandIn.start()
        try {
            val filter = openFilterTab()
            fun films() = films(filter)
            // The condition header comes first, then every film.
            assertTrue(StandIn.waitFor { filter.filterAdapter.getFilterRlv() != null && films().containsAll(listOf(1001L, 1002L, 1008L)) })
            assertEquals(MultipleFilterBean.TYPE_FILTER_CONDITION, filter.filterAdapter.data[0].itemType)
            // "More filters" opens the condition rows; the first row (Type) offers All, Movie, TV Series, Anime.
            val rows = filter.filterAdapter.getFilterRlv()!!
            filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_more_filters).performClick()
            assertEquals(View.VISIBLE, rows.visibility)
            // Laid out at 1080x1920, the list reaches down to the bottom bar: no empty ad band between them.
            val main = filter.requireActivity() as MainActivity
            main.window.decorView.laidOutAsAPhone()
            val list = IntArray(2).also { filter.binding.refreshLayout.getLocationInWindow(it) }[1] + filter.binding.refreshLayout.height
            assertEquals(IntArray(2).also { main.binding.bottomNavigation.getLocationInWindow(it) }[1], list)
            /** Taps the Type row's option [at] in the rows as they show. */
            fun pickType(at: Int) {
                lateinit var options: RecyclerView
                assertTrue(StandIn.waitFor {
                    filter.filterAdapter.getFilterRlv()!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rlv_condition)
                        ?.also { options = it }?.findViewHolderForAdapterPosition(at) != null
                })
                options.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            }
            pickType(1)
            // The server sends the movies alone.
            assertTrue(StandIn.waitFor { films().toSet() == setOf(1001L, 1002L, 1003L, 1005L, 1006L, 1007L, 1009L, 1014L) })
            // Closed again (the toggle's click guard counts from its last click), the rows leave the pick on show as a tag under them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_more_filters).performClick()
            val tags = filter.filterAdapter.tagLayout
            assertEquals(View.GONE, rows.visibility)
            assertEquals(View.VISIBLE, tags.visibility)
            assertEquals(listOf("Movie"), tags.tags.mapNotNull { it.data?.name })
            // Scrolled past the header, the list shows the picks in the bar over its top.
            filter.binding.rlvFilter.scrollBy(0, filter.filterAdapter.selectedPosition + 1)
            val bar = filter.binding.tagLayout
            assertEquals(View.VISIBLE, filter.binding.llTitle.visibility)
            assertEquals(listOf("Movie"), bar.tags.mapNotNull { it.data?.name })
            // The bar's Clean all drops the picks: the Type row goes back to All and every film comes again.
            bar.getChildAt(bar.tags.indexOfFirst { it.type == 2 }).findViewById<View>(R.id.tv_type1).performClick()
            assertTrue(StandIn.waitFor { films().containsAll(listOf(1001L, 1004L, 1008L, 1010L)) })
            assertEquals(null, filter.filterAdapter.hideParentSelectCondition.get(0))
            assertEquals(View.GONE, filter.binding.llTitle.visibility)
            assertTrue(tags.tags.isEmpty() && bar.tags.isEmpty())
            // Opened again, the rows take a new pick: Anime alone, also while folded as a clean-all leaves them till its new list comes.
            filter.filterAdapter.setExpandState(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_more_filters).performClick()
            pickType(3)
            assertTrue(StandIn.waitFor { films().toSet() == setOf(1008L, 1011L) })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aFilmTappedInTheFilterTabOpensThatFilm() {
        val server = StandIn.start()
        try {
            val filter = openFilterTab()
            val adapter = filter.filterAdapter
            lateinit var films: RecyclerView
            assertTrue(StandIn.waitFor {
                val row = adapter.data.indexOfFirst { it.itemType == MultipleFilterBean.TYPE_FILTER_CONDITION_FILM && !it.filmList.isNullOrEmpty() }
                if (row >= 0) filter.binding.rlvFilter.scrollToPosition(row + adapter.headerLayoutCount)
                row >= 0 && filter.binding.rlvFilter.findViewHolderForAdapterPosition(row + adapter.headerLayoutCount)?.itemView
                    ?.findViewById<RecyclerView>(R.id.rlv_film)?.also { films = it }?.findViewHolderForAdapterPosition(0) != null
            })
            // A film that is not a short video (type 4) opens the film screen.
            val shown = (films.adapter as BaseQuickAdapter<*, *>).data.map { it as SearchConditionFilm }
            val at = shown.indexOfFirst { it.movieType != 4 }
            assertTrue(StandIn.waitFor { films.findViewHolderForAdapterPosition(at) != null })
            films.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(VideoContentActivity::class.java.name, next.component?.className)
            assertEquals(shown[at].id, next.getLongExtra("film_id", -1))
            assertEquals("410", next.getStringExtra("input_type"))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aSortPickedInTheSortPopupShowsOnItsTabAndOrdersTheFilmsByIt() {
        val server = StandIn.start()
        try {
            val filter = openFilterTab()
            assertTrue(StandIn.waitFor { filter.filterAdapter.getFilterRlv() != null && films(filter).isNotEmpty() })
            val header = filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView
            val sortTab = header.findViewById<View>(R.id.ll_filter_sort)
            sortTab.performClick()
            // The popup lists the server's sort options under the marked sort tab.
            val popup = filter.filterAdapter.popupHolder!!
            assertTrue(popup.popupWindow!!.isShowing && sortTab.isSelected)
            assertEquals(listOf("Popular", "Rating", "Latest"), popup.items.map { (it as SearchCondition).name })
            // The list's click guard counts from the tab's click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val rows = popup.popupAdapter!!
            popup.recyclerView!!.shownRow(1).performClick()
            // The pick stays chosen in the list, closes the popup, unmarks the tab and shows on it; the films come again, best rated first.
            assertEquals(1, rows.selectedPosition)
            assertFalse(popup.popupWindow!!.isShowing || sortTab.isSelected)
            assertEquals("Rating", header.findViewById<TextView>(R.id.tv_filter_sort).text.toString())
            assertTrue(StandIn.waitFor { films(filter).take(3) == listOf(1007L, 1004L, 1011L) })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aTypeTagTakenAwayAfterTheHeaderTookTheServersNewConditionsShowsEveryTypeAgain() {
        // An earlier run kept the conditions of its day, which had no sort row yet.
        val kept = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonArray("searchConditions")
        val server = StandIn.start()
        runBlocking { NetCacheManager.saveCache(JsonArray().apply { kept.filter { it.asJsonObject["optionType"].asString != "2" }.forEach(::add) }.toString(), "filter_conditionCacheKey") }
        val shown = CountDownLatch(1)
        server.hold = { if ("getSearchCondition" in it) shown.await(20, TimeUnit.SECONDS) }
        try {
            val filter = openFilterTab()
            assertTrue(StandIn.waitFor { filter.filterAdapter.mConditionList.size == 3 })
            shown.countDown()
            assertTrue(StandIn.waitFor { films(filter).containsAll(listOf(1001L, 1004L, 1008L)) })
            val tags = filter.filterAdapter.tagLayout
            /** Opens the rows, picks the Type row's Movie, and folds them again: its tag shows. */
            fun pickMovie() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_more_filters).performClick()
                lateinit var options: RecyclerView
                assertTrue(StandIn.waitFor {
                    filter.filterAdapter.getFilterRlv()!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rlv_condition)
                        ?.also { options = it }?.findViewHolderForAdapterPosition(1) != null
                })
                options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                assertTrue(StandIn.waitFor { films(filter).toSet() == setOf(1001L, 1002L, 1003L, 1005L, 1006L, 1007L, 1009L, 1014L) })
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                filter.binding.rlvFilter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_more_filters).performClick()
                assertEquals(listOf("Movie"), tags.tags.mapNotNull { it.data?.name })
            }
            // A pick and its Clean all: the header is set up again with the server's list, sort row and all.
            pickMovie()
            tags.getChildAt(tags.tags.indexOfFirst { it.type == 2 }).findViewById<View>(R.id.tv_type1).performClick()
            assertTrue(StandIn.waitFor { filter.filterAdapter.mConditionList.size == 4 && films(filter).containsAll(listOf(1004L, 1008L)) })
            // Movie again, then the cross on its tag: the Type row goes back to All and every type comes again.
            pickMovie()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tags.getChildAt(tags.tags.indexOfFirst { it.type == 1 }).findViewById<View>(R.id.img_type2).performClick()
            assertTrue(StandIn.waitFor { films(filter).containsAll(listOf(1004L, 1008L, 1010L)) })
        } finally {
            StandIn.stop(server)
        }
    }

    private fun films(filter: FilterFragment) = filter.filterAdapter.data.filter { it.itemType == MultipleFilterBean.TYPE_FILTER_CONDITION_FILM }
        .flatMap { it.filmList.orEmpty() }.map { it.id }

    /** The main screen's filter tab, as a tap on the bottom bar shows it. */
    private fun openFilterTab(): FilterFragment {
        val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.binding.bottomNavigation.selectedItemId = 1
        return main.tabs[1].fragment as FilterFragment
    }
}
