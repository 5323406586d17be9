/*
 * Reports a home category click by sending the category id, this device's id and the optional
 * redirect id to the library repository; any exception is logged through AppHelper and swallowed,
 * so callers never see a failure.
 */
package com.nornelix.daqiandy.ui.homepage

import android.content.Context
import com.nornelix.daqiandy.requestBody.ClickTypeBody
import app.logging2.AppHelper
import app.support2.DeviceInfo

internal suspend fun HomeViewModel.recordClickType(categoryId: Long, context: Context, redirectId: Long?) {
    try {
        val clickTypeBody = ClickTypeBody(
            categoryId,
            DeviceInfo.getDeviceId(context),
            redirectId
        )
        libraryRepository.reportClickType(clickTypeBody)
    } catch (e: Exception) {
        AppHelper.logCrash(e)
    }
}
