package com.nornelix.daqiandy.ui.qrcodelogin

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class QRCodeLoginActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun aTvsCodeScannedOnTheMineTabSignsTheTvInOnceConfirmed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.ivScan)
        val scan = StandIn.nextScreen()!!
        assertEquals(QRCodeScanActivity::class.java.name, scan.component!!.className)
        // The scanner hands back the TV's code, as it does once the camera reads it.
        shadowOf(tab.main).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", server.url + "tv/login?openType=login&castleTs=tv-token-1"))
        val next = StandIn.nextScreen()!!
        assertEquals(QRCodeLoginActivity::class.java.name, next.component!!.className)
        val confirm = StandIn.open(QRCodeLoginActivity::class.java, next)
        assertTrue(StandIn.waitFor { confirm.viewModel.loginResult.value == true })
        assertTrue(confirm.binding.groupSuccess.visibility == android.view.View.VISIBLE)
        assertTrue(server.records("qrLogins").any { it.get("loginToken").asString == "tv-token-1" })

        tab.click(confirm.binding.tvLogin)
        assertTrue(StandIn.waitFor { server.records("qrLogins").any { it.get("loginToken").asString == "tv-token-1" && it.get("confirmed").asBoolean } })
        assertTrue(StandIn.waitFor { confirm.isFinishing })
    }
}
