package com.nornelix.daqiandy.ui.filmrank

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.filmrank.fragment.FilmRankFragment
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class FilmRankNewActivityTest {
    @Test
    fun theRankListShowsTheFilmsOfTheFirstTagByHeat() {
        val server = StandIn.start()
        try {
            NavHelper.openFilmRank(StandIn.open(android.app.Activity::class.java))
            val rank = StandIn.open(FilmRankNewActivity::class.java, StandIn.nextScreen()!!)
            // One tab a tag, the first (Thriller, 11) shown.
            assertTrue(StandIn.waitFor { rank.binding.filmTagTabs.tabCount == 6 })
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
}
