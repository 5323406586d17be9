package com.nornelix.daqiandy.ui.vip

import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class PurchasePagePopupTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun popup(id: String) = CommonPopupDialogBean(0, 10, id, "", null, null, 1, 4, 1, null)

    @Test
    fun closingThePagesPopupShowsTheNextOneInItsQueue() {
        val server = StandIn.start()
        try {
            ActivityLauncher.startPremiumPurchase(app, 0, null, 22)
            val activity = StandIn.open(PremiumPurchaseWebViewActivity::class.java, shadowOf(app).nextStartedActivity)
            assertTrue(StandIn.waitFor { activity.isPageVisible == true })
            // As the page's collector does with the server's popups of its page type.
            activity.topPopupQueue.addAll(listOf(popup("centre-1"), popup("centre-2")))
            activity.showCenterPopup()
            assertTrue(StandIn.waitFor(5) { activity.commonDialog?.isAdded == true })
            val first = activity.commonDialog!!
            assertEquals("centre-1", first.popupBean?.id)
            first.binding.imgClose.performClick()
            assertTrue(StandIn.waitFor(5) { activity.commonDialog?.popupBean?.id == "centre-2" && activity.commonDialog?.isAdded == true })
            assertFalse(first.isAdded)
            assertEquals(listOf("centre-2"), activity.topPopupQueue.map { it.id })
        } finally {
            StandIn.stop(server)
        }
    }
}
