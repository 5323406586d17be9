package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.view.View
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.filmdetail.fragment.PromoDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.helper.ScreenHelperActivity
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.hugewaves.vidiwave.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

@RunWith(DeviceRunner::class)
class FilmCastTest {
    private lateinit var server: BackendServer

    @After
    fun close() = StandIn.stop(server)

    @Test
    fun withNoCastDeviceTheGreyCastButtonExplainsHowToCast() {
        server = StandIn.start()
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, 1002L, inputType = "home")
        val activity = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        val player = activity.getPlayer() as NormalPlayer
        assertEquals(View.VISIBLE, player.binding.castBtnGrey.visibility)

        player.binding.castBtnGrey.performClick()
        var dialog: PromoDialogFragment? = null
        assertTrue(StandIn.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag("UnConnectGoogleDialogFragment") as PromoDialogFragment?; dialog?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.how_to_cast).performClick()
        assertEquals(ScreenHelperActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)
    }
}
