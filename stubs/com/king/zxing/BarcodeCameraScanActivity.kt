/*
 * Stand-in for ZXingLite's BarcodeCameraScanActivity (com.github.jenly1314:zxing-lite, not served
 * on Maven Central): a screen that shows its layout and hands its subclass the scan session. No
 * camera is had here, so no preview runs and no code is read from it.
 */
package com.king.zxing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.king.camera.scan.CameraScan

abstract class BarcodeCameraScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initUI()
    }

    /** The screen's layout. */
    abstract fun getLayoutId(): Int

    /** Finds the screen's views; the scan session is made here. */
    open fun initUI() {
        initCameraScan(CameraScan())
    }

    /** Sets up the scan session. */
    open fun initCameraScan(cameraScan: CameraScan) {}

    /** The decoder that frames would go to; with no camera none reaches it. */
    open fun createAnalyzer(): Any? = null
}
