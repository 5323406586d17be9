/*
 * Reads VIP, payment and contact settings from one multi-process MMKV store and turns stored
 * relative paths into full page URLs. The ConfigItem getters fetch an item, prefix a server base
 * from ServerUrlCache, fill or drop "#locale", add query parameters through Uri.Builder, and
 * return the item with its value replaced by the finished URL. They return null when their key is
 * absent. The payment extra config is parsed from stored JSON and kept in paymentExtraConfig once
 * found. Permission checks read a stored LocalVipPermissions list.
 */
package com.nornelix.daqiandy.member

import android.net.Uri
import androidx.media3.exoplayer.f_2
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.ContactUsH5InfoParams
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.VipPaySomeConfigListBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.utils.Base642
import com.tencent.mmkv.MMKV
import java.io.UnsupportedEncodingException
import java.util.concurrent.atomic.AtomicInteger
import app.logging2.AppHelper
import app.store.UserSession
import app.store.HttpPrefs.getLanguage
import app.support2.AppUtils

object VipConfig {

    /**
     * MULTI_PROCESS_MODE lets every process of the app read and write this same store.
     */
    val mmkv: MMKV = MMKV.mmkvWithID("AppConfig", MMKV.MULTI_PROCESS_MODE)

    /** [mmkv] under the name the purchase page's order-history action reads. */
    @JvmField
    val DEFAULT: MMKV = mmkv
    /**
     * hasPerDownloadPermission reads this key, not permissionsKey.
     */
    const val permissionListKey = "permission_list"
    const val permissionListAllKey = "permission_list_all"

    /** Where the fetched VIP permissions are kept; getVipPermissionValue reads them there. */
    const val permissionsKey = permissionListAllKey
    const val channelTipTimestampKey = "vip_channel_tip_timestamp"

    val currentIndex = AtomicInteger(-1) // 初始为 -1
    /**
     * Shared parser for getVipPaymentExtraConfig; getContactUs builds its own Gson instead.
     */
    val gson = Gson()

    /**
     * Filled by getVipPaymentExtraConfig and returned as-is on later calls once non-null.
     */
    var paymentExtraConfig: VipPaySomeConfigListBean? = null

    @JvmField
    var cachedPaymentExtraConfig: VipPaySomeConfigListBean? = null

    /**
     * Builds the contact page URL from the invite domain plus the stored "contact_us" path. It
     * then adds a key_info query parameter that carries channel, user, licence, version and guid
     * details as JSON, passed through c_2.t and Base64-encoded. Returns null when the key is
     * absent.
     */
    @JvmStatic
    fun getContactUs(licenseNumber: String?): ConfigItem? {
        val config = AppHelper.getObjectValue(mmkv, "contact_us", ConfigItem::class.java)
            ?: return null

        val defaultServer = ServerUrlCache.getCurrentServer()
        // Here "#locale" is removed outright, while the order history and pay page URLs put the
        // language in its place.
        val contactUs = (defaultServer.createInviteDomain() + config.value).replace("#locale", "")
        AppHelper.logDebugXLogPair("VipConfig", "getContactUs = $contactUs")
        val contactUsH5InfoParams = ContactUsH5InfoParams()
        val uri = Uri.parse(contactUs)

        val builder = uri.buildUpon()
        // 设置渠道
        contactUsH5InfoParams.channel = AppUtils.getUmengChannel(DqApplication.getApp())

        // 如果用户登录就设置用户相关的信息
        UserSession.getCurrentUser()?.let {
            contactUsH5InfoParams.userId = it.uid.toString()
            // vip is 1 for a valid membership and 0 without one.
            contactUsH5InfoParams.isVip = if (VipManager.lazyHolder.value.isVipValid()) 1 else 0
            contactUsH5InfoParams.userName = it.nickname
        }

        // A null licenseNumber leaves the field at its default instead of clearing it.
        licenseNumber?.let {
            contactUsH5InfoParams.licenseNumber = it
        }
        contactUsH5InfoParams.versionName = AppUtils.getVersionName(DqApplication.getApp())
        contactUsH5InfoParams.versionCode = AppUtils.getVersionCode(DqApplication.getApp())
        val guid = DqApplication.getApp().getGuid()
        // An empty guid is not sent, so guidId keeps its default.
        if (guid.isNotEmpty()) {
            contactUsH5InfoParams.guidId = guid
        }

        val json = Gson().toJson(contactUsH5InfoParams)
        AppHelper.logDebugXLogPair("VipConfig", json)
        // 加密参数后 Base64 编码
        val result = try {
            val encrypted = c_2.t(
                json.toByteArray(Charsets.UTF_8),
                "AES_KEY_PLACEHLD".toByteArray(Charsets.UTF_8),
                "AES_IV_PLACEHOLD".toByteArray(Charsets.UTF_8)
            )
            String(Base642.encode(encrypted))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("encrypt fail!", e)
        }
        AppHelper.logDebugXLogPair("VipConfig", result)
        // appendQueryParameter percent-encodes the value, so Base64 characters such as '+', '/'
        // and '=' arrive encoded.
        builder.appendQueryParameter("key_info", result)
        val result2 = builder.toString()
        AppHelper.logDebugXLogPair("VipConfig", result2)
        config.value = result2
        return config
    }

    /**
     * Returns the cached entry once one has been found. Otherwise it parses the
     * "vip_payment_extra_config" JSON list and keeps the entry with id 1. For example,
     * [{id:2},{id:1}] caches the second item, and if several entries have id 1 the last one wins.
     * A missing value parses to null and fails the !!; that failure and any malformed JSON are
     * swallowed, so the cache stays null and the next call reads storage again.
     */
    @JvmStatic
    fun getVipPaymentExtraConfig(): VipPaySomeConfigListBean? {
        if (paymentExtraConfig != null) {
            return paymentExtraConfig
        }
        try {
            val json = AppHelper.getStringValue(mmkv, "vip_payment_extra_config")
            gson.fromJson<List<VipPaySomeConfigListBean>>(json, VipPaymentExtraConfigType().type)!!.forEach {
                if (it.id == 1) {
                    paymentExtraConfig = it
                }
            }
        } catch (e: Exception) {
        }
        return paymentExtraConfig
    }

    // 获取销售兑换码跳转链接
    @JvmStatic
    fun getSalesRedeemInfoUrl(): String {
        // An empty stored value still goes through the builder, so the result holds only the c=f1
        // query. The catch yields "" only when parsing or building throws.
        val salesUrl = AppHelper.getStringValueOrDefault(mmkv, "salesRedeemInfoPage", "")

        return try {
            val uri = Uri.parse(salesUrl)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("c", "f1")
            AppHelper.logDebugXLogPair("VipConfig", "getSalesRedeemInfoUrl = $builder")
            builder.toString()
        } catch (e: Exception) {
            ""
        }
    }

    // 点击销售兑换码（购买）跳转链接
    @JvmStatic
    fun getUserBuyRedeemSaleUrl(): String {
        // Same steps as getSalesRedeemInfoUrl, using the "salesRedeemSalePage" key.
        val saleUrl = AppHelper.getStringValueOrDefault(mmkv, "salesRedeemSalePage", "")

        return try {
            val uri = Uri.parse(saleUrl)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("c", "f1")
            AppHelper.logDebugXLogPair("VipConfig", "getUserBuyRedeemSaleUrl = $builder")
            builder.toString()
        } catch (e: Exception) {
            ""
        }
    }



    /**
     * Combines the H5 base with the stored "vip_order_history_page" path, puts in the locale, and
     * adds c=f1.
     */
    @JvmStatic
    fun getVipOrderHistoryUrl(): ConfigItem? {
        val config = AppHelper.getObjectValue(mmkv, "vip_order_history_page", ConfigItem::class.java)
            ?: return null

        val defaultServer = ServerUrlCache.getCurrentServer()
        // With no language set, a path such as "/order/#locale/list" becomes
        // ".../order/en-US/list".
        val vipOrderHistory = (defaultServer.createH5Url() + config.value).replace("#locale", getLanguage()?.value ?: "en-US")

        return try {
            val uri = Uri.parse(vipOrderHistory)
            val builder = uri.buildUpon()
            builder.appendQueryParameter("c", "f1")
            config.value = builder.toString()
            AppHelper.logDebugXLogPair("VipConfig", "getVipOrderHistory = ${config.value}")
            config
        } catch (e: Exception) {
            // If building throws, the URL keeps its locale but has no c=f1 parameter.
            config.value = vipOrderHistory
            config
        }
    }

    @JvmStatic
    fun isPaymentChannelAbort(): Boolean {
        // A missing "is_payment_channel_abort" entry yields false.
        val config = AppHelper.getObjectValue(mmkv, "is_payment_channel_abort", ConfigItem::class.java)
            ?: return false
        return config.value.equals("false", ignoreCase = false)
    }

    /** The per-download permission (1009) under the name the download count check uses. */
    fun vipPerDownloadState(): Boolean = hasPerDownloadPermission()

    /**
     * Scans the list stored under permissionListKey for permission id 1009 and returns true only
     * if its value is 1. A missing list or a missing 1009 entry gives false, and with duplicate
     * 1009 entries the last one decides.
     */
    @JvmStatic
    fun hasPerDownloadPermission(): Boolean {
        val localVipPermissions = AppHelper.getObjectValue(mmkv, permissionListKey, LocalVipPermissions::class.java)
        var logStr = false
        localVipPermissions?.vipPermissions?.forEach {
            if (it.permissionsId == 1009) {
                logStr = it.permissionsValue == 1
            }
        }
        f_2.v("getVipPerDownloadState=====", logStr)
        return logStr
    }

    /**
     * Combines the H5 base with the stored "pay_page" path and puts in the locale, defaulting to
     * "en-US". It then adds a timestamp parameter and returns the item with the full URL as its
     * value.
     */
    @JvmStatic
    fun getPayPageUrl(): ConfigItem? {
        val config = AppHelper.getObjectValue(mmkv, "pay_page", ConfigItem::class.java)
            ?: return null
        val defaultServer = ServerUrlCache.getCurrentServer()
        var payPageUrl = defaultServer.createH5Url() + config.value
        payPageUrl = payPageUrl.replace("#locale", getLanguage()?.value ?: "en-US")
        config.value = payPageUrl

        val uri = Uri.parse(config.value)
        val builder = uri.buildUpon()
        // The timestamp is the number of whole ten-minute windows since the epoch. For example,
        // 1,800,000 ms through 2,399,999 ms all give "3", so the URL stays the same within each
        // window.
        builder.appendQueryParameter("timestamp", (System.currentTimeMillis() / (10 * 60 * 1000)).toString())
        config.value = builder.toString()
        return config
    }

    @JvmStatic
    fun saveHomePopupRemindPayTime(time: Long) {
        // Logged-out calls fall back to an empty uid, so they all write the bare
        // "home_popup_remind_pay" key, and each user gets a separate key.
        val userId = UserSession.getCurrentUser()?.uid ?: ""
        val key = "home_popup_remind_pay" + userId
        AppHelper.putLongValue(mmkv, key, time)
    }
}
