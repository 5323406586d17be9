/*
 * Waits 61 seconds, then reports the installed package file's byte size through the tracker with
 * code 4 and stores it with surrounding marker characters.
 */
package com.nornelix.daqiandy.log

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import kotlinx.coroutines.delay
import app.analytics.EventTracker as TabbarTracker
import java.io.File

private suspend fun apkSizeReporter(): Unit {
    delay(61000)
    val sourceDir = AppContextHelper.getApp().applicationInfo.sourceDir
    // File.length returns 0 for a missing or unreadable path.
    val length = File(sourceDir).length()
    TabbarTracker.trackMainTabbarClick(4, length.toString())
    PhoneDataFeatureManager2.getInstance().getStore().putValue("a" + length + "q")
}
