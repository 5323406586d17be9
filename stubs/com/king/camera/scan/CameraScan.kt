/*
 * Stand-in for ZXingLite's CameraScan (com.github.jenly1314:zxing-lite, not served on Maven
 * Central): the scan session of a camera screen. The camera is a device and none is had here: a
 * frame comes in only through analyzeFrame, from whatever plays the camera. It goes through the
 * screen's analyzer, and a code read in it is handed to the screen; the settings a screen makes
 * are kept.
 */
package com.king.camera.scan

import barcode2.AbstractDecoder
import com.google.zxing.Result

class CameraScan(private val analyzer: AbstractDecoder?, private val onResult: (Result) -> Unit) {
    var playBeep = false
        private set

    /** Whether a beep sounds when a code is read. */
    fun setPlayBeep(playBeep: Boolean): CameraScan {
        this.playBeep = playBeep
        return this
    }

    /** A camera frame's luminance plane, [width] by [height]: a code the analyzer reads in it goes to the screen. */
    fun analyzeFrame(width: Int, height: Int, data: ByteArray) {
        analyzer?.decodeCentered(width, height, data)?.let(onResult)
    }
}
