/*
 * Stand-in for ZXingLite's BarcodeCameraScanActivity (com.github.jenly1314:zxing-lite, not served
 * on Maven Central): a screen that shows its layout and hands its subclass the scan session. No
 * camera is had here, so no preview runs; a frame handed to the session is read by the screen's
 * analyzer, and a code read ends the screen with it.
 */
package com.king.zxing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import barcode2.AbstractDecoder
import com.google.zxing.Result
import com.king.camera.scan.CameraScan

abstract class BarcodeCameraScanActivity : AppCompatActivity() {
    /** The scan session, made in [initUI]. */
    lateinit var cameraScan: CameraScan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initUI()
    }

    /** The screen's layout. */
    abstract fun getLayoutId(): Int

    /** Finds the screen's views; the scan session is made here. */
    open fun initUI() {
        cameraScan = CameraScan(createAnalyzer(), ::onScanResultCallback)
        initCameraScan(cameraScan)
    }

    /** Sets up the scan session. */
    open fun initCameraScan(cameraScan: CameraScan) {}

    /** The decoder that camera frames go to. */
    open fun createAnalyzer(): AbstractDecoder? = null

    /** A code read from a frame is handed back as "SCAN_RESULT" with RESULT_OK, and the screen closes. */
    open fun onScanResultCallback(result: Result) {
        setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", result.text))
        finish()
    }
}
