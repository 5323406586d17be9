package com.nornelix.daqiandy.ui.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryItem
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class HomeFeedTest {
    @Test
    fun theHomeTabShowsBannerAndRowsPagesRefreshesAndOpensAFilm() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val main = StandIn.open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.let { it.isAdded && it.homeAdapter.data.isNotEmpty() } == true })
            val page: HomePageFragment = main.homeFragment!!
            // The selected tab's banner (location 1001) and its rows.
            assertTrue(StandIn.waitFor { page.currentBannerId in listOf(3002L, 3003L) })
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
            val position = page.homeAdapter.data.indexOfFirst { (it as? CategoryItem)?.category?.id == 2001L } + page.homeAdapter.headerLayoutCount
            page.binding.rvCategoryContents.scrollToPosition(position)
            lateinit var list: RecyclerView
            assertTrue(StandIn.waitFor {
                val row = page.binding.rvCategoryContents.findViewHolderForAdapterPosition(position)?.itemView
                row?.findViewById<RecyclerView>(R.id.rvClassification)?.also { list = it }?.findViewHolderForAdapterPosition(0) != null
            })
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(VideoContentActivity::class.java.name, next.component!!.className)
            assertEquals(1007L, next.getLongExtra("film_id", 0))
        } finally {
            StandIn.stop(server)
        }
    }
}
