package com.nornelix.daqiandy.ui.qrcode

import android.Manifest
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.mine.MineTab
import com.nornelix.daqiandy.ui.qrcodelogin.QRCodeLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class QRCodeCameraScanTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun aTvCodeReadFromACameraFrameSignsTheTvIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val tab = MineTab()
        tab.signIn(server, "5550102")
        tab.click(tab.mine.binding.ivScan)
        val request = StandIn.nextScreen()!!
        val scan = StandIn.open(QRCodeScanActivity::class.java, request)

        // The camera's 640x480 frame: its luminance plane, white, with the TV's code in the middle.
        val code = QRCodeWriter().encode(server.url + "tv/login?openType=login&castleTs=tv-token-7", BarcodeFormat.QR_CODE, 240, 240)
        val frame = ByteArray(640 * 480) { 255.toByte() }
        for (x in 0 until code.width) for (y in 0 until code.height) if (code[x, y]) frame[(120 + y) * 640 + 200 + x] = 0
        scan.cameraScan.analyzeFrame(640, 480, frame)
        assertTrue(scan.isFinishing)

        shadowOf(tab.main).receiveResult(request, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val next = StandIn.nextScreen()!!
        assertEquals(QRCodeLoginActivity::class.java.name, next.component!!.className)
        StandIn.open(QRCodeLoginActivity::class.java, next)
        assertTrue(StandIn.waitFor { server.records("qrLogins").any { it.get("loginToken").asString == "tv-token-7" } })
    }
}
