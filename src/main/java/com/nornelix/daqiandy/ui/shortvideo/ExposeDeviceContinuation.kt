/*
 * Reports to the repository that video vid was shown on this device, using the device id read
 * through context. The view model's exposureSent flag is set only when the call returns Success;
 * any other result leaves it unchanged.
 */
package com.nornelix.daqiandy.ui.shortvideo

import android.content.Context
import app.support2.DeviceInfo
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ExposedByDeviceIdBody

/**
 * Reports the exposure of a video for this device.
 */
class ExposeDeviceContinuation(
    private val context: Context,
    private val vid: Long,
    private val viewModel: ShortVideoViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val deviceId = DeviceInfo.getDeviceId(context)
        val exposedByDeviceIdBody = ExposedByDeviceIdBody(deviceId, vid)
        val reportDeviceExposure = viewModel.repository.reportDeviceExposure(exposedByDeviceIdBody)
        if (reportDeviceExposure is Success<*>) {
            viewModel.exposureSent = true
        }
    }
}
