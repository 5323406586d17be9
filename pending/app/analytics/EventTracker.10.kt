package app.analytics

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.log.LogEventManager
import com.mbridge.msdk.advanced.signal.c_2
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Every branch reports one event to two places: the bundle goes to
 * AnalyticsProvider.firebase().logEvent() and then to AppHelpers.logEvent() with LogEventManager. Both
 * calls receive the same event-name literal.
 */
object EventTracker {
    var eventName: String = ""

    /**
     * Valid ids are 1 to 15. The when has no else branch, so any other id, including 0 or a
     * negative value, logs nothing and raises no error.
     */
    fun logAccountMoreEvent(id: Int) {
        when(id) {
            // The event name is written twice in each branch. Both copies must stay identical, or
            // the two sinks will record different names for the same click. Names are sent exactly
            // as written, so editing one string creates a separate event.
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_profile", it) }, LogEventManager.getInstance(), "account_More_click_profile")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_profile_privacy", it) }, LogEventManager.getInstance(), "account_More_click_profile_privacy")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_device_center", it) }, LogEventManager.getInstance(), "account_More_click_device_center")
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_download", it) }, LogEventManager.getInstance(), "account_More_click_download")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_c_new_version", it) }, LogEventManager.getInstance(), "account_More_c_new_version")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_clear_cache", it) }, LogEventManager.getInstance(), "account_More_click_clear_cache")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_report", it) }, LogEventManager.getInstance(), "account_More_click_report")
            8 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_termofuse", it) }, LogEventManager.getInstance(), "account_More_click_termofuse")
            9 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_pricacy_Ppolicy", it) }, LogEventManager.getInstance(), "account_More_click_pricacy_Ppolicy")
            10 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_language", it) }, LogEventManager.getInstance(), "account_More_click_language")
            11 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_delete", it) }, LogEventManager.getInstance(), "account_More_click_delete")
            12 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_click_log_out", it) }, LogEventManager.getInstance(), "account_More_click_log_out")
            13 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_more_set_parental_control", it) }, LogEventManager.getInstance(), "account_more_set_parental_control")
            14 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_c_contact_us", it) }, LogEventManager.getInstance(), "account_More_c_contact_us")
            15 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("account_More_c_download_tv", it) }, LogEventManager.getInstance(), "account_More_c_download_tv")
        }
    }

    /**
     * Valid ids are 0 to 8, and any other id is silently ignored. Only id 4 reads charity.
     * Kotlin's toString on a null Int? yields the text "null", so a null charity is sent as "null"
     * rather than being omitted.
     */
    fun logPlayerToastEvent(id: Int, charity: Int?) {
        when(id) {
            0 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("preniummode_aisle_toast_view", it) }, LogEventManager.getInstance(), "preniummode_aisle_toast_view")
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("preniummode_aisle_switch_click", it) }, LogEventManager.getInstance(), "preniummode_aisle_switch_click")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("preniummode_aisle_toast_close_click", it) }, LogEventManager.getInstance(), "preniummode_aisle_toast_close_click")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("preniummode_aisle_toast1_view", it) }, LogEventManager.getInstance(), "preniummode_aisle_toast1_view")
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("charity", charity.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("resolution_switch_toast_view", it) }, LogEventManager.getInstance(), "resolution_switch_toast_view")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("resolution_switch_click", it) }, LogEventManager.getInstance(), "resolution_switch_click")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("resolution_close_click", it) }, LogEventManager.getInstance(), "resolution_close_click")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("buffering_switch_network_view", it) }, LogEventManager.getInstance(), "buffering_switch_network_view")
            8 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("buffering_close_click", it) }, LogEventManager.getInstance(), "buffering_close_click")
        }
    }

    /**
     * Valid ids are 1 to 10. Only ids 2 and 8 read matchId, and only id 9 reads type and title.
     * Each nullable value goes through toString, so a missing value is sent as the four-letter
     * text "null".
     */
    fun logCricketEvent(id: Int, matchId: Long? = null, type: String? = null, title: String? = null) {
        when(id) {
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_pageview", it) }, LogEventManager.getInstance(), "Sports_cricket_pageview")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("matchid", matchId.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_banner", it) }, LogEventManager.getInstance(), "Sports_cricket_c_banner")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_hotmatch", it) }, LogEventManager.getInstance(), "Sports_cricket_c_hotmatch")
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_standing", it) }, LogEventManager.getInstance(), "Sports_cricket_c_standing")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_v_standing", it) }, LogEventManager.getInstance(), "Sports_cricket_v_standing")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_standing_season", it) }, LogEventManager.getInstance(), "Sports_cricket_c_standing_season")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_allmatch", it) }, LogEventManager.getInstance(), "Sports_cricket_c_allmatch")
            8 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("matchid", matchId.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_match", it) }, LogEventManager.getInstance(), "Sports_cricket_c_match")
            // This branch fills one builder with two keys and hands its bundle to both sinks,
            // Firebase first and then AppHelpers.
            9 -> {
                AnalyticsBundleBuilder().apply {
                    put("type", type.toString())
                    put("title", title.toString())
                }.let {
                    AnalyticsProvider.firebase().logEvent("Sports_cricket_c_video", it.bundle)
                    AppHelpers.logEvent(
                        it.bundle,
                        LogEventManager.getInstance(), "Sports_cricket_c_video"
                    )
                }
            }

            10 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_v_allmatch", it) }, LogEventManager.getInstance(), "Sports_cricket_v_allmatch")
        }
    }

    /**
     * Valid ids are 1 to 6. Only ids 4 and 6 read name, and a null name is sent as the text
     * "null". For the other ids the argument is ignored but must still be passed, because it has
     * no default.
     */
    fun logHomePremiumEvent(id: Int, name: String?) {
        when(id) {
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("home_premium_pageview", it) }, LogEventManager.getInstance(), "home_premium_pageview")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("home_premium_c_get_premium", it) }, LogEventManager.getInstance(), "home_premium_c_get_premium")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("home_premium_c_login", it) }, LogEventManager.getInstance(), "home_premium_c_login")
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("name", name.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("home_premium_c_premium_img", it) }, LogEventManager.getInstance(), "home_premium_c_premium_img")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("home_premium_c_renew", it) }, LogEventManager.getInstance(), "home_premium_c_renew")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("name", name.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("home_pre_m_time", it) }, LogEventManager.getInstance(), "home_pre_m_time")
        }
    }

    /**
     * id comes last, after four parameters with defaults. A caller that relies on any of those
     * defaults must therefore pass id by name. Valid ids are 1 to 15; any other value logs
     * nothing.
     */
    fun logLivePlayerEvent(quality: String = "", volume: Boolean = false, lock: Boolean = false, category: String = "", id: Int) {
        when(id) {
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_live_Detail_click_more", it) }, LogEventManager.getInstance(), "Sport_live_Detail_click_more")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_live_Detail_popular_channel", it) }, LogEventManager.getInstance(), "Sport_live_Detail_popular_channel")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_Golive", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_Golive")
            // volume true sends type "0", and false sends type "1". This mapping runs the opposite
            // way to the lock flag at id 10, so a change here must keep this direction.
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("type", if (volume) 0.toString() else 1.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_sound", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_sound")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_event_set_play", it) }, LogEventManager.getInstance(), "Sport_LP_window_event_set_play")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_full_screen", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_full_screen")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_set_play", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_set_play")
            // quality defaults to an empty string, so a caller that omits it still reaches c_2.j
            // with that empty value.
            8 -> AppHelpers.logEvent(c_2.j("quality", quality).bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_set_quality", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_set_quality")
            9 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_changg_light", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_changg_light")
            // lock true sends flag "1", and false sends flag "0".
            10 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("flag", if (lock) 1.toString() else 0.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_lock", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_lock")
            11 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_Golive", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_Golive")
            12 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more")
            // category is passed to c_2.j under the key "flag", not "category". This matches the
            // key that id 10 uses for the lock state, but on a different event name.
            13 -> AppHelpers.logEvent(c_2.j("flag", category).bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more_category", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more_category")
            // isSame is always "0", because no parameter of this method feeds it.
            14 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("isSame", 0.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more_channel", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more_channel")
            15 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_retry", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_retry")
        }
    }
}
