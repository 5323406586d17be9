package app.analytics

import com.nornelix.daqiandy.log.LogEventManager
import app.dispatch.AppHelpers
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * 事件跟踪
 */
object EventTracker {

    /**
     * Type selects the event. intArg is read only for type 4 and strArg only for types 5 to 7. Any
     * type outside 0 to 7 returns without logging anything.
     */
    @JvmStatic
    fun logVideoEnhance(type: Int, intArg: Int? = null, strArg: String? = null) {
        // 视频增强埋点
        AppHelpers.logEvent(when (type) {
            // The provider call runs while the first argument is evaluated, so the provider
            // receives the bundle before AppHelpers.logEvent is called. The name passed here must
            // equal the name chosen for the same type in the second when.
            0 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_v", it) }
            1 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_color_v", it) }
            2 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_overall_v", it) }
            3 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_hd_v", it) }
            // A null intArg becomes the string "null" here, because Kotlin's toString on a
            // nullable gives "null" rather than throwing.
            4 -> AnalyticsBundleBuilder().apply { put("rate", intArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_intensity_slide", it) }
            // A null strArg is recorded as the text "null", not skipped. The same holds for types
            // 6 and 7.
            5 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_color_duration", it) }
            6 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_overall_duration", it) }
            7 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_hd_duration", it) }
            else -> return
        }, LogEventManager.instance, when (type) {
            // This when must cover exactly the same types as the first one. If a type exists only
            // in the first when, the provider is called but the else return then skips logEvent.
            0 -> "video_enhance_v"
            1 -> "video_enhance_color_v"
            2 -> "video_enhance_overall_v"
            3 -> "video_enhance_hd_v"
            4 -> "video_enhance_intensity_slide"
            5 -> "video_enhance_color_duration"
            6 -> "video_enhance_overall_duration"
            7 -> "video_enhance_hd_duration"
            else -> return
        })
    }

    /**
     * Only types 1 and 2 log. Any other value returns before any event is built.
     */
    @JvmStatic
    fun logHomemadeVideoAd(type: Int) {
        // let is inline, so the else return inside it leaves logHomemadeVideoAd itself, not just
        // the lambda.
        AppHelpers.logEvent(type.let {
            when (it) {
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("Homemade_video_ad_c_removeAd", bundle) }
                2 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("Homemade_video_ad_c_video", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                1 -> "Homemade_video_ad_c_removeAd"
                2 -> "Homemade_video_ad_c_video"
                else -> return
            }
        )
    }

    /**
     * 画质点击
     *
     * @param type 类型
     */
    @JvmStatic
    fun logQualityClick(type: Int) {
        // Type 1 is the player quality change and type 2 is the detail-page high-quality download.
        // Other values log nothing.
        AppHelpers.logEvent(type.let {
            when (it) {
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_main_c_change_quality", bundle) }
                2 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("detail_main_c_download_highquality", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                1 -> "player_main_c_change_quality"
                2 -> "detail_main_c_download_highquality"
                else -> return
            }
        )
    }


    /**
     * shareType is stored under "type" for every case. Type 7 and any value outside 1 to 12 return
     * without logging.
     */
    @JvmStatic
    fun logShareClick(type: Int, shareType: Int) {
        // The cases are not in numeric order (6 comes after 10). Lookup is by value, so reordering
        // them changes nothing.
        AppHelpers.logEvent(type.let {
            when (it) {
                1 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("actor_detail_function_click_share", bundle) }
                2 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("group_detail_function_click_share", bundle) }
                3 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("detail_main_click_share", bundle) }
                4 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("account_function_click_get_premium", bundle) }
                5 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("daily_express_detail_func_click_share", bundle) }
                8 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("Live_tv_Detail_click_share", bundle) }
                9 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("Sport_video_Detail_click_share", bundle) }
                10 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("Sport_live_Detail_click_share", bundle) }
                6 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("guess_function_click_share", bundle) }
                11 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("rewards_center_in_friends_c_share", bundle) }
                12 -> AnalyticsBundleBuilder().apply { put("type", shareType.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("rewards_center_in_friends_c_invite_btn", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                // Keep this list's types and names identical to the first when, or the two logging
                // paths will disagree.
                1 -> "actor_detail_function_click_share"
                2 -> "group_detail_function_click_share"
                3 -> "detail_main_click_share"
                4 -> "account_function_click_get_premium"
                5 -> "daily_express_detail_func_click_share"
                8 -> "Live_tv_Detail_click_share"
                9 -> "Sport_video_Detail_click_share"
                10 -> "Sport_live_Detail_click_share"
                6 -> "guess_function_click_share"
                11 -> "rewards_center_in_friends_c_share"
                12 -> "rewards_center_in_friends_c_invite_btn"
                else -> return
            }
        )
    }

    /**
     * Types 0 to 6 map to pause, pre-roll and detail ad events. Any other value logs nothing.
     */
    @JvmStatic
    fun logWatchAd(type: Int){
        AppHelpers.logEvent(type.let {
            when (it) {
                0 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_pause_ads_view", bundle) }
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_pause_ads_click", bundle) }
                2 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_preview_Instream_ad_view", bundle) }
                3 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_preview_Instream_ad_click", bundle) }
                4 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail_ad_view", bundle) }
                5 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail_ad_click", bundle) }
                6 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail_ad_end_view", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                0 -> "watch_pause_ads_view"
                1 -> "watch_pause_ads_click"
                2 -> "watch_preview_Instream_ad_view"
                3 -> "watch_preview_Instream_ad_click"
                4 -> "watch_detail_ad_view"
                5 -> "watch_detail_ad_click"
                6 -> "watch_detail_ad_end_view"
                else -> return
            }
        )
    }

    /**
     * Only types 0, 2, 3 and 11 attach movie_id. A null movieId is recorded as the text "null".
     */
    @JvmStatic
    fun logShortShowEvent(type: Int, movieId: Long?){
        AppHelpers.logEvent(type.let {
            when (it) {
                // For example, movieId 42 gives movie_id "42", and movieId null gives "null".
                0 -> AnalyticsBundleBuilder().apply { put("movie_id", movieId.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("home_home_c_shortshow", bundle) }
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_pageview", bundle) }
                2 -> AnalyticsBundleBuilder().apply { put("movie_id", movieId.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_addlist", bundle) }
                3 -> AnalyticsBundleBuilder().apply { put("movie_id", movieId.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_share", bundle) }
                4 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_episode", bundle) }
                5 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_slide_up", bundle) }
                6 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_slide_down", bundle) }
                7 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_v_premium_popup", bundle) }
                8 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_pre_pop_sub", bundle) }
                9 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_pre_pop_adunlock", bundle) }
                10 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_v_more", bundle) }
                11 -> AnalyticsBundleBuilder().apply { put("movie_id", movieId.toString()) }.bundle.also { bundle -> AnalyticsProvider.provide().logEvent("player_shortshow_c_more_shortshow", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                0 -> "home_home_c_shortshow"
                1 -> "player_shortshow_pageview"
                2 -> "player_shortshow_c_addlist"
                3 -> "player_shortshow_c_share"
                4 -> "player_shortshow_c_episode"
                5 -> "player_shortshow_c_slide_up"
                6 -> "player_shortshow_c_slide_down"
                7 -> "player_shortshow_v_premium_popup"
                8 -> "player_shortshow_c_pre_pop_sub"
                9 -> "player_shortshow_c_pre_pop_adunlock"
                10 -> "player_shortshow_v_more"
                11 -> "player_shortshow_c_more_shortshow"
                else -> return
            }
        )
    }

    /**
     * This method goes through logCustomEvent rather than AppHelpers.logEvent, with id wrapped in
     * a lambda. Types outside 0 to 3 do nothing.
     */
    @JvmStatic
    fun logPlayPagePayment(type: Int, id: Long) {
        when (type) {
            0 -> logCustomEvent("play_page_popup_view") { id }
            1 -> logCustomEvent("play_page_popup_close") { id }
            2 -> logCustomEvent("play_page_pre_pay") { id }
            3 -> logCustomEvent("play_page_single_pay") { id }
            else -> return
        }
    }

    /**
     * Types 1 to 3 cover showing the leave popup, choosing leave, and choosing buy. Other values
     * return early.
     */
    @JvmStatic
    fun logVipLeave(type: Int) {
        AppHelpers.logEvent(type.let {
            when (it) {
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("VIP_intro_v_leave_popup", bundle) }
                2 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("VIP_intro_leavepop_c_leave", bundle) }
                3 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("VIP_intro_leavepop_c_buy", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                1 -> "VIP_intro_v_leave_popup"
                2 -> "VIP_intro_leavepop_c_leave"
                3 -> "VIP_intro_leavepop_c_buy"
                else -> return
            }
        )
    }

    /**
     * The cases run 0, 2, 1, 3. Even values are the view events and odd values are the click
     * events.
     */
    @JvmStatic
    fun logWatchBuy(type: Int) {
        AppHelpers.logEvent(type.let {
            when (it) {
                0 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail_movie_buy_v", bundle) }
                2 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail_show_buy_v", bundle) }
                1 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail__movie_buy_c", bundle) }
                3 -> AnalyticsBundleBuilder().bundle.also { bundle -> AnalyticsProvider.provide().logEvent("watch_detail__show_buy_c", bundle) }
                else -> return
            }
        },
            LogEventManager.instance,
            when (type) {
                // The spelling here must match the first when character for character, including
                // the double underscore in the click names.
                0 -> "watch_detail_movie_buy_v"
                2 -> "watch_detail_show_buy_v"
                1 -> "watch_detail__movie_buy_c"
                3 -> "watch_detail__show_buy_c"
                else -> return
            }
        )
    }

}
