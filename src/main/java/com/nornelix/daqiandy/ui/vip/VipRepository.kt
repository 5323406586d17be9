/*
 * Wraps VipApi endpoints for VIP, payment, redeem-code and film-purchase requests in suspend
 * methods that return ApiResult values. One VipApi instance is created when the repository is
 * constructed, and every method uses it. Each method evaluates its VipApi call first and passes
 * the returned value to executeResp, inherited from BaseRepository, so anything thrown while
 * making that call leaves the method before executeResp is reached. Only a few methods do more
 * than forward: fetchChannel fills in its own arguments, getVipSellPageInfoNoLogin wraps its
 * argument in a body object, and fetchPermissions delegates to getVipPermissionList. The class
 * holds no state besides the VipApi field and puts no order on its calls.
 */
package com.nornelix.daqiandy.ui.vip

import config.AppConfig
import common.ChannelConfig
import app.logging2.AppHelper
import app.network.VipApi
import com.nornelix.base.BaseRepository
import com.nornelix.base.ApiResult
import com.nornelix.daqiandy.bean.BuyFilmCharyOrderBean
import com.nornelix.daqiandy.bean.FilmBuyBean
import com.nornelix.daqiandy.bean.GuestOrderStateBean
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.PayPageBean
import com.nornelix.daqiandy.bean.PremiumFilmBean
import com.nornelix.daqiandy.bean.RenewRemindBean
import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.base.bean.VipInfo
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPayOrderStatusBean
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.bean.VipPriceBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipRedeemCodeBean
import com.nornelix.daqiandy.bean.VipRedeemCodeGroupConfigurationBean
import com.nornelix.daqiandy.bean.VipReportBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.RedeemCodeProductBean
import com.nornelix.daqiandy.bean.RenewVipProductBodyBean
import com.nornelix.daqiandy.bean.UpgradeVipProductBodyBean
import com.nornelix.daqiandy.bean.VipPayOrderStatusBodyBean
import com.nornelix.daqiandy.bean.VipPaymentChannelBodyBean
import com.nornelix.daqiandy.bean.VipRedeemCodeBodyBean
import com.nornelix.daqiandy.requestBody.ActivityVipOrderRequestBody
import com.nornelix.daqiandy.requestBody.BuyFilmCharyBody
import com.nornelix.daqiandy.requestBody.BuyFilmCharyOrderBody
import com.nornelix.daqiandy.requestBody.FilmBuyBody
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.requestBody.PageInfoUnLoginBody
import com.nornelix.daqiandy.requestBody.ShowEntryAndIsAgentBody
import com.nornelix.daqiandy.requestBody.VipPriceBody

import java.util.ArrayList
import java.util.HashMap

/**
 * Every method hands one VipApi call to executeResp and returns its result, typed as the data
 * that the endpoint returns.
 */
class VipRepository : BaseRepository() {

    init {
        // The configured base URL is read before the API service is created; the value itself is not used
        val baseUrl = AppConfig.baseUrl
    }

    /**
     * Created once per VipRepository from AppHelper.getInstance() and the VipApi interface, then
     * used by every method below; being a val, it is never reassigned.
     */
    val repository: VipApi =
        AppHelper.getInstance().create(VipApi::class.java)

    suspend fun showEntryAndIsAgent(showEntryAndIsAgentBody: ShowEntryAndIsAgentBody): ApiResult<ShowEntryAndIsAgentBean> {
        return executeResp(repository.showEntryAndIsAgent(showEntryAndIsAgentBody))
    }

    suspend fun upgradeVipProduct(upgradeVipProductBodyBean: UpgradeVipProductBodyBean): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.upgradeVipProduct(upgradeVipProductBodyBean))
    }

    /**
     * Builds both arguments itself, the channel name from ChannelConfig for the DqApplication
     * instance and the fixed value 1, so callers pass nothing. The endpoint called is isAgent, and
     * its data is a Boolean.
     */
    suspend fun fetchChannel(): ApiResult<Boolean> {
        return executeResp(repository.isAgent(
            // Resolves the application's channel name
            ChannelConfig.getChannel(DqApplication.getApp()), 1
        ))
    }

    /**
     * Sends itemCode as a bare string, while the logged-out variant below wraps the same value in
     * PageInfoUnLoginBody; both return VipPageInfoDetail.
     */
    suspend fun getVipSellPageInfo(itemCode: String): ApiResult<VipPageInfoDetail> {
        return executeResp(repository.getVipSellPageInfo(itemCode))
    }

    suspend fun getVipSellPageInfoNoLogin(itemCode: String): ApiResult<VipPageInfoDetail> {
        val pageInfoUnLoginBody = PageInfoUnLoginBody(itemCode)
        return executeResp(repository.getVipSellPageInfoNoLogin(pageInfoUnLoginBody))
    }

    /**
     * Takes a typed body, whereas getPaymentChannelList sends a string map to a separate endpoint;
     * both yield a list of VipPaymentChannelBean.
     */
    suspend fun getPaymentChannels(vipPaymentChannelBodyBean: VipPaymentChannelBodyBean): ApiResult<List<VipPaymentChannelBean>> {
        return executeResp(repository.getPaymentChannels(vipPaymentChannelBodyBean))
    }

    suspend fun getPaymentChannelList(hashMap: HashMap<String, String>): ApiResult<List<VipPaymentChannelBean>> {
        return executeResp(repository.getPaymentChannelList(hashMap))
    }

    /**
     * The data type is a nullable list, so callers have to handle null as well as an empty list.
     */
    suspend fun getRedeemCodeGroupConfigurations(vipPaymentChannelBodyBean: VipPaymentChannelBodyBean): ApiResult<List<VipRedeemCodeGroupConfigurationBean>?> {
        return executeResp(repository.getRedeemCodeGroupConfigurations(vipPaymentChannelBodyBean))
    }

    /**
     * activityVipOrder and createAnonymousActivityOrder take the same ActivityVipOrderRequestBody
     * and return the same VipPurchaseProductRespBean; only the VipApi endpoint differs.
     */
    suspend fun activityVipOrder(activityVipOrderRequestBody: ActivityVipOrderRequestBody): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.activityVipOrder(activityVipOrderRequestBody))
    }

    suspend fun createAnonymousActivityOrder(activityVipOrderRequestBody: ActivityVipOrderRequestBody): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.createAnonymousActivityOrder(activityVipOrderRequestBody))
    }

    /**
     * RenewVipProductBodyBean is shared by buyVipProduct, anonymousBuyVipProduct and
     * renewVipProduct, each calling its own endpoint, so a change to that bean affects all three
     * requests.
     */
    suspend fun buyVipProduct(renewVipProductBodyBean: RenewVipProductBodyBean): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.buyVipProduct(renewVipProductBodyBean))
    }

    suspend fun anonymousBuyVipProduct(renewVipProductBodyBean: RenewVipProductBodyBean): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.anonymousBuyVipProduct(renewVipProductBodyBean))
    }

    suspend fun existsPurchase(body: BuyFilmCharyOrderBody): ApiResult<BuyFilmCharyOrderBean> {
        return executeResp(repository.existsPurchase(body))
    }

    suspend fun checkGuestOrder(guestOrdersBody: GuestOrdersBody): ApiResult<GuestOrderStateBean> {
        return executeResp(repository.checkGuestOrder(guestOrdersBody))
    }

    suspend fun getUserVipInfo(): ApiResult<VipInfo> {
        return executeResp(repository.getUserVipInfo())
    }

    /**
     * The map is passed through as given; this class adds no entries, so callers supply every
     * parameter. The result is a PageBean of PremiumFilmBean.
     */
    suspend fun getPremiumMovies(hashMap: HashMap<String, String>): ApiResult<PageBean<PremiumFilmBean>> {
        return executeResp(repository.getPremiumMovies(hashMap))
    }

    suspend fun haveBoughtVipHistory(): ApiResult<Boolean> {
        return executeResp(repository.haveBoughtVipHistory())
    }

    suspend fun getAuditNotifyCount(): ApiResult<Int> {
        return executeResp(repository.getAuditNotifyCount())
    }

    /**
     * When source is omitted the default is forwarded unchanged; this endpoint differs from the
     * one getVipPermissionList calls, which takes no argument.
     */
    suspend fun getVipPermissions(source: String = ""): ApiResult<List<VipPermission>> {
        return executeResp(repository.getVipPermissions(source))
    }

    /** The VIP permission list, as the download and clarity checks fetch it. */
    suspend fun fetchPermissions(): ApiResult<List<VipPermission>> = getVipPermissionList()

    /**
     * fetchPermissions delegates here, so a change to this method also changes what that one
     * returns.
     */
    suspend fun getVipPermissionList(): ApiResult<List<VipPermission>> {
        return executeResp(repository.getVipPermissionList())
    }

    suspend fun getVipPrice(vipPriceBody: VipPriceBody): ApiResult<VipPriceBean> {
        return executeResp(repository.getVipPrice(vipPriceBody))
    }

    suspend fun getVipReport(hashMap: HashMap<String, String>): ApiResult<VipReportBean> {
        return executeResp(repository.getVipReport(hashMap))
    }

    suspend fun upgradeRemind(hashMap: HashMap<String, String>): ApiResult<UpgradeRemindBean> {
        return executeResp(repository.upgradeRemind(hashMap))
    }

    suspend fun renewRemind(hashMap: HashMap<String, String>): ApiResult<RenewRemindBean> {
        return executeResp(repository.renewRemind(hashMap))
    }

    /**
     * The list of Int values is sent as is, with no sorting or duplicate removal here.
     */
    suspend fun getPassportConfigs(list: ArrayList<Int>): ApiResult<List<VipPaySomeConfigListBean>> {
        return executeResp(repository.getPassportConfigs(list))
    }

    /**
     * queryOrderStatus and getPayStatus accept the same body and return VipPayOrderStatusBean, but
     * call different VipApi endpoints, so the two are not interchangeable.
     */
    suspend fun queryOrderStatus(vipPayOrderStatusBodyBean: VipPayOrderStatusBodyBean): ApiResult<VipPayOrderStatusBean> {
        return executeResp(repository.queryOrderStatus(vipPayOrderStatusBodyBean))
    }

    suspend fun getPayStatus(vipPayOrderStatusBodyBean: VipPayOrderStatusBodyBean): ApiResult<VipPayOrderStatusBean> {
        return executeResp(repository.getPayStatus(vipPayOrderStatusBodyBean))
    }

    /**
     * A null planGroupId is passed straight to VipApi, and the data is typed as a nullable
     * PayPageBean, so callers must allow for null.
     */
    suspend fun getPaymentType(planGroupId: String?): ApiResult<PayPageBean?> {
        return executeResp(repository.getPaymentType(planGroupId))
    }

    suspend fun payRemind(): ApiResult<Boolean> {
        return executeResp(repository.payRemind())
    }

    suspend fun redeemCodeAgentOrder(redeemCodeProductBean: RedeemCodeProductBean): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.redeemCodeAgentOrder(redeemCodeProductBean))
    }

    /**
     * Returns VipRedeemCodeBean, unlike redeemCodeAgentOrder above, which returns the
     * VipPurchaseProductRespBean shared with the buy methods.
     */
    suspend fun redeemVipCode(vipRedeemCodeBodyBean: VipRedeemCodeBodyBean): ApiResult<VipRedeemCodeBean> {
        return executeResp(repository.redeemVipCode(vipRedeemCodeBodyBean))
    }

    suspend fun renewVipProduct(renewVipProductBodyBean: RenewVipProductBodyBean): ApiResult<VipPurchaseProductRespBean> {
        return executeResp(repository.renewVipProduct(renewVipProductBodyBean))
    }

    /**
     * buySingleItem and buyMovie both yield FilmBuyBean but take different body types and call
     * different endpoints.
     */
    suspend fun buySingleItem(buyFilmCharyBody: BuyFilmCharyBody): ApiResult<FilmBuyBean> {
        return executeResp(repository.buySingleItem(buyFilmCharyBody))
    }

    suspend fun buyMovie(filmBuyBody: FilmBuyBody): ApiResult<FilmBuyBean> {
        return executeResp(repository.buyMovie(filmBuyBody))
    }
}
