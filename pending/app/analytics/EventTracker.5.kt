package app.analytics

import com.nornelix.daqiandy.log.LogEventManager
import app.dispatch.AppHelpers
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Event tracking singleton for analytics events.
 * Each event goes to Firebase Analytics and to the app's own LogEventManager.
 */
object EventTracker {

    /**
     * Read each time a type 18, 19 or 20 payment event is logged, and placed before the invite
     * code in "vip_type". For example, eventName "promo" and inviteCode "A1" give "promo:A1". The
     * field is shared and mutable, so the value used is whichever was assigned last, by any
     * caller.
     */
    @JvmField
    var eventName: String = ""

    /**
     * Dispatches on type 1 through 24; any other value logs nothing. Which arguments matter
     * depends on the type: inviteCode is used by 1–4 and 18–20, paramType by 5–17 and 24,
     * purposeContent and purposeCount only by 18, and earnCount by 18–20.
     */
    fun trackPaymentEvent(
        type: Int,
        paramType: Int,
        inviteCode: String = "",
        purposeContent: String = "",
        purposeCount: Long = 0L,
        earnCount: Long? = null
    ) {
        val earnCountValue = earnCount
        when (type) {
            // Unlike types 5 onward, the "Type" value here is the invite code, not paramType.
            1 -> logCustomEvent("VIP_intro_native_pageview") { put("Type", inviteCode) }
            2 -> logCustomEvent("VIP_intro_native_c_contactus") { put("Type", inviteCode) }
            3 -> logCustomEvent("VIP_intro_native_c_renew") { put("Type", inviteCode) }
            4 -> logCustomEvent("VIP_intro_native_c_paynow") { put("Type", inviteCode) }
            5 -> {
                // paramType is converted to a string, so "Type" holds text such as "3" rather than
                // a number, the same kind of value that types 1–4 put under that key.
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                // The same bundle instance is given to getAnalytics().a and then to
                // AppHelpers.logEvent, so both receive identical parameters. Every branch in this
                // object follows that order.
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_c_exchangeNow", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_c_exchangeNow")
            }
            6 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_v_exchangeVIP_popup_not_enough", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_native_v_exchangeVIP_popup_not_enough"
                )
            }
            7 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_v_exchangeVIP_popup_succeed", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_native_v_exchangeVIP_popup_succeed"
                )
            }
            8 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_v_exchangeVIP_popup_fail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_native_v_exchangeVIP_popup_fail"
                )
            }
            9 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_c_enter_code", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_c_enter_code")
            }
            10 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_c_clickhere", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_c_clickhere")
            }
            11 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_v_succeed", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_v_succeed")
            }
            12 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_c_confirm", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_c_confirm")
            }
            13 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_succeed", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_succeed")
            }
            14 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_faild", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_faild")
            }
            15 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_progress", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_progress")
            }
            16 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("payment_result_native_timeout", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "payment_result_native_timeout")
            }
            17 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_paynow_native_v_PageView", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_paynow_native_v_PageView")
            }
            // Shares its event name with type 19. The two can be told apart only by the vip_level,
            // vip_price and payment_channel parameters that are present here and absent there.
            18 -> logCustomEvent("VIP_paynow_native_c_payment_method") {
                put("vip_level", purposeContent)
                put("vip_price", purposeCount)
                put("vip_type", "$eventName:$inviteCode")
                // A null earnCount is logged as 0, so vip_plan is always present for types 18–20.
                put("vip_plan", earnCountValue ?: 0)
                put("payment_channel", "google_native")
            }
            // Same event name as type 18, but carries only vip_type and vip_plan.
            19 -> logCustomEvent("VIP_paynow_native_c_payment_method") {
                put("vip_type", "$eventName:$inviteCode")
                put("vip_plan", earnCountValue ?: 0)
            }
            20 -> logCustomEvent("VIP_intro_pageview_H5andNative") {
                put("vip_type", "$eventName:$inviteCode")
                put("vip_plan", earnCountValue ?: 0)
            }
            21 -> {
                // Types 21–23 attach no parameters; paramType and the other arguments are ignored.
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_c_order", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_c_order")
            }
            22 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_renewal_popup_c_quit", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_renewal_popup_c_quit")
            }
            23 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_renewal_expired_popup_c_quit", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_renewal_expired_popup_c_quit")
            }
            24 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_paynow_native_v_guest_PageView", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_paynow_native_v_guest_PageView")
            }
        }
    }

    /**
     * Dispatches on type 0–5; other values log nothing. Only types 0–2 use title.
     */
    fun trackHomeLoginEvent(type: Int, title: String?) {
        when (type) {
            0 -> {
                // For types 0 and 1, a null title is recorded as the literal text "title".
                val bundle = AnalyticsBundleBuilder().apply { put("title", title ?: "title") }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_v_Marquee", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_v_Marquee")
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("title", title ?: "title") }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_c_Marquee", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_c_Marquee")
            }
            2 -> {
                // Here a null title becomes an empty string instead of "title", so a null title
                // and an empty one are logged the same way for this event.
                val bundle = AnalyticsBundleBuilder().apply { put("title", title ?: "") }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_c_b", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_c_b")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_bottom_new_login_view", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_bottom_new_login_view")
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_bottom_new_login_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_bottom_new_login_click")
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_bottom_new_login_close", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_bottom_new_login_close")
            }
        }
    }

    /**
     * Accepts 1–3; 0 and any other value log nothing.
     */
    fun trackHomeFeaturedAction(type: Int) {
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_v_continue_bar", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_v_continue_bar")
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_c_continue_bar", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_c_continue_bar")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_featured_c_close", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_featured_c_close")
            }
        }
    }

    /**
     * Accepts 1–16; other values log nothing. No type sends any parameters.
     */
    fun trackPopupEvent(type: Int) {
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_v_buycode", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_v_buycode")
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_c_buycode", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_c_buycode")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Agent_enter_native_v_pageview", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Agent_enter_native_v_pageview")
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Agent_enter_native_c_pageview", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Agent_enter_native_c_pageview")
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_middle_pageview", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_middle_pageview")
            }
            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_middle_yes", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_middle_yes")
            }
            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_native_middle_buycode", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_native_middle_buycode")
            }
            8 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("VIP_intro_paynow_native_v_Marquee", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "VIP_intro_paynow_native_v_Marquee")
            }
            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Home_v_popup_continuepay", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Home_v_popup_continuepay")
            }
            10 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Home_c_popup_continuepay", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Home_c_popup_continuepay")
            }
            11 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_popup_v_renew", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_v_renew")
            }
            12 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_popup_c_renew", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_renew")
            }
            13 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_v_popup_getticket", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_v_popup_getticket")
            }
            14 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_c_popup_check", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_c_popup_check")
            }
            15 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("player_main_v_renew", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "player_main_v_renew")
            }
            16 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("player_main_c_renew", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "player_main_c_renew")
            }
        }
    }

    /**
     * Zero-based, unlike trackPopupEvent and trackRewardEvent: accepts 0–3 and logs nothing for
     * other values.
     */
    fun trackRankClick(type: Int) {
        when (type) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("rank_home_click_rank", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "rank_home_click_rank")
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("rank_shows_click_rank", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "rank_shows_click_rank")
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("rank_anime_click_rank", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "rank_anime_click_rank")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("rank_movies_click_rank", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "rank_movies_click_rank")
            }
        }
    }

    /**
     * Accepts only 1 and 2; 0 and other values log nothing.
     */
    fun trackRewardEvent(type: Int) {
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("reward_c_vip_skip", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "reward_c_vip_skip")
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("reward_c_popup_sub", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "reward_c_popup_sub")
            }
        }
    }

    fun trackScheduleEvent(type: Int, sportType: Int) {
        // Only 0 maps to "football"; every other value, including negative ones, is reported as
        // "cricket". It is computed before the type check, so it runs even when type matches no
        // branch.
        val sportName = if (sportType == 0) "football" else "cricket"
        // Accepts 0–3; other values log nothing.
        when (type) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("sport", sportName) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("schedule_home_view", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "schedule_home_view")
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("sport", sportName) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("schedule_home_match_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "schedule_home_match_click")
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("sport", sportName) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("schedule_home_schedule_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "schedule_home_schedule_click")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("sport", sportName) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("schedule_home_remind_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "schedule_home_remind_click")
            }
        }
    }
}
