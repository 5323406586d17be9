/*
 * Declares the Retrofit suspend endpoints for VIP membership, purchases, redeem codes, single-film
 * buys, payment channels and order status. Every method is tagged with the RetrofitHelper domain
 * key "domainName", so the host comes from whatever URL is registered under that key, while each
 * path fixes its service and version segment. Every result is wrapped in BaseResp, and the methods
 * must be called from a coroutine. Several flows come in pairs: a logged-in order call and an
 * anonymous one share a body type, and payment status can be read from either the pay service or
 * the passport service.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.base.bean.VipInfo
import com.nornelix.daqiandy.bean.BuyFilmCharyOrderBean
import com.nornelix.daqiandy.bean.BuyVipTipContentBean
import com.nornelix.daqiandy.bean.FilmBuyBean
import com.nornelix.daqiandy.bean.GuestOrderStateBean
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.PayPageBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.RedeemCodeProductBean
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.bean.RenewVipProductBodyBean
import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.bean.UpgradeVipProductBodyBean
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPayOrderStatusBean
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.bean.VipPriceBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipRedeemCodeBean
import com.nornelix.daqiandy.bean.VipRedeemCodeBodyBean
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.bean.VipReportBean
import com.nornelix.daqiandy.requestBody.ActivityVipOrderRequestBody
import com.nornelix.daqiandy.requestBody.BuyFilmCharyBody
import com.nornelix.daqiandy.requestBody.BuyFilmCharyOrderBody
import com.nornelix.daqiandy.requestBody.FilmBuyBody
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.requestBody.PageInfoUnLoginBody
import com.nornelix.daqiandy.requestBody.ShowEntryAndIsAgentBody
import com.nornelix.daqiandy.requestBody.VipPriceBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.HashMap

interface VipApi {

    /**
     * POST with no body, so the server can only identify the user from what the shared client
     * attaches, such as headers.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.7.0/user/getUserVipInfoById")
    suspend fun getUserVipInfo(): BaseResp<VipInfo>

    //VIP购买
    @DomainName("domainName")
    @POST("film-passport/v1.9.3/order/buyVipProduct")
    suspend fun buyVipProduct(@Body privilegeListRequest: RenewVipProductBodyBean): BaseResp<VipPurchaseProductRespBean>

    //VIP续费
    @DomainName("domainName")
    @POST("film-passport/v1.9.3/order/renewVipProduct")
    suspend fun renewVipProduct(@Body privilegeListRequest: RenewVipProductBodyBean): BaseResp<VipPurchaseProductRespBean>

    /**
     * Shares its path with getVipPermissionList below, and adds only the vipType query parameter.
     */
    @DomainName("domainName")
    @GET("film-passport/v1.3.0/vipPermissions/list")
    suspend fun getVipPermissions(@Query("vipType") vipType: String): BaseResp<List<VipPermission>>

    @DomainName("domainName")
    @POST("film-passport/v1.7.4/redeemCode/redeem")
    suspend fun redeemVipCode(@Body body: VipRedeemCodeBodyBean): BaseResp<VipRedeemCodeBean>

    /**
     * Lives on the film-pay service and takes the same body type as getPaymentChannels, but both
     * the list and its wrapper value may be null.
     */
    @DomainName("domainName")
    @POST("film-pay/v1.8.6/redeemcodegroupconfiguration/getByUser")
    suspend fun getRedeemCodeGroupConfigurations(@Body body: VipPaymentChannelBodyBean): BaseResp<List<VipRedeemCodeGroupConfigurationBean>?>

    //兑换码权益购买
    @DomainName("domainName")
    @POST("film-passport/v1.9.3/order/redeemCodeAgentOrder")
    suspend fun redeemCodeAgentOrder(@Body body: RedeemCodeProductBean): BaseResp<VipPurchaseProductRespBean>

    /**
     * Same path as getVipPermissions, but sends no vipType at all, so the server applies its own
     * default.
     */
    @DomainName("domainName")
    @GET("film-passport/v1.3.0/vipPermissions/list")
    suspend fun getVipPermissionList(): BaseResp<List<VipPermission>>

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value at call
     * time.
     */
    @DomainName("domainName")
    @GET("film-api/v1.7.0/movie/getByPremium")
    suspend fun getPremiumMovies(@QueryMap param: HashMap<String, String>): BaseResp<PageBean<PremiumFilmBean>>

    /**
     * Logged-in activity order, and createAnonymousActivityOrder below sends the same body type to
     * a newer anonymous path.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.0/order/activityVipOrder")
    suspend fun activityVipOrder(@Body body: ActivityVipOrderRequestBody): BaseResp<VipPurchaseProductRespBean>

    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/anonymousActivityVipOrder")
    suspend fun createAnonymousActivityOrder(@Body body: ActivityVipOrderRequestBody): BaseResp<VipPurchaseProductRespBean>

    /**
     * This version sends packageName as a query string on a POST with an empty body, while the
     * no-login variant below posts a body instead.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.7.0/vipSell/vipSellPageInfo")
    suspend fun getVipSellPageInfo(@Query("packageName") packageName: String): BaseResp<VipPageInfoDetail>

    @DomainName("domainName")
    @POST("film-passport/v2.1.2/vipSell/vipSellPageInfo")
    suspend fun getVipSellPageInfoNoLogin(@Body body: PageInfoUnLoginBody): BaseResp<VipPageInfoDetail>

    /**
     * Both arguments go in the query string even though the method is POST, and clientType is sent
     * as its decimal text.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.3/redeemCodeAgent/isAgent")
    suspend fun isAgent(
        @Query("channel") channel: String,
        @Query("clientType") clientType: Int
    ): BaseResp<Boolean>

    /**
     * The parameter named branchId is the whole ShowEntryAndIsAgentBody, serialized as the request
     * body.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.3/redeemCodeAgent/showEntryAndIsAgent")
    suspend fun showEntryAndIsAgent(@Body branchId: ShowEntryAndIsAgentBody): BaseResp<ShowEntryAndIsAgentBean>

    /**
     * Channels for the user are fetched by POST with a body, while getPaymentChannelList below
     * fetches by GET with query parameters.
     */
    @DomainName("domainName")
    @POST("film-pay/v1.8.0/paymentchannel/getByUser")
    suspend fun getPaymentChannels(@Body body: VipPaymentChannelBodyBean): BaseResp<List<VipPaymentChannelBean>>

    @DomainName("domainName")
    @GET("film-pay/v2.1.1/paymentchannel/get")
    suspend fun getPaymentChannelList(@QueryMap param: HashMap<String, String>): BaseResp<List<VipPaymentChannelBean>>

    /**
     * Pay-service status lookup, and queryOrderStatus below asks the passport service with the
     * same body and result types.
     */
    @DomainName("domainName")
    @POST("film-pay/v1.6.2/pay/getStatus")
    suspend fun getPayStatus(@Body body: VipPayOrderStatusBodyBean): BaseResp<VipPayOrderStatusBean>

    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/queryOrderStatus")
    suspend fun queryOrderStatus(@Body body: VipPayOrderStatusBodyBean): BaseResp<VipPayOrderStatusBean>

    /**
     * A null channel makes Retrofit leave the parameter out entirely, and the wrapped PayPageBean
     * may itself be null.
     */
    @DomainName("domainName")
    @GET("film-pay/v1.8.3/appchannelpaymentconfiguration/getPaymentType")
    suspend fun getPaymentType(@Query("channel") channel: String?): BaseResp<PayPageBean?>

    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/checkOrder")
    suspend fun checkGuestOrder(@Body body: GuestOrdersBody): BaseResp<GuestOrderStateBean>

    /**
     * Returns the same FilmBuyBean type as buyMovie, but sends a different body to a different
     * order path.
     */
    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/buySingleItem")
    suspend fun buySingleItem(@Body body: BuyFilmCharyBody): BaseResp<FilmBuyBean>

    @DomainName("domainName")
    @POST("film-api/v2.1.2/usermovie/existsPurchase")
    suspend fun existsPurchase(@Body body: BuyFilmCharyOrderBody): BaseResp<BuyFilmCharyOrderBean>

    /**
     * Anonymous counterpart of buyVipProduct, with the same body and response types.
     */
    @DomainName("domainName")
    @POST("film-passport/v2.1.2/order/anonymousBuyVipProduct")
    suspend fun anonymousBuyVipProduct(@Body privilegeListRequest: RenewVipProductBodyBean): BaseResp<VipPurchaseProductRespBean>

    @DomainName("domainName")
    @POST("film-passport/v1.9.3/order/payRemind")
    suspend fun payRemind(): BaseResp<Boolean>

    /**
     * The map is serialized by the converter as a flat JSON object of string pairs, as with
     * getVipReport and upgradeRemind.
     */
    @DomainName("domainName")
    @POST("film-passport/v1.9.7/order/renewRemind")
    suspend fun renewRemind(@Body privilegeListRequest: HashMap<String, String>): BaseResp<RenewRemindBean>

    @DomainName("domainName")
    @POST("user-layer/v2.0.6/vr/vipReport")
    suspend fun getVipReport(@Body param: HashMap<String, String>): BaseResp<VipReportBean>

    /**
     * Goes to the user-layer service rather than film-passport or film-pay.
     */
    @DomainName("domainName")
    @POST("user-layer/v2.1.3/ac/vipPrice")
    suspend fun getVipPrice(@Body body: VipPriceBody): BaseResp<VipPriceBean>

    @DomainName("domainName")
    @POST("film-passport/v1.8.6/user/haveBuyVipHistory")
    suspend fun haveBoughtVipHistory(): BaseResp<Boolean>

    @DomainName("domainName")
    @POST("film-passport/v1.8.9/auditorder/notifyCount")
    suspend fun getAuditNotifyCount(): BaseResp<Int>

    @DomainName("domainName")
    @POST("film-passport/v2.1.3/user/buyVipTipContent")
    suspend fun getBuyVipTipContent(): BaseResp<BuyVipTipContentBean>

    @DomainName("domainName")
    @POST("film-passport/v2.1.3/order/buyMovie")
    suspend fun buyMovie(@Body body: FilmBuyBody): BaseResp<FilmBuyBean>

    /**
     * Retrofit repeats the parameter once per element, so listOf(3, 7) is sent as ids=3&ids=7, and
     * an empty list sends no ids at all.
     */
    @DomainName("domainName")
    @GET("film-passport/v1.9.3/passportConfig/get")
    suspend fun getPassportConfigs(@Query("ids") ids: List<Int>): BaseResp<List<VipPaySomeConfigListBean>>

    /**
     * Upgrade orders take their own body type, unlike buy and renew, which share
     * RenewVipProductBodyBean.
     */
    @DomainName("domainName")
    @POST("film-passport/v2.0.5/order/upgradeVipProduct")
    suspend fun upgradeVipProduct(@Body privilegeListRequest: UpgradeVipProductBodyBean): BaseResp<VipPurchaseProductRespBean>

    @DomainName("domainName")
    @POST("film-passport/v2.0.5/order/upgradeRemind")
    suspend fun upgradeRemind(@Body privilegeListRequest: HashMap<String, String>): BaseResp<UpgradeRemindBean>
}
