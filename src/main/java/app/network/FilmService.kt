/*
 * Declares the app's HTTP API as a Retrofit interface of suspend functions, so each call must be
 * made from a coroutine and returns the server's BaseResp wrapper with the payload type given in
 * its generic argument. The calls cover server-list and mode lookup, token reload, login by SMS,
 * WhatsApp, voice, email, Firebase or no password, profile and privacy settings, system messages,
 * original-quality permits, watch history, favorites, rankings, fans, devices, language, orders,
 * invites and usage reporting. Every method carries the same @DomainName("domainName") key, so all
 * of them go to whichever host the RetrofitHelper library has bound to that one key. Only
 * listServers also sets its own 3-second connect and read timeouts.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.base.bean.User
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.base.bean.UserInviteBean
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.bean.ApplyOriginalPermitBean
import com.nornelix.daqiandy.bean.CollectionBean
import com.nornelix.daqiandy.bean.CollectionStateBean
import com.nornelix.daqiandy.bean.ConfigBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.bean.DeviceBean
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.daqiandy.bean.MessageBean
import com.nornelix.daqiandy.bean.MessageInfoBean
import com.nornelix.daqiandy.bean.MessageReplyBean
import com.nornelix.daqiandy.bean.NameCommendList
import com.nornelix.daqiandy.bean.OrderStatusBean
import com.nornelix.daqiandy.bean.QuickPhoneStateBean
import com.nornelix.daqiandy.bean.ReportTypeBean
import com.nornelix.daqiandy.bean.SignOutBean
import com.nornelix.daqiandy.bean.UserFansBean
import com.nornelix.daqiandy.bean.UserModelBean
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.bean.WatchCollectionBean
import com.nornelix.daqiandy.bean.WatchHistoryListBean
import com.nornelix.daqiandy.bean.WatchLibBean
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody
import com.nornelix.daqiandy.requestBody.CheckOriginalPermitBody
import com.nornelix.daqiandy.requestBody.CodeBody
import com.nornelix.daqiandy.requestBody.CollectionDeleteBody
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.nornelix.daqiandy.requestBody.DeleteTvDeviceBody
import com.nornelix.daqiandy.requestBody.DeleteWatchHistoryBody
import com.nornelix.daqiandy.requestBody.DeviceBody
import com.nornelix.daqiandy.requestBody.DeviceListBody
import com.nornelix.daqiandy.requestBody.DownloadBody
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.requestBody.FirebasePreBody
import com.nornelix.daqiandy.requestBody.GoogleLoginBody
import com.nornelix.daqiandy.requestBody.HistoryBody
import com.nornelix.daqiandy.requestBody.LogOffBody
import com.nornelix.daqiandy.requestBody.LogOffCodeBody
import com.nornelix.daqiandy.requestBody.LoginBody
import com.nornelix.daqiandy.requestBody.LogoutEmailBody
import com.nornelix.daqiandy.requestBody.MessageInfoBody
import com.nornelix.daqiandy.requestBody.MessageListBody
import com.nornelix.daqiandy.requestBody.NoPasswdLoginBody
import com.nornelix.daqiandy.requestBody.OrderStatusBody
import com.nornelix.daqiandy.requestBody.PageSizeBody
import com.nornelix.daqiandy.requestBody.PersonalSettingBody
import com.nornelix.daqiandy.requestBody.QuickPhoneStateBody
import com.nornelix.daqiandy.requestBody.ReadMessageBody
import com.nornelix.daqiandy.requestBody.RefreshTokenBody
import com.nornelix.daqiandy.requestBody.ResendOriginalPermitBody
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.requestBody.SendEmailCodeBody
import com.nornelix.daqiandy.requestBody.SendWhatsAppCodeBody
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import com.nornelix.daqiandy.requestBody.UpdateContentLangBody
import com.nornelix.daqiandy.requestBody.UserActionReportBody
import com.nornelix.daqiandy.requestBody.UserFansBody
import com.nornelix.daqiandy.requestBody.UserPrivacyPasswordBody
import com.nornelix.daqiandy.requestBody.VideoExpressShareBody
import com.nornelix.daqiandy.requestBody.VoicePhoneCodeBody
import com.nornelix.daqiandy.requestBody.WatchLibListBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import com.king.retrofit.retrofithelper.annotation.Timeout

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FilmService {

    /**
     * 请求域名列表
     **/
    @DomainName("domainName")
    @Timeout(connectTimeout = 3, readTimeout = 3, timeUnit = TimeUnit.SECONDS)
    @GET("film-api/v1.2.0/system/server/list")
    suspend fun listServers(
        @Query("channelName") channelName: String,
        @Query("environmentType") environmentType: String,
    ): BaseResp<List<ServerUrlBean>?>

    /**
     * 获取服务器模式
     */
    @DomainName("domainName")
    @POST("film-api/v1.8.4/system/getMode")
    suspend fun getServerMode(): BaseResp<Int>

    /**
     * 刷新Token
     */
    @DomainName("domainName")
    @POST("film-passport/v0.2/user/reloadToken")
    suspend fun reloadToken(@Body refreshTokenBody: RefreshTokenBody): BaseResp<String>

    /**
     * 编辑个人资料
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.7/user/updateUserProfile")
    suspend fun updateUserProfile(@Body body: RequestBody): BaseResp<NameCommendList?>

    /**
     * 获取个人信息
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.8/user/getUserProfile")
    suspend fun getUserProfile(): BaseResp<UserDetailMsgBean>

    /**
     * 获取国家代码列表
     * */
    @DomainName("domainName")
    @GET("film-passport/v1.2/sms/codeList")
    suspend fun getCountryCodes(): BaseResp<List<CountryBean>>

    /**
     * 获取验证码ID
     */
    @DomainName("domainName")
    @GET("film-passport/v0.2/user/getCaptchaId")
    suspend fun getCaptchaId(): BaseResp<String>

    /**
     * 发送短信请求码
     */
    @DomainName("domainName")
    @POST("film-passport/v1.1.1/user/sendSmsLoginCode")
    suspend fun sendSmsLoginCode(@Body code: CodeBody): BaseResp<String>

    /**
     * 获取请求码
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/sendWhatsAppLoginCode")
    suspend fun sendWhatsAppLoginCode(@Body code: SendWhatsAppCodeBody): BaseResp<String>

    /**
     * 登录
     */
    @DomainName("domainName")
    @POST("film-passport/v1.1/user/loginForSms")
    suspend fun loginForSms(@Body loginBody: LoginBody): BaseResp<User>

    /**
     * whatsapp登录
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/loginForWhatsApp")
    suspend fun loginForWhatsApp(@Body loginBody: LoginBody): BaseResp<User>

    /**
     * 三方登录
     */
    @DomainName("domainName")
    @POST("film-passport/v0.2/user/loginForFirebase")
    suspend fun loginForFirebase(@Body body: GoogleLoginBody): BaseResp<User>

    /**
     * 邮箱登录
     */
    @DomainName("domainName")
    @POST("film-passport/v1.8.0/user/loginForEmail")
    suspend fun loginForEmail(@Body emailLoginBody: EmailLoginBody): BaseResp<User>

    /**
     * firebase token 预登录
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.0/user/preLoginForFirebase")
    suspend fun preLoginForFirebase(@Body body: FirebasePreBody): BaseResp<String>

    /**
     * 获取电话未登录验证语音码
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.1/user/sendVoiceLoginCode")
    suspend fun sendVoiceLoginCode(@Body body: VoicePhoneCodeBody): BaseResp<String>

    /**
     * 获取邮箱验证码
     * @param sendEmailCodeBody
     */
    @DomainName("domainName")
    @POST("film-passport/v1.8.0/user/sendEmailLoginCode")
    suspend fun sendEmailLoginCode(@Body sendEmailCodeBody: SendEmailCodeBody): BaseResp<String>

    /**
     * 跳过完善资料
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.1/user/skipSetUserInitProfile")
    suspend fun skipSetUserInitProfile(): BaseResp<String>

    /**
     * 邮箱登录方式
     * */
    @DomainName("domainName")
    @GET("film-passport/v1.9.5/email/list2")
    suspend fun listEmailLoginConfigs(@Query("packageName") packageName: String): BaseResp<ArrayList<LoginTypeConfigsBean>?>

    /**
     * 邮箱-停用社媒账号
     *
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v1.3.0/user/logoutForEmail")
    suspend fun logoutForEmail(@Body body: LogoutEmailBody): BaseResp<String?>

    /**
     * 获取系统消息类型列表
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.8/systemMessage/getSystemMessageCategory")
    suspend fun listSystemMessageCategory(@Body body: MessageListBody): BaseResp<List<MessageBean>?>

    /**
     * 预申请原画权限
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/preApplyOriginalPermit")
    suspend fun preApplyOriginalPermit(@Body applyOriginalPermitBody: ApplyOriginalPermitBody): BaseResp<String?>

    /**
     * 校验原画权限
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/checkOriginalPermit")
    suspend fun checkOriginalPermit(@Body checkOriginalPermitBody: CheckOriginalPermitBody): BaseResp<User?>

    /**
     * 申请原画权限
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/applyOriginalPermit")
    suspend fun applyOriginalPermit(@Body applyOriginalPermitBody: ApplyOriginalPermitBody): BaseResp<ApplyOriginalPermitBean?>

    /**
     * 重发原画权限
     * @param resendOriginalPermitBody
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/resendOriginalPermit")
    suspend fun resendOriginalPermit(@Body resendOriginalPermitBody: ResendOriginalPermitBody): BaseResp<ApplyOriginalPermitBean?>

    /**
     * 用户停用
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.4.1/user/isForbidden")
    suspend fun isForbidden(): BaseResp<Boolean?>

    /**
     * 获取系统消息
     */
    @DomainName("domainName")
    @POST("film-passport/v0.4/systemMessage/getSystemMessage")
    suspend fun getSystemMessage(@Body body: MessageInfoBody): BaseResp<MessageInfoBean?>

    /**
     * 设置系统消息为已读
     */
    @DomainName("domainName")
    @POST("film-passport/v0.4/systemMessage/setSystemMessageReadStatusByCategory")
    suspend fun setSystemMessageReadStatus(@Body body: ReadMessageBody): BaseResp<String>

    /**
     * 停用验证码接口
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.1/user/sendSmsLogoutCode")
    suspend fun sendSmsLogoutCode(@Body body: LogOffCodeBody): BaseResp<String?>

    /**
     * 确认停用
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v1.1/user/logoutForSms")
    suspend fun logoutForSms(@Body body: LogOffBody): BaseResp<String?>

    /**
     * 没有密码的登录
     */
    @DomainName("domainName")
    @POST("film-passport//v1.9.5/user/noPasswdLogin")
    suspend fun noPasswdLogin(@Body body: NoPasswdLoginBody): BaseResp<User?>

    /**
     * 绑定系统消息推送Token
     * */
    @DomainName("domainName")
    @POST("film-passport/v1.1.0/systemMessage/bindUserToken")
    suspend fun bindUserToken(@Body body: HashMap<String, String>): BaseResp<String?>

    /**
     * 获取用户配置
     * */
    @DomainName("domainName")
    @GET("film-api/v0.1/configurationitem/get")
    suspend fun getConfigurationItem(@QueryMap param: HashMap<String, String>): BaseResp<ConfigBean>

    /**
     * 获取配置项目
     * @param [groups]
     */
    @DomainName("domainName")
    @GET("film-api/v1.8.6/configurationitem/getByGroups")
    suspend fun getConfigItemsByGroups(@Query("groups") groups: Array<String>): BaseResp<List<ConfigItem>>

    /**
     * 设置观影记录私密
     */
    @DomainName("domainName")
    @POST("film-passport/v0.1/userSecrecyConfig/setWatchHistoryPower")
    suspend fun setWatchHistoryPower(@Body body: PersonalSettingBody): BaseResp<String?>

    /**
     * 设置观影库私密
     * */
    @DomainName("domainName")
    @POST("film-passport/v0.1/userSecrecyConfig/setMovieLibraryPower")
    suspend fun setMovieLibraryPower(@Body body: PersonalSettingBody): BaseResp<String?>

    /**
     * 设置观影点赞私密
     * */
    @DomainName("domainName")
    @POST("film-passport/v0.1/userSecrecyConfig/setLikeMoviePower")
    suspend fun setLikeMoviePower(@Body body: PersonalSettingBody): BaseResp<String?>

    /**
     * 获取版本更新内容
     * */
    @DomainName("domainName")
    @POST("film-api/v1.9.4/appversion/getNew")
    suspend fun getNewAppVersion(@Body param: UpdateVersionRequestBody): BaseResp<VersionBean?>

    /**
     * 统计id获取分享内容统计id
     */
    @DomainName("domainName")
    @POST("film-passport/v1.2.0/share/getShareId")
    suspend fun getShareId(@Body body: ShareStatisticalIdBody): BaseResp<String?>

    /**
     * 根据渠道获取渠道版本号
     * */
    @DomainName("domainName")
    @GET("film-api/v2.0.5/appversion/getChannel")
    suspend fun getChannelVersion(
        @Query("channel") channel: String,
        @Query("clientType") clientType: Int
    ): BaseResp<UserModelBean?>

    /**
     * 获取观影记录
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/watchHistory/list")
    suspend fun listWatchHistory(@Body body: HistoryBody): BaseResp<WatchHistoryListBean?>

    /**
     * 保存观影记录
     */
    @DomainName("domainName")
    @POST("film-api/v1.9.3/watchHistory/report")//上报接口
    suspend fun reportWatchHistory(@Body body: SaveWatchHistoryBody): BaseResp<String?>

    /**
     * 保存观影记录
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/watchHistory/save")
    suspend fun saveWatchHistory(@Body body: SaveWatchHistoryBody): BaseResp<String?>

    /**
     * 删除指定的观影记录
     */
    @DomainName("domainName")
    @POST("film-api/v1.3.0/watchHistory/removeByMids")
    suspend fun removeWatchHistoryByMids(@Body body: DeleteWatchHistoryBody): BaseResp<String?>

    /**
     * 删除观影记录
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/watchHistory/removeAll")
    suspend fun removeAllWatchHistory(): BaseResp<String?>

    /**
     * 获取我的收藏和订阅
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/moviefavorites/get")
    suspend fun listCollections(@Body body: PageSizeBody): BaseResp<CollectionBean?>

    /**
     * 获取收藏记录（单个)
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/moviefavorites/getStatus")
    suspend fun getCollectionStatus(@Body body: CollectionStateBody): BaseResp<CollectionStateBean?>

    /**
     * 新增收藏
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/moviefavorites/add")
    suspend fun addFavorite(@Body body: CollectionStateBody): BaseResp<String?>

    /**
     * 删除收藏
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/moviefavorites/delete")
    suspend fun deleteFavorite(@Body body: CollectionDeleteBody): BaseResp<String?>

    /**
     * 指定type和targetId删除收藏
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/moviefavorites/deleteByTargetTypeAndTargetId")
    suspend fun deleteFavoriteByTarget(@Body body: CollectionStateBody): BaseResp<String?>

    /**
     * 获取观影库的列表以及排行
     * @param body
     */
    @DomainName("domainName")
    @POST("film-api/v1.1.0/movielibrary/getRank")
    suspend fun getWatchLibRank(@Body body: WatchLibListBody): BaseResp<WatchLibBean?>

    /**
     * 获取收藏的列表以及排行
     * @param body
     */
    @DomainName("domainName")
    @POST("film-api/v1.1.0/moviefavorites/getRank")
    suspend fun queryFavoritesRank(@Body body: WatchLibListBody): BaseResp<WatchCollectionBean?>


    /**
     * @param param
     */
    @DomainName("domainName")
    @GET("film-api/v1.1.0/moviefavorites/getRank")
    suspend fun getFavoritesRank(@QueryMap param: HashMap<String, Any>): BaseResp<WatchCollectionBean?>

    /**
     * @param param
     */
    @DomainName("domainName")
    @GET("film-api/v1.1.0/movielibrary/getRank")
    suspend fun getMovieLibraryRank(@QueryMap param: HashMap<String, Any>): BaseResp<WatchLibBean?>

    /**
     * 获取粉丝列表
     * @param [body]
     */
    @DomainName("domainName")
    @POST("film-passport/v0.4/fansList")
    suspend fun listFans(@Body body: UserFansBody): BaseResp<UserFansBean?>

    /**
     * 获取关注列表
     * @param [body]
     */
    @DomainName("domainName")
    @POST("film-passport/v0.4/followedList")
    suspend fun listFollowed(@Body body: UserFansBody): BaseResp<UserFansBean?>

    /**
     * 删除绑定的设备
     * @param [deleteTvDeviceBody]
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.6/device/removeTvDevice")
    suspend fun removeTvDevice(@Body deleteTvDeviceBody: DeleteTvDeviceBody): BaseResp<String?>

    /**
     * 获取绑定设备
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.6/device/list")
    suspend fun listDevices(@Body body: DeviceListBody): BaseResp<List<DeviceBean>?>

    /**
     * 移出设备
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v0.2/device/removeDevice")
    suspend fun removeDevice(@Body body: DeviceBody): BaseResp<String?>

    /**
     * 退出登录
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.5/user/signOut")
    suspend fun signOut(@Body body: HashMap<String, String>): BaseResp<SignOutBean?>

    /**
     * 上传观影库的分享数据
     * @param body
     */
    @DomainName("domainName")
    @POST("film-api/v1.1.0/movieexpress/uploadBehaviorData")
    suspend fun uploadVideoExpressBehavior(@Body body: VideoExpressShareBody): BaseResp<String?>

    /**
     * 获取邀请奖励接口
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.5/invite/notifications")
    suspend fun listUserInvites(): BaseResp<List<UserInviteBean>?>

    /**
     * 使用Get 方式获取用户邀请码，传输用户 uid
     * @param uid
     */
    @DomainName("domainName")
    @GET("film-passport/v1.2/user/getUserInvitationCode")
    suspend fun getUserInvitationCode(@Query("uid") uid: String): BaseResp<String?>

    /**
     * 获取指定id的评论列表
     * @param body
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/comment/replyList")
    suspend fun listCommentReplies(@Body body: PageSizeBody): BaseResp<MessageReplyBean?>

    /**
     * 获取评论点赞记录列表
     * @param body
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/commentThumbsUpLog/list")
    suspend fun listCommentThumbsUpLog(@Body body: PageSizeBody): BaseResp<MessageReplyBean?>

    /**
     * 获取全量语言列表
     */
    @DomainName("domainName")
    @GET("film-api/v1.1.0/language/getSupportList")
    suspend fun getLanguageList(): BaseResp<List<LanguageBean?>?>

    /**
     * 设置社区内容语言
     * @param body
     */
    @DomainName("domainName")
    @POST("film-passport/v2.1.2/user/updateContentLang")
    suspend fun updateContentLang(@Body body: UpdateContentLangBody): BaseResp<Any>

    /**
     * 上传本地语言
     * @param [body]
     */
    @DomainName("domainName")
    @POST("film-passport/v1.1.0/user/updateLanguage")
    suspend fun updateLanguage(@Body body: HashMap<String, String>): BaseResp<String?>

    /**
     * 设置用户隐私密码
     * @param [userPrivacyPasswordBody]
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.8/user/setUserPrivacyPassword")
    suspend fun setUserPrivacyPassword(@Body userPrivacyPasswordBody: UserPrivacyPasswordBody): BaseResp<String?>

    /**
     * 获取用户隐私密码接口
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.8/user/getUserPrivacyPassword")
    suspend fun getUserPrivacyPassword(): BaseResp<UserPrivacyPsBean>

    /**
     * 批量获取订单状态
     * @param [body]
     */
    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/batchOrderStatus")
    suspend fun batchOrderStatus(@Body body: OrderStatusBody): BaseResp<List<OrderStatusBean>>

    /**
     * 用户行为上报
     * @param [body]
     */
    @DomainName("domainName")
    @POST("user-layer/v1.5.0/report/UserWatchMovieActivityReport")
    suspend fun reportUserWatchActivity(@Body body: UserActionReportBody): BaseResp<String?>

    /**
     * 获取举报类型
     */
    @DomainName("domainName")
    @GET("film-api/v1.1.0/reportcategory/get")
    suspend fun getReportTypes(@Query("type") type: Int): BaseResp<List<ReportTypeBean>>

    /**
     * 查询快捷手机号状态
     */
    @DomainName("domainName")
    @POST("share-init/v2.0.1/appparams/quickNew")
    suspend fun getQuickNewState(@Body body: QuickPhoneStateBody): BaseResp<QuickPhoneStateBean?>

    /***
     * 记录下载记录
     */
    @DomainName("domainName")
    @POST("film-api/v1.7.0/moviedownloadhistory/add")
    suspend fun addDownloadHistory(@Body body: DownloadBody): BaseResp<String>

}
