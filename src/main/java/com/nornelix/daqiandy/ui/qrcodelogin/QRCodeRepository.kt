/*
 * Wraps the two TV QR login endpoints, turning each API response into a result through the base
 * executeResp.
 */
package com.nornelix.daqiandy.ui.qrcodelogin

import app.logging2.AppHelper
import app.network.TvLoginApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.TvQrLoginBody
import com.nornelix.daqiandy.requestBody.TvQrLoginStateBody

class QRCodeRepository : BaseRepository() {

    /**
     * Created once per repository instance.
     */
    private val api = AppHelper.getInstance().create(TvLoginApi::class.java)

    suspend fun requestQrLogin(body: TvQrLoginBody) = executeResp(api.qrLogin(body))

    suspend fun requestQrLoginState(body: TvQrLoginStateBody) = executeResp(api.qrLoginConfirm(body))
}
