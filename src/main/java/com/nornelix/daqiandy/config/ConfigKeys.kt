package com.nornelix.daqiandy.config

import app.store.HttpPrefs
import app.support2.AppUtils
import com.google.gson.Gson
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.ExoplayerBufferConfigBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.MarqueeHistoryBean
import com.nornelix.daqiandy.bean.OperationHomeDialogLocalBean
import com.nornelix.daqiandy.bean.PendingContentLangEvent
import com.nornelix.daqiandy.bean.QuickPhoneStateBean
import com.tencent.mmkv.MMKV

/**
 * The app's configuration store: the keys it keeps in the "AppConfig" MMKV store, the server
 * config items saved there (agreements, share templates, schedule and rule pages...) and the
 * content-language preference. The store is reached under several names ([mmkv], [kv], [store],
 * [MMKV]...), all the same instance, so a value written under one is read under every other.
 */
object ConfigKeys {

    @JvmStatic
    val mmkv: MMKV by lazy { com.tencent.mmkv.MMKV.mmkvWithID("AppConfig", com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE) }

    @JvmStatic val kv: MMKV get() = mmkv
    @JvmStatic val store: MMKV get() = mmkv
    @JvmStatic val storage: MMKV get() = mmkv
    @JvmStatic val prefs: MMKV get() = mmkv
    @JvmStatic val configStore: MMKV get() = mmkv
    @JvmStatic val repository: MMKV get() = mmkv
    @JvmStatic val filedData: MMKV get() = mmkv
    @JvmStatic val mmkvId: MMKV get() = mmkv
    @JvmField val MMKV: MMKV = mmkv
    @JvmField val CONFIG: MMKV = mmkv
    @JvmField val CONFIG_STORE: MMKV = mmkv
    @JvmField val HTTP_CONFIG: MMKV = mmkv
    @JvmField val PREFS: MMKV = mmkv
    @JvmField val PREFS_NAME: MMKV = mmkv
    @JvmField val SP_ACCOUNT_NAME: MMKV = mmkv

    // Server config items, stored under their config keys.
    const val agreementSecrecyKey = "agreement-secrecy"
    const val secrecyKey = agreementSecrecyKey
    const val SECRECY_KEY = agreementSecrecyKey
    const val agreementUserKey = "agreement-user"
    const val userKey = agreementUserKey
    const val USER_KEY = agreementUserKey
    const val agreementLogoffKey = "agreement-logoff"
    const val introduceTvDownPathKey = "introduce_tv_down_path"
    const val helpUrl = introduceTvDownPathKey
    const val wifiDirectHelpKey = "wifi_direct_help"
    const val woolUserGroupKey = "woolUserGroup"
    const val WOOL_USER_GROUP_KEY = woolUserGroupKey
    const val matchCricketSchedulePageKey = "match_cricket_schedule_page"
    const val matchSoccerSchedulePageKey = "match_soccer_schedule_page"
    const val sportSwitchKey = "sport_switch_config"
    const val sportReportErrorKey = "sport_report_error"
    const val sportReportConfigKey = sportReportErrorKey
    const val SPORT_REPORT_ERROR_CONFIG = sportReportErrorKey
    const val vipCdnConfigKey = "vip_cdn_config"
    const val faceSwapKey = "face-swap"
    const val faceSwapConfigKey = faceSwapKey
    const val domainTestRuleKey = "domain_test_rule"
    const val hotTabIndexKey = "hot_tab_index"
    const val homeShortsShowKey = "home_shorts_show"
    const val configKey = "configs"
    const val FB_LOGIN = "fb_login"
    const val LIVE_ANIMATION = "configs_live_animation"
    const val FEED_BACK_TIPS = "feedback_tips_json"
    const val REWARDS_CENTER = "rewards_center"
    const val QA = "qa"
    const val SHARE_APP = "shareApp"
    const val SHARE_FILM = "shareFilm"
    const val SHARE_ACTOR = "shareActor"
    const val SHARE_CATEGORY = "shareCategory"
    const val SHORT_MOVIE_UNLOCK_SHARE = "short_movie_unlock"
    const val FILM_UNLOCK_SHARE = "share_film_unlock"
    const val SHARE_TV_CHANNEL = "share_tv_channel"
    const val SHARE_TV_SCHEDULE = "share_tv_schedule"
    const val SHARE_TV_VIDEO = "share_tv_video"
    const val SHARE_MOVIE_GUESS = "share_movie_guess"
    const val SHARE_MOVIE_SHORT = "share_movie_short"
    const val SHARE_EXPRESS_DETAIL = "share_express_details"
    const val SHORT_CRICKET_DETAIL = "short_cricket_detail"
    const val SHARE_CONFIG_KEY = "share_config"
    /** The help centre's page: the server's "qa" item, kept under [QA] by the start-up config. */
    const val HELP_CENTER_CONFIG = QA
    const val WEB_TAB_INDEX_KEY = "web_tab_index"
    const val SHOW_SHORT_TAB_KEY = "show_short_tab"
    private const val CRICKET_RULES = "cricket_rules"
    private const val SOCCER_RULES = "soccer_rules"
    private const val OPEN_BROWSER = "open_browser"
    private const val SUPPORT_URL = "support_url"
    private const val PREMIUM_WEB_URL = "premium_web_url"
    private const val AI_SEARCH = "ai_search"

    // Local flags and times.
    const val firstLaunchKey = "first_launch"
    const val clipboardDataKey = "clipboard_data"
    const val bannerKey = "splash_banner"
    const val splashDownloadKey = "splash_download"
    const val bottomLoginClosed = "bottom_login_closed"
    /** Set once the home screen's feature guide has been gone through; the login tip waits for it. */
    const val HOME_GUIDE_FINISHED = "home_guide_finished"
    /** How many times a home row's film may show before it moves to the back of its row. */
    const val HOME_EXPOSURE_LIMIT = "home_exposure_limit"
    /** The start-up config's name for [HOME_EXPOSURE_LIMIT] (config item category_movie_exposures_times). */
    const val categoryMovieExposuresTimesKey = HOME_EXPOSURE_LIMIT
    const val checkOrderLimitKey = "check_order_limit"
    const val adsEnableKey = "ads_enable"
    const val guestMode = "guest_mode"
    const val guestModelFlag = guestMode
    const val flagKey = "thread_check_flag"
    const val downloadFlagKey = "download_flag"
    const val downloadNewFlagKey = "download_new_flag"
    const val fcmTokenKey = "fcm_token_reported"
    const val tokenSentKey = "fcm_token_sent"
    const val notificationFlag = "notification_flag"
    const val gpInstallFlag = "gp_install_flag"
    const val lastTimeKey = "last_time"
    const val lastCheckKey = "last_check_time"
    const val lastUpdateKey = "last_update_time"
    const val updateKey = "update_shown"
    const val updateTipTimeKey = "update_tip_time"
    const val lastSendTimeKey = "get_code_time"
    const val KEY_GET_CODE_TIME = lastSendTimeKey
    const val sendTimeKey = "email_code_send_time"
    const val KEY_EMAIL_CODE_SEND_TIME = sendTimeKey
    const val KEY_PHONE_CODE_TIME = "phone_code_time"
    const val KEY_WHATSAPP_CODE_TIME = "whatsapp_code_time"
    const val logOffCodeTimeKey = "log_off_code_time"
    const val LOG_OFF_CODE_TIME = logOffCodeTimeKey
    const val SP_ACCOUNT_lastRequestResetPwdEmailTimestamp = "last_reset_pwd_email_time"
    const val SP_ACCOUNT_lastRequestResetPwdSmsTimestamp = "last_reset_pwd_sms_time"
    const val languagePreferenceKey = "language_prefer_shown"
    const val KEY_LANGUAGE_PREFER_SHOWN = languagePreferenceKey
    const val languageCheckedKey = "language_checked"
    const val singleLanguageKey = "single_language"
    const val marqueeHistoryKey = "marquee_history"
    const val quickPhoneStateKey = "quick_phone_state"
    const val KEY_APP_STAT = "app_stat"
    const val KEY_REGION_CHECK_TYPE = "region_check_type"
    const val KEY_FILM_DETAIL_ADS_SHOW_NUM = "film_detail_ads_show_num"
    const val KEY_MODIFY_ORDER_WEIGHT = "modify_order_weight"
    const val KEY_SHORT_PLAY_GUIDE = "short_play_guide"
    const val SOUND_MUTE_KEY = "sound_mute"
    const val PENDING_CONTENT_LANG_EVENTS = "pending_content_lang_events"
    const val normalRewardCountKey = "normal_reward_count"
    const val vipRewardCountKey = "vip_reward_count"
    const val vipPopupTimeKey = "vip_popup_time"
    const val vipSomeOnOffKey = "vip_some_on_off"
    const val userFilmPlayKey = "user_film_play"
    const val phoneLoginClickKey = "phone_login_click"
    const val whatsAppLoginClickKey = "whatsapp_login_click"
    private const val CONTENT_LANGUAGE = "content_language"
    private const val LOCAL_DIALOGS = "local_dialogs"
    private const val EXOPLAYER_BUFFER_WIFI = "exoplayer_buffer_wifi_config"
    private const val EXOPLAYER_BUFFER_PHONE = "exoplayer_buffer_phone_config"

    /** Keys of plain string settings. */
    object ConfigKey {
        const val KEY_REWARD_CENTER_CASH_WEB_URL = "reward_center_cash_web_url"
    }

    /** The operators (ISPs) that take part in the domain monitor test, and the hours it runs in. */
    class DomainMonitorConfig(val isp: List<String>?, val timeSegs: List<TimeSeg>? = null) {
        /** Hours of the day, start included and end excluded. */
        class TimeSeg(val start: Int?, val end: Int?)
    }

    // Player buffer settings parsed from the server config, kept for this process.
    var mExoplayerBufferConfigBeanWifi: ExoplayerBufferConfigBean? = null
    var mExoplayerBufferConfigBeanPhone: ExoplayerBufferConfigBean? = null
    var mExoplayerBufferConfigWifiInit = false
    var mExoplayerBufferConfigPhoneInit = false

    private fun item(key: String): ConfigItem? =
        mmkv.decodeString(key, null)?.let { Gson().fromJson(it, ConfigItem::class.java) }

    /** A stored item, or one with no value so that callers open nothing. */
    private fun itemOrEmpty(key: String): ConfigItem = item(key) ?: ConfigItem(null, null, null, key, null, null)

    @JvmStatic fun setStringValue(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    // Agreements.
    @JvmStatic fun getPrivacyAgreement() = item(SECRECY_KEY)
    @JvmStatic fun getPrivacyAgreementConfig() = item(SECRECY_KEY)
    @JvmStatic fun getPrivacyItem() = item(SECRECY_KEY)
    @JvmStatic fun privacyItem() = item(SECRECY_KEY)
    @JvmStatic fun privacyAgreementItem() = item(SECRECY_KEY)
    @JvmStatic fun privacyPolicy() = item(SECRECY_KEY)
    @JvmStatic fun getUserAgreement() = item(USER_KEY)
    @JvmStatic fun getServiceAgreement() = item(USER_KEY)
    @JvmStatic fun getServiceAgreementConfig() = item(USER_KEY)
    @JvmStatic fun getServiceItem() = item(USER_KEY)
    @JvmStatic fun serviceAgreementItem() = item(USER_KEY)
    @JvmStatic fun serviceTerms() = item(USER_KEY)
    @JvmStatic fun termsItem() = item(USER_KEY)

    // Share templates by share type.
    @JvmStatic fun getInstallShareConfig() = item(SHARE_APP)
    @JvmStatic fun getDetailShareConfig() = item(SHARE_FILM)
    @JvmStatic fun getActorShareConfig() = item(SHARE_ACTOR)
    @JvmStatic fun getCollectionShareConfig() = item(SHARE_CATEGORY)
    @JvmStatic fun getActivityShareConfig() = item(SHARE_CONFIG_KEY)
    @JvmStatic fun getWatchListShareConfig() = item(SHARE_MOVIE_GUESS)
    @JvmStatic fun getReelShareConfig() = item(SHARE_MOVIE_SHORT)
    @JvmStatic fun getTvDetailShareConfig() = item(SHARE_TV_CHANNEL)
    @JvmStatic fun getMatchShareConfig() = item(SHARE_TV_SCHEDULE)
    @JvmStatic fun getSportMatchShareConfig() = item(SHARE_TV_VIDEO)
    @JvmStatic fun getCricketDetailShareConfig() = item(SHORT_CRICKET_DETAIL)
    @JvmStatic fun getUnlockShareConfig() = item(FILM_UNLOCK_SHARE)
    @JvmStatic fun getShareUnlockConfig() = item(SHORT_MOVIE_UNLOCK_SHARE)
    @JvmStatic fun getShareUrlConfig() = item(SHARE_FILM)
    @JvmStatic fun getShareTypeConfig() = item(SHARE_FILM)
    @JvmStatic fun getShareTextConfig() = item(SHARE_MOVIE_SHORT)
    @JvmStatic fun getVideoExpressConfig() = item(SHARE_EXPRESS_DETAIL)

    // Pages and switches.
    @JvmStatic fun getRewardCenterConfig() = item(REWARDS_CENTER)
    @JvmStatic fun getConfigItem() = item(REWARDS_CENTER)
    @JvmStatic fun getBrowserItem() = item(OPEN_BROWSER)
    @JvmStatic fun getOpenBrowserConfig() = item(OPEN_BROWSER)
    @JvmStatic fun getLiveTvSportSwitch() = item(sportSwitchKey)
    @JvmStatic fun getLiveTvSportSwitchConfig() = item(sportSwitchKey)
    @JvmStatic fun liveTvSwitchItem() = item(sportSwitchKey)
    @JvmStatic fun getCricketScheduleConfig() = itemOrEmpty(matchCricketSchedulePageKey)
    @JvmStatic fun getFootballScheduleConfig() = itemOrEmpty(matchSoccerSchedulePageKey)
    @JvmStatic fun getCricketRulesConfig() = itemOrEmpty(CRICKET_RULES)
    @JvmStatic fun getSoccerRulesConfig() = itemOrEmpty(SOCCER_RULES)
    @JvmStatic fun getHelpUrl(): String? = item(wifiDirectHelpKey)?.value
    @JvmStatic fun getSupportUrl(): String? = item(SUPPORT_URL)?.value
    @JvmStatic fun getPremiumWebUrl(): String? = item(PREMIUM_WEB_URL)?.value
    /** The film-ticket campaign's page: the start's config keeps it as the share_fission group's shareFissionUrl. */
    @JvmStatic fun getExtraBenefitUrl(): String? = mmkv.decodeString("shareFissionUrl", null)

    /** The domain test rule saved from the server config, a JSON object. */
    @JvmStatic fun getDomainMonitorConfig(): DomainMonitorConfig? =
        mmkv.decodeString(domainTestRuleKey, null)?.let {
            runCatching { Gson().fromJson(it, DomainMonitorConfig::class.java) }.getOrNull()
        }

    /** AI search is on when the "ai_search" config item says "1" or "true". */
    @JvmStatic fun isAiSearchOpen(): Boolean = item(AI_SEARCH)?.value.let { it == "1" || it == "true" }

    @JvmStatic fun isAiSearchEnabled(): Boolean = isAiSearchOpen()

    val isAiSearchEnabled: Boolean?
        @JvmName("aiSearchEnabledValue") get() = isAiSearchOpen()

    /** The stored mute choice: 1 muted, 2 with sound, 0 when never chosen. */
    @JvmStatic fun getMuteStat(): Int = mmkv.decodeInt(SOUND_MUTE_KEY, 0)

    val muteState: Int
        @JvmName("muteStateValue") get() = getMuteStat()

    @JvmStatic fun getQuickPhoneState(): QuickPhoneStateBean? =
        mmkv.decodeString(quickPhoneStateKey, null)?.let { Gson().fromJson(it, QuickPhoneStateBean::class.java) }

    @JvmStatic fun getQuickPhoneStateBean() = getQuickPhoneState()

    @JvmStatic fun getMarqueeHistoryList(): List<MarqueeHistoryBean>? =
        mmkv.decodeString(marqueeHistoryKey, null)?.let { Gson().fromJson(it, MarqueeHistoryListType().type) }

    /** The home operation (recharge) dialogs shown, each with the time it was shown. */
    const val operationHomeDialogKey = "operation_home_dialog_list"

    @JvmStatic fun getLocalDialogs(): List<OperationHomeDialogLocalBean>? =
        mmkv.decodeString(operationHomeDialogKey, null)?.let { Gson().fromJson(it, OperationHomeDialogLocalBeanListType().type) }

    @JvmStatic fun saveLocalDialogs(list: MutableList<OperationHomeDialogLocalBean>) {
        mmkv.encode(operationHomeDialogKey, Gson().toJson(list))
    }

    /** Content-language events not sent yet; a new list when none are stored. */
    @JvmStatic fun getPendingContentLangEvents(): ArrayList<PendingContentLangEvent> =
        mmkv.decodeString(PENDING_CONTENT_LANG_EVENTS, null)
            ?.let { Gson().fromJson<ArrayList<PendingContentLangEvent>>(it, PendingContentLangEventListType().type) }
            ?: ArrayList()

    // Languages.
    /** The content language the user prefers; null when none was chosen. */
    @JvmStatic fun getLanguagePreference(): LanguagePreference? =
        mmkv.decodeString(CONTENT_LANGUAGE, null)?.let { name -> LanguagePreference.entries.firstOrNull { it.name == name } }

    @JvmStatic fun setLanguagePreference(preference: LanguagePreference?) {
        if (preference == null) mmkv.removeValueForKey(CONTENT_LANGUAGE) else mmkv.encode(CONTENT_LANGUAGE, preference.name)
    }

    @JvmStatic fun setLanguage(preference: LanguagePreference?) = setLanguagePreference(preference)
    @JvmStatic fun setContentLanguage(preference: LanguagePreference?) = setLanguagePreference(preference)
    @JvmStatic fun saveContentLanguage(preference: LanguagePreference?) = setLanguagePreference(preference)
    @JvmStatic fun currentLanguagePreference() = getLanguagePreference()
    @JvmStatic fun currentLanguage() = getLanguagePreference()

    /** The preferred content language's code, sent as "contentLang"; null for none or the default. */
    @JvmStatic fun getContentLanguage(): String? = getLanguagePreference()?.key
    @JvmStatic fun getContentLang() = getContentLanguage()
    @JvmStatic fun contentLang() = getContentLanguage()
    @JvmStatic fun getDevice() = getContentLanguage()
    @JvmStatic fun getTimes() = getContentLanguage()
    @JvmStatic fun getApiToken() = getContentLanguage()
    @JvmStatic fun getChannel() = AppUtils.getUmengChannel(AppContextHelper.getApp())
    @JvmStatic fun getServerDomain() = getContentLanguage()

    @JvmStatic fun isAppLanguageSet(): Boolean = HttpPrefs.getLanguage() != null
    @JvmStatic fun hasLanguageChecked(): Boolean = mmkv.decodeBool(languageCheckedKey, false)

    /** Replaces the saved "configs" item; null drops it, so the next start loads it again. */
    @JvmStatic fun setConfig(item: ConfigItem?) {
        if (item == null) mmkv.removeValueForKey(configKey) else mmkv.encode(configKey, Gson().toJson(item))
    }

    /** Entering content-safe mode drops the saved config the same way. */
    @JvmStatic fun setContentSafeMode(item: ConfigItem?) = setConfig(item)
}
