/*
 * Declares two Retrofit suspend POST calls for TV QR-code login; each sends its body object as the
 * request body and returns a BaseResp wrapping a String.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.requestBody.TvQrLoginBody
import com.nornelix.daqiandy.requestBody.TvQrLoginStateBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.POST

interface TvLoginApi {

    /**
     * The DomainName key "domainName" picks which registered base URL this call is sent to.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.8.9/tvuser/qrLogin")
    suspend fun qrLogin(
        @Body body: TvQrLoginBody
    ): BaseResp<String>

    /**
     * Sends a TvQrLoginStateBody to the qrLoginConfirm path under the same domain key.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.8.9/tvuser/qrLoginConfirm")
    suspend fun qrLoginConfirm(
        @Body body: TvQrLoginStateBody
    ): BaseResp<String>
}
