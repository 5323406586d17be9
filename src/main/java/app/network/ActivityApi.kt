/*
 * Declares the Retrofit endpoints for reward tasks, user activities, invite configuration and
 * rewards, and common popups. Retrofit builds the implementation at runtime. Each suspend call
 * sends one HTTP request and returns the converted response wrapped in BaseResp. Every endpoint
 * carries the same DomainName key, so all of them resolve against whichever base URL the retrofit
 * helper has registered under that key. No state is held and no call order is enforced.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.InviteConfigBean
import com.nornelix.daqiandy.bean.InviteUserCenterConfig
import com.nornelix.daqiandy.requestBody.ActivitiesBody
import com.nornelix.daqiandy.requestBody.ClickCommonPopupDialogBody
import com.nornelix.daqiandy.requestBody.CommonPopupDialogBody
import com.nornelix.daqiandy.requestBody.PushOneMessageBody
import com.nornelix.daqiandy.requestBody.RewardCenterTaskBody
import com.king.retrofit.retrofithelper.annotation.DomainName

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls must run inside a coroutine. Retrofit suspends until the response arrives, and it throws
 * on a network failure or a non-2xx status instead of returning a BaseResp.
 */
interface ActivityApi {

    /*发送消息请求*/
    @DomainName("domainName")
    @POST("film-task/v1.2.0/task/sendPushMessage")
    suspend fun sendPushMessage(@Body body: PushOneMessageBody): BaseResp<String?>

    /*查询用户任务*/
    @DomainName("domainName")
    @POST("user-layer/v2.1.3/ac/retainActivity")
    suspend fun retainActivity(@Body body: ActivitiesBody): BaseResp<List<ActivitiesBean>?>

    /*点击活动任务*/
    @DomainName("domainName")
    @POST("user-layer/v2.0.1/ac/activity")
    suspend fun getActivities(@Body body: ActivitiesBody): BaseResp<List<ActivitiesBean>?>
    /**
     * Takes the same ActivitiesBody and returns the same list type as getActivities and
     * retainActivity, so one request object can be sent to any of the three paths. Only the path
     * and its version segment differ.
     */
    @DomainName("domainName")
    @POST("user-layer/v2.1.3/ac/getActivity")
    suspend fun fetchActivities(@Body body: ActivitiesBody): BaseResp<List<ActivitiesBean>?>

    /*获取推广码配置信息*/
    @DomainName("domainName")
    @GET("film-passport/v1.8.7/invite/config")
    suspend fun getInviteConfig(@Query("channelName") channelName: String): BaseResp<InviteConfigBean>

    /**
     * Has no parameters, so Retrofit sends this POST with an empty request body. The guest variant
     * below uses GET and sends channelName as a query parameter instead.
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.8/invite/userCenterEntry")
    suspend fun getInviteUserCenterEntry(): BaseResp<InviteUserCenterConfig>

    /**
     * Returns the same InviteUserCenterConfig as the signed-in entry. Retrofit URL-encodes
     * channelName into the query, so channelName abc requests
     * userCenterEntryGuest?channelName=abc.
     */
    @DomainName("domainName")
    @GET("film-passport/v2.0.8/invite/userCenterEntryGuest")
    suspend fun getInviteUserCenterEntryGuest(@Query("channelName") channelName: String): BaseResp<InviteUserCenterConfig>

    /** Rewards the inviter whose link (inviter and film) brought this install. */
    @DomainName("domainName")
    @POST("film-passport/v1.8.7/invite/reward")
    suspend fun inviteReward(@Body body: com.nornelix.daqiandy.bean.InviteUserBean): BaseResp<String?>

    //提交任务
    @DomainName("domainName")
    @POST("film-task/v1.2.0/task/completed")
    suspend fun completeRewardTask(@Body body: RewardCenterTaskBody): BaseResp<String?>

    //查通用弹窗
    @DomainName("domainName")
    @POST("user-layer/v1.9.8/pu/popup")
    suspend fun getCommonPopups(@Body body: CommonPopupDialogBody): BaseResp<List<CommonPopupDialogBean>?>

    //上报弹窗点击
    @DomainName("domainName")
    @POST("user-layer/v1.9.3/pu/click")
    suspend fun clickCommonPopup(@Body body: ClickCommonPopupDialogBody): BaseResp<String?>
}
