/*
 * Wraps the FilmService device endpoints used by the device screen: each suspend method passes one
 * request body to the service and returns the result of executeResp, which callers match as
 * Success or ErrorResult.
 */
package com.nornelix.daqiandy.ui.device

import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.DeleteTvDeviceBody
import com.nornelix.daqiandy.requestBody.DeviceBody
import com.nornelix.daqiandy.requestBody.DeviceListBody
import com.nornelix.daqiandy.requestBody.RefreshTokenBody

class DeviceRepository : BaseRepository() {

    private val deviceRequest =
        AppHelper.getInstance().c(FilmService::class.java)

    suspend fun getDeviceList(deviceListBody: DeviceListBody) =
        executeResp(deviceRequest.listDevices(deviceListBody))

    suspend fun deleteTvDevice(deleteTvDeviceBody: DeleteTvDeviceBody) =
        executeResp(deviceRequest.removeTvDevice(deleteTvDeviceBody))

    suspend fun refreshToken(refreshTokenBody: RefreshTokenBody) =
        executeResp(deviceRequest.reloadToken(refreshTokenBody))

    /**
     * Used by DeviceViewModel.removeDevice; the body is sent to the service's removeDevice call.
     */
    suspend fun bindDevice(deviceBody: DeviceBody) =
        executeResp(deviceRequest.removeDevice(deviceBody))
}
