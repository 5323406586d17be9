/*
 * Routes remote configuration items into MMKV stores and bundles small shared helpers: toasts,
 * view background tweaks, time-unit conversion, argument checks and the file that persists
 * Facebook app events. The three dispatch methods take one ConfigItem at a time and switch on its
 * key. For some keys they store the item whole, for others only its value, and for the rest they
 * first reduce a JSON value to the entry that matches the build's channel. The ExoPlayer buffer
 * branches also set static fields in ConfigKeys, together with an init flag that tells other code
 * whether a bean was chosen. Persisted events follow a consume-once cycle: loading deletes the
 * file, so anything still pending must be saved again.
 */
package app.util3

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppUtils
import com.google.gson.Gson
import com.nornelix.base.BaseApplication
import com.nornelix.base.bean.AllCountryVipCountdownRemainDiscount
import com.nornelix.base.bean.AllCountryVipDiscountTip
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.ExoplayerBufferConfigBean
import com.nornelix.daqiandy.bean.RedeemCodeSalesBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ExoplayerBufferConfigBeanListType
import com.nornelix.daqiandy.config.ExoplayerBufferConfigListType
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.utils.AllCountryVipCountdownRemainDiscountListToken
import com.nornelix.daqiandy.utils.AllCountryVipDiscountTipListToken
import com.nornelix.daqiandy.utils.RegionUtils
import hg.e_2
import com.google.android.material.shape.MaterialShapeDrawable
import hg.l
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentSource
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeTable
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.GraphRequestBatch
import app.util3.f_2
import app.util3.t_2
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import pr.DeviceFeatureViewModel
import pr.ErrorHandlerSuspendStub
import pr.FilmLanguageViewModel
import pr.RenderThread

/**
 * Stateless except for the two volatile cache fields and pendingCount, so every helper can be
 * called statically from Java.
 */
object AppHelpers {
    
    @Volatile
    @JvmField
    var secondaryCache: h7.d_2? = null
    
    @Volatile
    @JvmField
    var primaryCache: h7.c_2? = null
    
    /**
     * Not volatile or synchronized; decrementPendingCount keeps it from going below zero but adds
     * no thread safety.
     */
    @JvmField
    var pendingCount = 0
    
    const val NO_VALUE = 0

    /**
     * Writes member and payment settings into VipConfig.mmkv under the same string as the item's
     * key. Most keys keep the whole ConfigItem as an object, while "paypal" and
     * "get_redeem_code_url" keep only the value text, with null stored as "". The two discount
     * keys keep only one discount picked for this build. Unknown keys fall to the empty else
     * branch and are dropped.
     */
    @JvmStatic
    fun dispatchMemberConfig(configItem: ConfigItem) {
        when (configItem.key) {
            "message_from_admin" -> AppHelper.putObjectValue(
                VipConfig.mmkv, "message_from_admin", configItem
            )

            "pay_page" -> AppHelper.putObjectValue(
                VipConfig.mmkv, "pay_page", configItem
            )

            "paypal" -> AppHelper.putStringValue(
                VipConfig.mmkv, "paypal", configItem.value ?: ""
            )

            "is_payment_channel_abort" -> AppHelper.putObjectValue(
                VipConfig.mmkv, "is_payment_channel_abort", configItem
            )

            "get_redeem_code_url" -> AppHelper.putStringValue(
                VipConfig.mmkv, "get_redeem_code_url", configItem.value ?: ""
            )

            "show_redeem_code_card" -> AppHelper.putObjectValue(
                VipConfig.mmkv, "show_redeem_code_card", configItem
            )

            "vip_all_country_discount_tip" -> {
                // The raw JSON is stored first, so it remains the saved value when no list entry
                // matches the selection below.
                AppHelper.putStringValue(
                    VipConfig.mmkv,
                    "vip_all_country_discount_tip",
                    configItem.value ?: ""
                )
                // The JSON is parsed into a list of tips, and the matching entry's discount then
                // replaces the raw value stored above.
                val pList = Gson().fromJson<List<AllCountryVipDiscountTip>>(
                    configItem.value ?: "", AllCountryVipDiscountTipListToken().type
                )
                try {
                    // Builds whose Umeng channel is in RegionUtils.pakistanSources take the "PakA"
                    // entry; every other build takes the "default" entry.
                    val sources =
                        RegionUtils.pakistanSources.contains(AppUtils.getUmengChannel(AppContextHelper.getApp()))
                    // Each matching entry overwrites the key, so with duplicate keys the last one
                    // in the list wins. For example, with [{key:"default", discount:D}] on a
                    // non-Pakistan channel, the key ends up holding D's text, and a null discount
                    // is stored as "0".
                    pList.forEach {
                        if (sources) {
                            //key取这个
                            if (it.key == "PakA") {
                                AppHelper.putStringValue(
                                    VipConfig.mmkv,
                                    "vip_all_country_discount_tip",
                                    it.discount?.toString() ?: "0"
                                )
                                AppHelper.logDebugXLog("vip_config -PakA- saveVipDiscountTip=${it.discount?.toString() ?: "0"}")
                            }
                        } else {
                            if (it.key == "default") {
                                AppHelper.putStringValue(
                                    VipConfig.mmkv,
                                    "vip_all_country_discount_tip",
                                    it.discount?.toString() ?: "0"
                                )
                                AppHelper.logDebugXLog("vip_config -PakA- saveVipDiscountTip=${it.discount?.toString() ?: "0"}")
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            "vip_all_country_countdown_remain_discount" -> {
                // Unlike the tip branch, nothing is written before the loop, so the previously
                // stored value stays in place when no entry matches.
                val pList = Gson().fromJson<List<AllCountryVipCountdownRemainDiscount>>(
                    configItem.value ?: "", AllCountryVipCountdownRemainDiscountListToken().type
                )
                try {
                    val sources =
                        RegionUtils.pakistanSources.contains(AppUtils.getUmengChannel(AppContextHelper.getApp()))

                    // Uses the same channel rule as the tip branch: "PakA" for Pakistan channels
                    // and "default" for the rest, with a null discount saved as "0".
                    pList.forEach {
                        if (sources) {
                            if (it.key == "PakA") { //key取这个
                                AppHelper.putStringValue(
                                    VipConfig.mmkv,
                                    "vip_all_country_countdown_remain_discount",
                                    it.discount?.toString() ?: "0"
                                )
                                AppHelper.logDebugXLog("vip_config -PakA- saveVipCountdownRemainTimesDiscount=${it.discount?.toString() ?: "0"}")
                            }
                        } else { //非巴基斯坦，取key=default，默认配置
                            if (it.key == "default") {
                                AppHelper.putStringValue(
                                    VipConfig.mmkv,
                                    "vip_all_country_countdown_remain_discount",
                                    it.discount?.toString() ?: "0"
                                )
                                AppHelper.logDebugXLog("vip_config -PakA- saveVipCountdownRemainTimesDiscount=${it.discount?.toString() ?: "0"}")
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            "contact_us" -> {
                AppHelper.putObjectValue(
                    VipConfig.mmkv, "contact_us", configItem
                )
            }

            "vip_premium_report_page" -> {
                AppHelper.putObjectValue(
                    VipConfig.mmkv, "vip_premium_report_page", configItem
                )
            }

            "vip_order_history_page" -> {
                AppHelper.putObjectValue(
                    VipConfig.mmkv, "vip_order_history_page", configItem
                )
            }

            else -> {}
        }
    }

    /**
     * Writes app-level settings into ConfigKeys.mmkv. Most keys store the whole item under a
     * ConfigKeys constant. The two ExoPlayer branches also pick a per-channel buffer bean and
     * publish it in static ConfigKeys fields. "feedback_tips_json" narrows a JSON object down to
     * one string before storing it.
     */
    @JvmStatic
    fun dispatchAppConfig(configItem: ConfigItem) {
        when (configItem.key) {

            "fb_login" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.FB_LOGIN, configItem
                )
            }

            "exoplayer_buffer_wifi_config" -> {
                AppHelper.logDebugXLog("getExoplayerBufferConfig save ${configItem.value}")
                // The flag is cleared before parsing. It ends up true only if a bean is chosen, so
                // an empty value or a parse error leaves it false, and other code can treat the
                // Wi-Fi config as unset.
                ConfigKeys.mExoplayerBufferConfigWifiInit = false
                // A null or empty value skips parsing, and mExoplayerBufferConfigBeanWifi keeps
                // whatever it held before.
                if (configItem.value?.isNotEmpty() == true) {
                    try {
                        val type = ExoplayerBufferConfigListType().type
                        val exoplayerBufferConfigList = Gson().fromJson<ArrayList<ExoplayerBufferConfigBean>>(
                            configItem.value, type
                        )
                        val size = exoplayerBufferConfigList.size
                        AppHelper.logDebugXLog("getExoplayerBufferConfig  $exoplayerBufferConfigList  $size")
                        var defaultBean: ExoplayerBufferConfigBean? = null
                        var bean: ExoplayerBufferConfigBean? = null
                        val currentChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
                        // A single pass records both the "default" entry and the entry whose
                        // channel equals this build's Umeng channel. Both comparisons are
                        // case-sensitive, and a later duplicate replaces an earlier one.
                        exoplayerBufferConfigList.forEach {
                            if (it.channel.equals("default", ignoreCase = false)) {
                                AppHelper.logDebugXLog("getExoplayerBufferConfig  default  $it")
                                defaultBean = it
                            }
                            if (it.channel.equals(currentChannel, ignoreCase = false)) {
                                AppHelper.logDebugXLog("getExoplayerBufferConfig  $currentChannel  $it")
                                bean = it
                            }
                        }
                        // The channel match takes priority. For example, with entries for
                        // "default" and for the current channel, the channel entry is used, and
                        // with only "default" that entry is used. With neither, the bean is null
                        // and the flag stays false.
                        val exoplayerBufferConfigBean = bean ?: defaultBean
                        ConfigKeys.mExoplayerBufferConfigBeanWifi = exoplayerBufferConfigBean
                        if (exoplayerBufferConfigBean != null) {
                            ConfigKeys.mExoplayerBufferConfigWifiInit = true
                        }
                        AppHelper.logDebugXLog("getExoplayerBufferConfig  exoplayerBufferConfigBean $exoplayerBufferConfigBean")
                        // The chosen bean is saved as JSON. A null bean is serialized as well, so
                        // the stored text reflects that no entry applied.
                        AppHelper.putStringValue(
                            ConfigKeys.mmkv,
                            "exoplayer_buffer_wifi_config",
                            Gson().toJson(ConfigKeys.mExoplayerBufferConfigBeanWifi),
                        )
                    } catch (e: Exception) {
                        // Any parsing or lookup failure is only logged, leaving the init flag
                        // false.
                        AppHelper.logDebugXLogPair("getExoplayerBufferConfig", "e=${e.localizedMessage} ")
                    }
                }
            }

            "exoplayer_buffer_phone_config" -> {
                AppHelper.logDebugXLog("getExoplayerBufferConfig save ${configItem.value}")
                // This follows the Wi-Fi branch step for step but writes the phone fields and key
                // and parses with its own list type token.
                ConfigKeys.mExoplayerBufferConfigPhoneInit = false
                if (configItem.value?.isNotEmpty() == true) {
                    try {
                        val type = ExoplayerBufferConfigBeanListType().type
                        val exoplayerBufferConfigList = Gson().fromJson<ArrayList<ExoplayerBufferConfigBean>>(
                            configItem.value, type
                        )
                        val size = exoplayerBufferConfigList.size
                        AppHelper.logDebugXLog("getExoplayerBufferConfig  $exoplayerBufferConfigList  $size")
                        var defaultBean: ExoplayerBufferConfigBean? = null
                        var bean: ExoplayerBufferConfigBean? = null
                        val currentChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())

                        exoplayerBufferConfigList.forEach {
                            if (it.channel.equals("default", ignoreCase = false)) {
                                AppHelper.logDebugXLog("getExoplayerBufferConfig  default  $it")
                                defaultBean = it
                            }
                            if (it.channel.equals(currentChannel, ignoreCase = false)) {
                                AppHelper.logDebugXLog("getExoplayerBufferConfig  $currentChannel  $it")
                                bean = it
                            }
                        }
                        val exoplayerPhoneBufferConfigBean = bean ?: defaultBean
                        ConfigKeys.mExoplayerBufferConfigBeanPhone = exoplayerPhoneBufferConfigBean
                        if (exoplayerPhoneBufferConfigBean != null) {
                            ConfigKeys.mExoplayerBufferConfigPhoneInit = true
                        }
                        AppHelper.logDebugXLog("getExoplayerBufferConfig  exoplayerPhoneBufferConfigBean $exoplayerPhoneBufferConfigBean")
                        AppHelper.putStringValue(
                            ConfigKeys.mmkv,
                            "exoplayer_buffer_phone_config",
                            Gson().toJson(ConfigKeys.mExoplayerBufferConfigBeanPhone),
                        )
                    } catch (e: Exception) {
                        AppHelper.logDebugXLogPair("getExoplayerBufferConfig", "e=${e.localizedMessage} ")
                    }
                }
            }

            "configs_live_animation" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.LIVE_ANIMATION, configItem
                )
            }

            "feedback_tips_json" -> {
                // The value must be a JSON object whose keys are channel names or "default".
                val appIdCache = JSONObject(configItem.value)

                // The channel here comes from the UMENG_CHANNEL manifest meta-data rather than
                // from AppUtils.getUmengChannel, which the other branches use.
                val channel = AppUtils.getMetaDataString(
                    AppContextHelper.getApp(),
                    "UMENG_CHANNEL"
                )

                // A key equal to the channel or to "default" replaces the item's value with that
                // key's string. If neither key is present, the item is stored with its original
                // JSON text.
                appIdCache.keys().forEach {
                    if (it == channel) {
                        configItem.value = appIdCache.getString(it)
                    } else if (it == "default") {
                        configItem.value = appIdCache.getString(it)
                    }
                }

                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.FEED_BACK_TIPS, configItem
                )
            }

            "rewards_center" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.REWARDS_CENTER, configItem
                )
            }

            "qa" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.QA, configItem
                )
            }

            else -> {}
        }
    }

    /**
     * Stores each share-related item whole under its ConfigKeys constant in ConfigKeys.mmkv; any
     * other key is ignored.
     */
    @JvmStatic
    fun dispatchShareConfig(configItem: ConfigItem) {
        when (configItem.key) {
            "shareApp" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_APP, configItem
                )
            }

            "shareFilm" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_FILM, configItem
                )
            }

            "shareActor" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_ACTOR, configItem
                )
            }

            "shareCategory" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_CATEGORY, configItem
                )
            }

            "short_movie_unlock" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHORT_MOVIE_UNLOCK_SHARE, configItem
                )
            }

            "share_film_unlock" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.FILM_UNLOCK_SHARE, configItem
                )
            }

            "share_tv_channel" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_TV_CHANNEL, configItem
                )
            }

            "share_tv_schedule" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_TV_SCHEDULE, configItem
                )
            }

            "share_tv_video" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_TV_VIDEO, configItem
                )
            }

            "share_movie_guess" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_MOVIE_GUESS, configItem
                )
            }

            "share_movie_short" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_MOVIE_SHORT, configItem
                )
            }

            "share_express_details" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHARE_EXPRESS_DETAIL, configItem
                )
            }

            "short_cricket_detail" -> {
                AppHelper.putObjectValue(
                    ConfigKeys.mmkv, ConfigKeys.SHORT_CRICKET_DETAIL, configItem
                )
            }

            else -> {}
        }
    }

    @JvmStatic
    fun createLogger(i: Int): xb.SdkLogger {
        // Input 1 builds an e_2, while 0 and every other value build an l, so an out-of-range
        // input still returns a logger.
        return when (i) {
            0 -> {
                l()
            }

            1 -> {
                e_2()
            }

            else -> {
                l()
            }
        }
    }

    @JvmStatic
    fun decrementPendingCount() {
        // The guard keeps the counter at zero or above, so extra calls when nothing is pending do
        // nothing.
        if (pendingCount > 0) {
            pendingCount--
        }
    }

    /**
     * 获取描述日志等级的字符串
     *
     * @param logLevel the log level
     * @return 日志等级的字符串
     */
    @JvmStatic
    fun getLogLevelName(logLevel: Int): String {
        // android.util.Log levels run from VERBOSE (2) to ERROR (6). A level below VERBOSE is
        // shown by its distance under it, so 1 becomes "V-1". A level above ERROR is shown by its
        // distance over it, so ASSERT (7) becomes "E+1".
        return when (logLevel) {
            VERBOSE -> "V"
            DEBUG -> "D"
            INFO -> "I"
            WARN -> "W"
            ERROR -> "E"
            else -> if (logLevel < VERBOSE) {
                "V-${VERBOSE - logLevel}"
            } else {
                "E+${logLevel - ERROR}"
            }
        }
    }

    /**
     * 必须调用sdkInitialize,用来判断当前是否初始化
     *
     * @throws FacebookSdkNotInitializedException The SDK has not been initialized
     */
    @JvmStatic
    fun checkSdkInitialized() {
        // Callers that need the SDK call this first so they fail fast with a clear message instead
        // of failing later inside the SDK.
        if (!FacebookSdk.isInitialized()) {
            throw FacebookSdkNotInitializedException(
                "The SDK has not been initialized, make sure " +
                        "to call FacebookSdk.sdkInitialize() first."
            )
        }
    }

    /**
     * Only a MaterialShapeDrawable background is changed; any other background, or none, leaves
     * the view unchanged.
     */
    @JvmStatic
    fun setBackgroundRadius(viewGroup: ViewGroup, radiusPixel: Float) {
        (viewGroup.background as? MaterialShapeDrawable)?.setCornerSize(radiusPixel)
    }

    /**
     * A background that is not a MaterialShapeDrawable is skipped, so the elevation walk runs only
     * for shape drawables.
     */
    @JvmStatic
    fun updateBackgroundElevation(viewGroup: ViewGroup) {
        (viewGroup.background as? MaterialShapeDrawable)?.let {
            updateElevationOffset(
                viewGroup, it
            )
        }
    }

    /**
     * Sums the elevation of all parent views and stores it on the drawable's state.
     */
    @JvmStatic
    fun updateElevationOffset(view: View, drawable: MaterialShapeDrawable) {
        // When elevation overlay is disabled, the ancestor walk is skipped entirely and the stored
        // elevation is left as it was.
        if (drawable.isElevationOverlayEnabled) {
            var parent = view.parent
            var totalElevation = 0f
            // The walk stops at the first parent that is not a View, such as the root's
            // ViewParent. For example, ancestors with elevations 4 and 2 give a total of 6.
            while (parent is View) {
                // The elevation is added for every ancestor, not only the direct parent.
                totalElevation += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            // The drawable updates itself only when the total differs from the stored value,
            // which avoids repeated work when nothing changed.
            drawable.setParentAbsoluteElevation(totalElevation)
        }
    }

    /**
     * Wraps only the name. The type parameter is fixed by the caller and is not checked here.
     */
    @JvmStatic
    fun <T> createPreferencesKey(name: String): androidx.datastore.preferences.core.TypedPreferencesKey<T> {
        return androidx.datastore.preferences.core.TypedPreferencesKey(name)
    }

    @JvmStatic
    fun containsPackageFragment(
        provider: PackageFragmentSource, fqName: ur.c_2
    ): Boolean {
        return provider.isEmpty(fqName)
    }
    
    @JvmStatic
    fun collectPackageFragments(provider: PackageFragmentSource, fqName: ur.c_2, unit: ArrayList<Any>) {
        provider.collectPackageFragments(fqName, unit)
    }
    
    /**
     * Returns a new list filled by the provider, so callers get their own list rather than a
     * shared one.
     */
    @JvmStatic
    fun getPackageFragments(provider: PackageFragmentSource, fqName: ur.c_2): ArrayList<Any> {
        return ArrayList<Any>().also { result ->
            collectPackageFragments(provider, fqName, result)
        }
    }
    
    /**
     * The direct value on the type is preferred. The typeTable lookup is used only when the first
     * check fails and the second passes, and null is returned when neither passes.
     */
    @JvmStatic
    fun getExpandedType(type: DeviceFeatureViewModel, typeTable: TypeTable): DeviceFeatureViewModel? {
        if (type.d0()) {
            return type.Q()
        } else if (type.e0()) {
            return typeTable.get(type.R())
        } else {
            return null
        }
    }

    /**
     * This follows getExpandedType's order: the value held on the function comes first, then the
     * typeTable entry, and null when neither check passes.
     */
    @JvmStatic
    fun getReceiverType(function: FilmLanguageViewModel, typeTable: TypeTable): DeviceFeatureViewModel? {
        if (function.b0()) {
            return function.Q()
        }
        if (function.c0()) {
            return typeTable.get(function.R())
        }
        return null
    }

    /**
     * Unlike the nullable getters, this throws IllegalStateException when neither source is
     * present, so callers must only use it on properties that carry a type.
     */
    @JvmStatic
    fun getPropertyType(property: RenderThread, typeTable: TypeTable): DeviceFeatureViewModel {
        if (property.c0()) {
            return property.R()
        }
        if (property.d0()) {
            return typeTable.get(property.S())
        }
        throw IllegalStateException("No returnType in ProtoBuf.Property")
    }
    
    /**
     * Same two-step resolution as getPropertyType for a function, and it also throws when neither
     * check passes.
     */
    @JvmStatic
    fun getReturnType2(function: FilmLanguageViewModel, typeTable: TypeTable): DeviceFeatureViewModel {
        if (function.d0()) {
            return function.S()
        }
        if (function.e0()) {
            return typeTable.get(function.T())
        }
        throw IllegalStateException("No returnType in ProtoBuf.Function")
    }
    
    /**
     * Same two-step resolution for a value parameter, throwing when neither check passes.
     */
    @JvmStatic
    fun valueParameterType(parameter: ErrorHandlerSuspendStub, typeTable: TypeTable): DeviceFeatureViewModel {
        if (parameter.F()) {
            return parameter.z()
        }
        if (parameter.G()) {
            return typeTable.get(parameter.A())
        }
        throw IllegalStateException("No type in ProtoBuf.ValueParameter")
    }
    
    @JvmStatic
    fun convertDoubleDuration(sourceDuration: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // TimeUnit.convert truncates, so the factor is the whole number of target units in one
        // source unit, and it is 0 when the target unit is the coarser one.
        val factor = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        // For example, 1.5 SECONDS to MILLISECONDS has a factor of 1000 and gives 1500.0. Going
        // from 1500 MILLISECONDS to SECONDS, the factor is 0, so the value is divided by 1000 and
        // gives 1.5 with its fraction kept.
        return if (factor > 0) sourceDuration * factor
        else sourceDuration / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }
    
    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on
     * overflow. For example, 1999 MILLISECONDS becomes 1 SECONDS.
     */
    @JvmStatic
    fun convertLongUnits(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }
    
    /**
     * Behaves exactly like convertLongUnits, with the same truncation and saturation.
     */
    @JvmStatic
    fun convertLongDuration(sourceDuration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(sourceDuration, sourceUnit.toTimeUnit())
    }
    
    /**
     * With no extra arguments the result is i itself. For example, maxOf(3, 7, 5) scans 7 and then
     * 5 and returns 7.
     */
    @JvmStatic
    fun maxOf(i: Int, vararg ints: Int): Int {
        var maxValue = i
        for (value in ints) {
            if (maxValue < value) maxValue = value
        }
        return maxValue
    }
    
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
        return when {
            // The identity check comes first, so two nulls, or the same object, compare as equal
            // without calling compareTo.
            a === b -> 0
            // Null sorts before any value, so compareNullable(null, 5) is -1 and
            // compareNullable(5, null) is 1.
            a == null -> -1
            b == null -> 1
            else -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
        }
    }
    
    /**
     * Acts only when the group is "redeemCodeSales" and the key is "sitePageConfig", both compared
     * case-sensitively. It builds the sale and info page URLs and stores them in VipConfig.mmkv.
     */
    @JvmStatic
    fun saveRedeemCodeSalesConfig(configItem: ConfigItem) {
        if (configItem.group.equals("redeemCodeSales", ignoreCase = false)) {
            if (configItem.key.equals("sitePageConfig", ignoreCase = false)) {
                try {
                    AppHelper.logDebugXLogPair("ProjectDictionaryConfigUtil", "save ${configItem.key}")
                    val redeemCodeSalesBean = Gson().fromJson(configItem.value, RedeemCodeSalesBean::class.java)
                    // Without a site nothing is saved. Each page URL is saved only when its own
                    // path is present, so one can be stored without the other.
                    redeemCodeSalesBean.site?.let { site ->
                        redeemCodeSalesBean.salePage?.let { salePage ->
                            val salesRedeemSalePage = site + salePage
                            val language = HttpPrefs.getLanguage()
                            // The page path may contain the placeholder "#locale". For example,
                            // site "S/" with salePage "#locale/buy" and language value "en" gives
                            // "S/en/buy".
                            val url = salesRedeemSalePage.replace("#locale", language?.value.toString())
                            AppHelper.logDebugXLogPair("VipConfig", "saveSalesRedeemSaleUrl = $url")
                            AppHelper.putStringValue(VipConfig.mmkv, "salesRedeemSalePage", url)
                        }
                        redeemCodeSalesBean.infoPage?.let { infoPage ->
                            val salesRedeemInfoPage = site + infoPage
                            val language = HttpPrefs.getLanguage()
                            val url = salesRedeemInfoPage.replace("#locale", language?.value.toString())
                            AppHelper.putStringValue(VipConfig.mmkv, "salesRedeemInfoPage", url)
                            AppHelper.logDebugXLogPair("VipConfig", "saveSalesRedeemInfoUrl = $url")
                        }
                    }
                } catch (e: Exception) {
                    AppHelper.logDebugXLogPair("ProjectDictionaryConfigUtil", "${configItem.key} e:${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * 显示toast
     */
    @JvmStatic
    fun Int.showToast(context: Context?) {
        // A null context shows nothing. The string resource is resolved through the context that
        // was passed in.
        context?.let {
            AppUtils.showCenterToast(it, it.getString(this))
        }
    }

    /**
     * The toast appears only while the fragment is attached, so a null or detached fragment does
     * nothing. The text and toast use the application instance rather than the fragment's own
     * context.
     */
    @JvmStatic
    fun Fragment?.showFragmentToast(resId: Int) {
        if (this?.isAdded == true) {
            val ctx = BaseApplication.instance
            AppUtils.showCenterToast(ctx, ctx.getString(resId))
        }
    }

    /**
     * Two guards apply: the fragment must be added, and the text must be neither null nor empty.
     */
    @JvmStatic
    fun Fragment?.showFragmentMessage(text: String?) {
        if (this?.isAdded == true) {
            val ctx = BaseApplication.instance
            if (!text.isNullOrEmpty()) AppUtils.showCenterToast(ctx, text)
        }
    }

    /**
     * Returns null when the fragment is null and Unit otherwise, even when no toast is shown, so
     * Java callers can tell the two cases apart.
     */
    @JvmStatic
    fun Fragment?.showFragmentMessageResult(text: String?): Unit? = this?.let { fragment ->
        if (fragment.isAdded) {
            val ctx = BaseApplication.instance
            if (!text.isNullOrEmpty()) AppUtils.showCenterToast(ctx, text)
        }
    }

    /**
     * There is no null guard, so the context must be valid; the string id is resolved through it.
     */
    @JvmStatic
    fun Int.showToastDirect(context: Context) {
        AppUtils.showCenterToast(context, context.getString(this))
    }

    @JvmStatic
    fun Context?.showMessageDirect(text: String?) {
        if (this != null) {
            if (!text.isNullOrEmpty()) {
                AppUtils.showCenterToast(this, text)
            }
        }
    }

    /**
     * Behaves the same as showFragmentToast: the toast uses the application context and only
     * appears while the fragment is added.
     */
    @JvmStatic
    fun Fragment?.showFragmentToastDirect(resId: Int) {
        if (this?.isAdded == true) {
            val ctx = BaseApplication.instance
            AppUtils.showCenterToast(ctx, ctx.getString(resId))
        }
    }

    @JvmStatic
    fun Context.getColorInfo(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    /**
     * AppCompatResources can also inflate vector drawables on API levels where the framework call
     * cannot.
     */
    @JvmStatic
    fun Context.getDrawableFromRes(res: Int): Drawable? {
        return AppCompatResources.getDrawable(this, res)
    }

    @JvmStatic
    fun String?.requireNotNullOrEmpty(name: String?) {
        // A length check of zero or less covers the empty string, so both null and "" throw
        // IllegalArgumentException.
        if (this == null || this.length <= 0) {
            throw IllegalArgumentException(
                "Argument '$name' cannot be null or empty"
            )
        }
    }

    @JvmStatic
    fun GraphRequestBatch.requireNoNullRequests() {
        // Nulls are checked before emptiness, so a batch holding a null fails with
        // NullPointerException and an empty batch fails with IllegalArgumentException.
        for (request in this) {
            if (request == null) {
                throw NullPointerException("Container 'requests' cannot contain null values")
            }
        }
        if (this.isEmpty()) {
            throw IllegalArgumentException("Container 'requests' cannot be empty")
        }
    }

    @JvmStatic
    fun String.requireNotEmpty(name: String?) {
        if (this.length <= 0) {
            throw IllegalArgumentException(
                "Argument '$name' cannot be empty"
            )
        }
    }


    // The same toasts with the receiver passed first, as the screens call them.
    @JvmStatic
    @JvmName("showFragmentMessageOf")
    fun showFragmentMessage(fragment: Fragment?, text: String?) = fragment.showFragmentMessage(text)

    /** [showFragmentMessage] under the name the permission handlers call: a toast of non-empty text while the fragment is added. */
    @JvmStatic
    fun showFragmentToastIfNotEmpty(fragment: Fragment?, text: String?) = fragment.showFragmentMessage(text)

    /**
     * The Java-facing name avoids a clash with the extension function of the same Kotlin name and
     * passes its Unit? result through unchanged.
     */
    @JvmStatic
    @JvmName("showFragmentMessageResultOf")
    fun showFragmentMessageResult(fragment: Fragment?, text: String?) = fragment.showFragmentMessageResult(text)

    @JvmStatic
    @JvmName("showFragmentToastOf")
    fun showFragmentToast(fragment: Fragment?, resId: Int) = fragment.showFragmentToast(resId)

    @JvmName("getDrawableFromResOf")
    fun getDrawableFromRes(context: Context?, res: Int): Drawable? = context?.getDrawableFromRes(res)

    @JvmStatic
    @JvmName("showToastDirectOf")
    fun showToastDirect(resId: Int, context: Context) = resId.showToastDirect(context)

    /**
     * Delegates to the unguarded showToastDirect rather than the null-checking Int.showToast,
     * which is why the context is declared non-null.
     */
    @JvmStatic
    @JvmName("showToastOf")
    fun showToast(resId: Int, context: Context) = resId.showToastDirect(context)

    @JvmStatic
    fun showToastDirectIfNotEmpty(context: Context?, text: String?) = context.showMessageDirect(text)

    /**
     * Returns null only for a null context; otherwise Unit, whether or not a toast was shown.
     */
    @JvmStatic
    fun showToastIfNotEmpty(context: Context?, text: String?): Unit? = context?.let { ctx ->
        if (!text.isNullOrEmpty()) {
            AppUtils.showCenterToast(ctx, text)
        }
    }

    /**
     * Serializes the receiver into the app's private "AppEventsLogger.persistedevents" file, and
     * use closes the stream whether the write succeeds or fails.
     */
    @JvmStatic
    fun t_2.savePersistedEvents() {
        val context: Context = FacebookSdk.getApplicationContext()
        try {
            ObjectOutputStream(
                BufferedOutputStream(
                    context.openFileOutput(
                        "AppEventsLogger.persistedevents", Context.MODE_PRIVATE
                    )
                )
            ).use { ostream ->
                ostream.writeObject(this)
            }
        } catch (e: IOException) {
            // After a failed write the file is deleted, so loadPersistedEvents never reads a
            // partly written file. Errors during the delete are ignored.
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (ignored: Exception) {
            }
        }
    }
    
    @JvmStatic
    @Synchronized
    fun loadPersistedEvents(): t_2 {
        val context: Context = FacebookSdk.getApplicationContext()
        var persistedEvents: t_2? = null
        try {
            // A missing file, an I/O error or an unknown class falls through to the catches, and
            // persistedEvents stays null.
            f_2(BufferedInputStream(context.openFileInput("AppEventsLogger.persistedevents"))).use { inStream ->
                persistedEvents = inStream.readObject() as t_2
            }
        } catch (e: IOException) {
            // if there is any problem, fall through and we'll create a blank PersistedEvents.
        } catch (e: ClassNotFoundException) {
            // if there is any problem, fall through and we'll create a blank PersistedEvents.
        } finally {
            // The finally block deletes the file whatever the read's outcome, so each stored batch
            // is returned at most once and must be saved again if it is still needed.
            try {
                context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
            } catch (ignored: Exception) {
            }
        }
        // When nothing could be read, a new t_2 is returned, so callers never receive null.
        return persistedEvents ?: t_2()
    }
    
    /**
     * Exposes CommonPopupManager's shared instance under a plain static name for Java callers.
     */
    @JvmStatic
    fun getInstance(): CommonPopupManager {
        return CommonPopupManager.instance
    }
    
}
