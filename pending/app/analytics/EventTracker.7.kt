package app.analytics

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.log.LogEventManager
import app.adapter.ActionDispatcher
import app.dispatch.AppHelpers
import app.support2.AppUtils
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Each method maps an integer code to a fixed event name. A code with no branch logs nothing and
 * does not throw. Every event is passed first to AnalyticsProvider.getFirebaseAnalytics() and then
 * to AppHelpers.logEvent with LogEventManager.getInstance(). Both calls get the same bundle
 * instance and the same name, so a new event must be added to both.
 */
object EventTracker {

    @JvmField
    var cachedId: Int? = null
    @JvmField
    var cachedType: String? = null
    @JvmField
    var eventName = ""
    /**
     * source selects the step in the login auth flow (0..7). auth only sets the auth_type value,
     * which is identical across all eight events.
     */
    fun logAuthEvent(source: Int, auth: Int) {
        // Any auth other than 0, 3 or 4 yields an empty auth_type. The event is still sent.
        val content = when (auth) {
            0 -> "Phone"
            3 -> "Email"
            4 -> "WhatsApp"
            else -> ""
        }

        // A source outside 0..7 sends nothing. The branches differ only in the event name.
        when (source) {
            0 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_c_originauth", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_c_originauth"
                )
            }
            1 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_v_step1", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_v_step1"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_c_send", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_c_send"
                )
            }
            3 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_v_step2", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_v_step2"
                )
            }
            4 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_c_resend", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_c_resend"
                )
            }
            5 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_v_popup", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_v_popup"
                )
            }
            6 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_popup_c_allow", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_popup_c_allow"
                )
            }
            7 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_popup_c_notallow", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_popup_c_notallow"
                )
            }
        }
    }

    /**
     * action is read only by sources 1, 2 and 4, and type only by source 3. A null action is
     * logged as the literal string "null" because of the string template.
     */
    fun logGroupMainEvent(source: Int, type: Int = 0, action: String? = null) {
        when (source) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_navigation", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_navigation"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_banner", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_banner"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    // type 0 gives "Trending". Every other value, including negatives, gives
                    // "Lastest", and that exact spelling is what the event carries.
                    putString("type", if (type == 0) "Trending" else "Lastest")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_sort_button", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_sort_button"
                )
            }
            4 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_detail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_detail"
                )
            }
        }
    }

    /**
     * content is ignored for source 0, which sends an empty bundle. For sources 1..5 a null
     * content is logged as the string "null".
     */
    fun logLoginEvent(source: Int, content: Int?) {
        when (source) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_choice_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_choice_view"
                )
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_choice_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_choice_click"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_signup_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_signup_view"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_signup_button1_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_signup_button1_click"
                )
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_entercode_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_entercode_view"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_entercode_finish", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_entercode_finish"
                )
            }
        }
    }

    /**
     * Source 1 logs only id, under the key "Fromtype". Source 2 logs only type, under "type". A
     * null in either is logged as "null".
     */
    fun logAdvanceEvent(source: Int, type: Int?, id: Int?) {
        when (source) {
            1 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("Fromtype", "$id") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Advance_main_page_appear", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Advance_main_page_appear"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$type") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Advance_main_click_share", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Advance_main_click_share"
                )
            }
        }
    }

    /**
     * Types 0, 1, 2, 5 and 6 share one event and differ only in the "type" value. Types 3 and 4
     * each have their own event. Any other type sends nothing.
     */
    fun logLoginSuccess(type: Int) {
        // Type 1 has no entry here, so it is reported as "GMail". For types 3 and 4 this value is
        // computed but not read.
        val content = when (type) {
            0 -> "PhoneNumber"
            2 -> "FaceBook"
            5 -> "Email"
            6 -> "WhatsApp"
            else -> "GMail"
        }

        when (type) {
            0, 1, 2, 5, 6 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("type", content)
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_main_login_suc", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_main_login_suc"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_info_fill_referral_code", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_info_fill_referral_code"
                )
            }
            4 -> {
                // The event name is built at runtime from the app name. For an app named "Foo",
                // the event becomes "login_register_suc_Foo" and the "type" value is "Foo". The
                // name therefore changes whenever the app name changes.
                val event =
                    "login_register_suc_${AppUtils.getAppName(AppContextHelper.getApp())}"
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("type", "${AppUtils.getAppName(AppContextHelper.getApp())}")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent(event, bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    event
                )
            }
        }
    }

    /**
     * type picks the event. title and titleId are read only by type 2, isSort only by type 3, and
     * titleId with sub_tab_type only by type 6. Types outside 1..6 send nothing.
     */
    fun logFindEvent(
        type: Int,
        isSort: Boolean = false,
        title: String? = null,
        titleId: Long? = null,
        sub_tab_type: Boolean? = null
    ) {
        when (type) {

            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Find_top_bar_click_search", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Find_top_bar_click_search"
                )

            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("name", "$title")
                    // The template turns a null title or titleId into the string "null", so the
                    // key is always present.
                    putString("type_id", "$titleId")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find_type_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "find_type_click")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    // The Boolean is sent as the string "1" or "0", not as a true/false value.
                    putString("isSort", "${if (isSort) 1 else 0}")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Find_result_click_detail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Find_result_click_detail"
                )

            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find1_find_clean_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "find1_find_clean_click"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find1_find_page_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "find1_find_page_view"
                )
            }
            6 -> {
                // The last argument selects which variant ActionDispatcher runs
                logCustomEvent(
                    "find1_movie_card_click",
                    ActionDispatcher(titleId, sub_tab_type, 29)
                )
            }
        }
    }

    /**
     * Only sources 0..2 are logged, each with an empty bundle.
     */
    fun logAccountPremiumEvent(source: Int) {
        when (source) {

            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_c_more", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_c_more"
                )
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_c_video", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_c_video"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_v_premium", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_v_premium"
                )
            }
        }
    }

    /**
     * The branches compare against BannerId values at runtime. Kotlin's when takes the first
     * matching branch, so if two BannerId entries share a value, only the earlier event fires. A
     * type that matches none sends nothing.
     */
    fun logHomeBannerClick(type: Int) {
        when (type) {
            BannerId.SELETED.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_featured_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_featured_click_coming_add"
                )
            }
            BannerId.TV.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_tvshow_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_tvshow_click_coming_add"
                )
            }
            BannerId.FILM.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_movie_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_movie_click_coming_add"
                )
            }
            BannerId.ANIME.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_anime_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_anime_click_coming_add"
                )
            }
        }
    }

    /**
     * Sources 0..4 each log a fixed event with an empty bundle. Other values send nothing.
     */
    fun logNotLoginEvent(source: Int) {
        when (source) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_view"
                )

            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button1_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button1_click"
                )

            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button2_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button2_click"
                )

            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button3_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button3_click"
                )

            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_pay_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_pay_click"
                )

            }
        }
    }

    /**
     * The third argument to SectionEventFunction is fixed per category: 0 featured, 1 TV, 2 movie,
     * 3 anime. It is independent of the BannerId value that selected the branch. section and
     * section_index are passed through unchanged.
     */
    fun logHomeGroupDetailClick(type: Int, section: Int, section_index: String) {
        when (type) {
            BannerId.SELETED.value -> {
                logCustomEvent("home_featured_click_group_detail",SectionEventFunction(section_index, section, 0))
            }
            BannerId.TV.value -> {
                logCustomEvent("home_tvshow_click_group_detail",SectionEventFunction(section_index, section, 1))
            }
            BannerId.FILM.value -> {
                logCustomEvent("home_movie_click_group_detail",SectionEventFunction(section_index, section, 2))

            }
            BannerId.ANIME.value -> {
                logCustomEvent("home_anime_click_group_detail",SectionEventFunction(section_index, section, 3))

            }
        }
    }

    /**
     * Codes 1..6 map to the VIP card and logged-out popup events, all with empty bundles. Code 0
     * and any other value send nothing.
     */
    fun logAccountMainEvent(type: Int) {
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_v_vipcard", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_v_vipcard"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard_sub", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard_sub"
                )
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard_renew", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard_renew"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_popup_v_belogged", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_popup_v_belogged"
                )
            }
            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_popup_c_belogged_ok", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_popup_c_belogged_ok"
                )
            }
        }
    }

}
