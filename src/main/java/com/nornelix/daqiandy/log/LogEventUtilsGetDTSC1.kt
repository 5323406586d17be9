package com.nornelix.daqiandy.log

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel
import app.analytics.EventTracker
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.delay

/**
 * Waits 30 seconds, then sums the CRCs of all classes*.dex entries of the installed APK
 * and stores the result.
 */
internal suspend fun logEventUtilsGetDTSC1() {
    // 30000 ms is 30 s. Cancelling the coroutine during this delay skips the scan.
    delay(30000L)
    val sourceDir = AppContextHelper.getAppContext().applicationInfo.sourceDir
    val file = File(sourceDir)
    val zipFile = ZipFile(file)
    var crcSum = 0L
    for (entry in zipFile.entries().asSequence()) {
        // Matches classes.dex, classes2.dex and so on. Every other entry is skipped.
        if (entry.name.startsWith("classes") && entry.name.endsWith(".dex")) {
            crcSum += entry.crc
        }
    }
    zipFile.close()
    EventTracker.logAppClassChain(5, crcSum.toString())
    // The sum is wrapped with "c" and "zbc"; for example, a sum of 123 is stored as "c123zbc".
    DeviceFeatureViewModel.getInstance().saveDtsc("c" + crcSum + "zbc")
}
