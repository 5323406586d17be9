package com.nornelix.daqiandy.ui.homepage

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class HomeTopPopupTest {
    private fun popup(id: String) = CommonPopupDialogBean(1, 10, id, "", null, null, 1, 1, 1, null)

    @Test
    fun aTopPopupStaysUntilItsSecondsRunOutThenTheNextOneShows() {
        val server = StandIn.start()
        try {
            val main = StandIn.open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            assertTrue(StandIn.waitFor { main.homeFragment?.isVisible == true })
            val page = main.homeFragment!!
            val first = popup("top-1")
            val second = popup("top-2")
            // As the home page's collector does with the server's top popups.
            page.topPopups.addAll(listOf(first, second))
            page.showNextTopPopup()
            assertTrue(StandIn.waitFor(5) { page.topDialog?.isAdded == true })
            val shown = page.topDialog!!
            assertEquals("top-1", shown.popupBean?.id)
            // While it shows, it stays at the head of the queue and no other popup opens.
            assertEquals(listOf("top-1", "top-2"), page.topPopups.map { it.id })
            // Its one second runs out: it closes and the next one shows.
            assertTrue(StandIn.waitFor(5) { page.topDialog?.popupBean?.id == "top-2" && page.topDialog?.isAdded == true })
            assertFalse(shown.isAdded)
            assertEquals(listOf("top-2"), page.topPopups.map { it.id })
        } finally {
            StandIn.stop(server)
        }
    }
}
