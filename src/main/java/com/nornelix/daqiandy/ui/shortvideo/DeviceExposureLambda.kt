/*
 * Reports exposure of video vid, keyed by this device's id, through the view model's repository
 * and sets viewModel.exposureReported to true only when the call returns Success.
 */
package com.nornelix.daqiandy.ui.shortvideo

import android.content.Context
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ExposedByDeviceIdBody
import app.support2.DeviceInfo

/**
 * 上报数据
 */
class DeviceExposureLambda(
    private val context: Context,
    private val vid: Long,
    private val viewModel: ShortVideoViewModel,
) {
    suspend operator fun invoke() {
        val deviceId = DeviceInfo.getDeviceId(context)
        val exposedByDeviceIdBody = ExposedByDeviceIdBody(
            deviceId = deviceId,
            vid = vid
        )
        // Every non-Success result goes to the else branch and is dropped, so the caller gets no
        // error signal.
        when (viewModel.repository.exposeByDevice(exposedByDeviceIdBody)) {
            is Success -> {
                // Only a successful report sets exposureReported; a failure leaves it unchanged.
                viewModel.exposureReported = true
            }

            else -> Unit
        }
    }
}
