package com.nornelix.daqiandy.ui.collection

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class CollectionActivityTest {
    @Test
    fun collectedCategoriesAreListedAndTheSelectedAreRemoved() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "collections@example.com")
            // Collected on their category pages (content type 1).
            runBlocking { for (id in listOf(2001L, 2004L)) CollectionRepository().addCollection(CollectionStateBody(id, "1")) }
            val app = RuntimeEnvironment.getApplication()
            val page = StandIn.open(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java))
            assertTrue(StandIn.waitFor { page.collectionAdapter.data.size == 2 })
            assertEquals(listOf(2004L, 2001L), page.collectionAdapter.data.map { (it as Collection).targetId })
            // Edit, select all, delete.
            page.binding.titleBinding.llEdit.performClick()
            page.binding.llSelectClick.performClick()
            page.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { server.records("favorites").isEmpty() && page.collectionAdapter.data.isEmpty() })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aRefreshAfterTheLastFavouriteWasRemovedElsewhereEmptiesTheList() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "collections@example.com")
            runBlocking { CollectionRepository().addCollection(CollectionStateBody(2001L, "1")) }
            val page = StandIn.open(CollectionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CollectionActivity::class.java))
            assertTrue(StandIn.waitFor { page.collectionAdapter.data.size == 1 })
            // Removed on its category page, then the list is pulled down.
            runBlocking { CollectionRepository().removeCollection(CollectionStateBody(2001L, "1")) }
            CollectionListener(page).onRefresh(page.binding.refreshLayout)
            assertTrue(StandIn.waitFor { page.collectionAdapter.data.isEmpty() })
        } finally {
            StandIn.stop(server)
        }
    }
}
