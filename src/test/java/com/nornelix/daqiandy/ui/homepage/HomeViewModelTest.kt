package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.BannerId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class HomeViewModelTest {
    @Test
    fun theSelectedTabLoadsItsCategoryRowsFromTheServer() {
        val server = StandIn.start()
        try {
            val viewModel = HomeViewModel()
            viewModel.loadHomeData(1, BannerId.SELETED, true)
            assertTrue(StandIn.waitFor { (viewModel.categoryLiveData.value as? List<*>)?.isNotEmpty() == true })
            // The stand-in's rows of the selected tab (location 1001), each with its films.
            assertTrue(viewModel.categoryList.map { it.id }.containsAll(listOf(2001L, 2002L, 2004L)))
            assertEquals(5, viewModel.categoryList.first { it.id == 2001L }.contents!!.size)
        } finally {
            StandIn.stop(server)
        }
    }
}
