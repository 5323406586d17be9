package com.nornelix.daqiandy.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<QRCodeScanActivity>
    private val picture = File(app.filesDir, "tv_code.png")
    private val code = "tvlogin:4711-AB"

    /** The scan screen, as the mine tab's scan entry starts it. */
    @Before
    fun open() {
        screen = Robolectric.buildActivity(QRCodeScanActivity::class.java, Intent(app, QRCodeScanActivity::class.java)).setup()
    }

    @After
    fun close() {
        screen.pause().stop().destroy()
        picture.delete()
    }

    private fun qr(size: Int): BitMatrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)

    /** Taps the picture button and hands back [bitmap] as the picture chosen in the gallery. */
    private fun pick(bitmap: Bitmap): QRCodeScanActivity {
        val activity = screen.get()
        activity.findViewById<View>(R.id.flImg).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", picture)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return activity
    }

    @Test
    fun aQrCodeInAPickedPictureIsReadAndHandedBack() {
        val matrix = qr(240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        val activity = pick(bitmap)

        assertTrue(StandIn.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(code, shadowOf(activity).resultIntent.getStringExtra("SCAN_RESULT"))
    }

    @Test
    fun aPictureWithoutACodeIsToldAndTheScreenStays() {
        val activity = pick(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })

        assertTrue(StandIn.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_faile) })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCodeInACameraFrameLeftOfItsCentredSquareIsNotRead() {
        val activity = screen.get()
        val matrix = qr(120)
        // A 640x480 frame's luminance plane, white, with the code at its left edge: the centred
        // square the screen's analyzer reads is 0.8 of the 480 rows wide, from column 128.
        val frame = ByteArray(640 * 480) { 255.toByte() }
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) if (matrix[x, y]) frame[(180 + y) * 640 + x] = 0
        activity.cameraScan.analyzeFrame(640, 480, frame)
        assertFalse(activity.isFinishing)
    }
}
