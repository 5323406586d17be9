package com.nornelix.daqiandy.ui.qrcodelogin

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(DeviceRunner::class)
class QRCodeLoginActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        MineTab.forgetAccounts()
    }

    @After
    fun stop() {
        MineTab.closeAll()
        server.stop()
    }

    @Test
    fun aScannedTvLoginCodeIsConfirmedForTheSignedInAccount() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tab.click(tab.mine.binding.ivScan)
        val scan = StandIn.nextScreen()!!
        assertEquals(QRCodeScanActivity::class.java.name, scan.component!!.className)
        // The scan screen hands back the TV's code, as it does once its camera or a picked picture reads one.
        val code = "${server.url}tv/login?openType=login&castleTs=tv-token-1"
        shadowOf(tab.main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))

        val next = StandIn.nextScreen()!!
        assertEquals(QRCodeLoginActivity::class.java.name, next.component!!.className)
        val confirm = MineTab.open(QRCodeLoginActivity::class.java, next)
        assertTrue(StandIn.waitFor { confirm.binding.groupSuccess.visibility == android.view.View.VISIBLE })
        tab.click(confirm.binding.tvLogin)
        assertTrue(StandIn.waitFor { server.records("qrLogins").any { it.get("confirmed").asBoolean } })
        val login = server.records("qrLogins").single()
        assertEquals("tv-token-1", login.get("loginToken").asString)
        assertEquals(100000000001L, login.get("uid").asLong)
        assertTrue(StandIn.waitFor { confirm.isFinishing })
    }
}
