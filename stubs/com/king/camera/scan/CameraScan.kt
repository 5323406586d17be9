/*
 * Stand-in for ZXingLite's CameraScan (com.github.jenly1314:zxing-lite, not served on Maven
 * Central): the scan session of a camera screen. No camera is had here, so no frame is analysed;
 * the settings a screen makes are kept.
 */
package com.king.camera.scan

class CameraScan {
    var playBeep = false
        private set

    /** Whether a beep sounds when a code is read. */
    fun setPlayBeep(playBeep: Boolean): CameraScan {
        this.playBeep = playBeep
        return this
    }
}
