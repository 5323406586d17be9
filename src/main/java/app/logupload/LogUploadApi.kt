/*
 * Declares the Retrofit call that posts an UploadPolicyRequest and receives an UploadPolicy
 * wrapped in BaseResp.
 */
package app.logupload

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.logupload.UploadPolicy
import com.nornelix.daqiandy.logupload.UploadPolicyRequest
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.Call
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface LogUploadApi {
    /**
     * The call goes out as a POST whose body is the serialized request.
     */
    @DomainName("domainName")
    @o_2("film-passport/v2.1.3/clientLogTasks/uploadPolicy")
    fun fetchUploadPolicy(@a_2 body: UploadPolicyRequest): Call<BaseResp<UploadPolicy>>
}
