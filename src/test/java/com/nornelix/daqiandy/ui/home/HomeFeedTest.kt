package com.nornelix.daqiandy.ui.home

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryItem
import app.adapter.ClassificationAdapter
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.firstCard
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(DeviceRunner::class)
class HomeFeedTest {
    /** The home tab of the main screen, once its rows are in. */
    private fun openHome(): HomePageFragment {
        val app = RuntimeEnvironment.getApplication()
        val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        assertTrue(StandIn.waitFor { main.homeFragment?.let { it.isAdded && it.homeAdapter.data.isNotEmpty() } == true })
        return main.homeFragment!!
    }

    @Test
    fun theHomeTabShowsBannerAndRowsPagesRefreshesAndOpensAFilm() {
        val server = StandIn.start()
        try {
            val page = openHome()
            // The selected tab's banner (location 1001) and its rows.
            assertTrue(StandIn.waitFor { page.currentBannerId in listOf(3002L, 3003L) })
            // A tap on the banner opens the film it names.
            page.headerBinding.sdvHomeBanner.performClick()
            val film = StandIn.nextScreen()!!
            assertEquals(VideoContentActivity::class.java.name, film.component!!.className)
            assertEquals(mapOf(3002L to 1004L, 3003L to 1001L)[page.currentBannerId], film.getLongExtra("film_id", 0))
            val rows = page.homeAdapter.data.mapNotNull { (it as? CategoryItem)?.category?.id }
            assertTrue(rows.toString(), rows.containsAll(listOf(2001L, 2004L)))
            // The stand-in's rows fit one page: the next page to ask for is 2, and there is no more.
            assertEquals(2, page.viewModel.currentPage)
            assertEquals(false, page.viewModel.categoryListLiveData.value)
            // A pull to refresh asks for the first page again.
            page.viewModel.currentPage = 5
            page.binding.refreshLayout.autoRefresh()
            assertTrue(StandIn.waitFor { page.viewModel.currentPage == 2 && page.homeAdapter.data.isNotEmpty() })
            // A film card of the first row opens its detail.
            page.firstCard(2001L).performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(VideoContentActivity::class.java.name, next.component!!.className)
            assertEquals(1007L, next.getLongExtra("film_id", 0))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aComingSoonCardAddsItsFilmToTheLibraryAndABigPictureRowShowsItsFilms() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val page = openHome()
            // The "New series" row (type 2) shows coming-soon cards with a library button.
            val card = page.firstCard(2002L)
            assertEquals("Harbor of Echoes", card.findViewById<TextView>(R.id.tv_name).text.toString())
            val library = card.findViewById<TextView>(R.id.tvItemFilmLibrary)
            assertEquals(page.getString(R.string.home_add_film_library), library.text.toString())
            library.performClick()
            assertTrue(StandIn.waitFor { server.records("library").any { it.get("movieId").asLong == 1002L } })
            // The "Comedy picks" row (type 3) shows its films on big-picture cards.
            val big = page.firstCard(2004L)
            assertEquals("Paper Moons", big.findViewById<TextView>(R.id.tv_name).text.toString())
            assertTrue((big.parent as RecyclerView).adapter is ClassificationAdapter)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun signedInTheHomeTabReadsAnAccountWithoutAPrivacyLockWithNoError() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val asked = AtomicBoolean()
            server.hold = { if ("getUserPrivacyPassword" in it) asked.set(true) }
            openHome()
            // The account has set no lock: the server sends none, which the home tab reads as no lock.
            assertTrue(StandIn.waitFor { asked.get() })
            StandIn.waitFor(2) { false }
            assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.http_error_type_data_null)))
        } finally {
            StandIn.stop(server)
        }
    }
}
