package com.nornelix.daqiandy.ui.filmrank

import com.nornelix.daqiandy.DeviceRunner
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.ui.filmrank.fragment.FilmRankFragment
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class FilmRankNewActivityTest {
    /** Top charts as the app opens it, once its tag strip holds the stand-in's six tags. */
    private fun openRank(): FilmRankNewActivity {
        NavHelper.openFilmRank(StandIn.open(android.app.Activity::class.java))
        val rank = StandIn.open(FilmRankNewActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { rank.binding.filmTagTabs.tabCount == 6 })
        return rank
    }

    @Test
    fun theRankListShowsTheFilmsOfTheFirstTagByHeat() {
        val server = StandIn.start()
        try {
            // One tab a tag, the first (Thriller, 11) shown.
            val rank = openRank()
            lateinit var list: FilmRankFragment
            assertTrue(StandIn.waitFor {
                rank.supportFragmentManager.fragments.filterIsInstance<FilmRankFragment>().firstOrNull { it.filmRankAdapter.playSourceId == 11L && it.filmRankAdapter.data.isNotEmpty() }?.also { list = it } != null
            })
            // The films (movie type 2) tagged Thriller, the most watched first.
            assertEquals(listOf(1007L, 1001L), list.filmRankAdapter.data.map { it.id })
            assertEquals(listOf(1, 2), list.filmRankAdapter.data.map { it.rank })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theHeadersBackClosesTheScreen() {
        val server = StandIn.start()
        try {
            val rank = openRank()
            rank.binding.rankTab.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(rank.isFinishing)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aTagPickedInTheStripShowsItsOwnFilmsUnderTheStripOnABrightMark() {
        val server = StandIn.start()
        try {
            val rank = openRank()
            val tags = rank.binding.filmTagTabs
            fun word(position: Int) = tags.getTabAt(position)!!.customView!!.findViewById<TextView>(R.id.tv_rank_tag)
            assertEquals("Comedy", word(2).text.toString())
            tags.getTabAt(2)!!.view.performClick()
            // The page shown is Comedy's (13), with its films (movie type 2), the most watched first; not "Nothing
            // here yet" while another tag's page stands in its place.
            fun shown() = rank.supportFragmentManager.fragments.filterIsInstance<FilmRankFragment>().filter { it.isResumed }
            assertTrue(StandIn.waitFor { shown().singleOrNull()?.filmRankAdapter?.let { it.playSourceId == 13L && it.data.isNotEmpty() } == true })
            val page = shown().single()
            assertEquals(2, rank.binding.viewPager.currentItem)
            assertEquals(listOf(1002L, 1005L, 1009L), page.filmRankAdapter.data.map { it.id })

            // Laid out as a phone: each tag on one line, the picked one dark on a bright mark, the films in the
            // height left under the strip, each row with its cover and its title beside it.
            val row = page.binding.rlvRank.shownRow(0)
            rank.window.decorView.laidOutAsAPhone()
            for (position in 0 until tags.tabCount) assertEquals(word(position).text.toString(), 1, word(position).lineCount)
            assertTrue(word(2).isSelected)
            assertEquals(0xFFFFD40E.toInt(), (word(2).background.current as GradientDrawable).color!!.defaultColor)
            val pager = rank.binding.viewPager
            val pagerAt = IntArray(2).also { pager.getLocationInWindow(it) }
            val tagsAt = IntArray(2).also { tags.getLocationInWindow(it) }
            assertEquals(tagsAt[1] + tags.height, pagerAt[1])
            val screen = rank.binding.root
            assertEquals(IntArray(2).also { screen.getLocationInWindow(it) }[1] + screen.height, pagerAt[1] + pager.height)
            val cover = row.findViewById<View>(R.id.img_cover)
            assertTrue("cover ${cover.width}x${cover.height}", cover.height > cover.width && row.findViewById<View>(R.id.tv_name).left >= cover.right)
        } finally {
            StandIn.stop(server)
        }
    }
}
