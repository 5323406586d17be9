/*
 * Writes one tagged info log marking that the phone state sync completed.
 */
package com.nornelix.daqiandy.app

import app.logging2.AppHelper

/** Logs quickPhoneState sync completion. */
internal object QuickPhoneStateCompleteLogger {
    suspend fun run() {
        AppHelper.logInfoTagged("getQuickPhoneState complete")
    }
}
