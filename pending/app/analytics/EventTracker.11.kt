package app.analytics

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.log.LogEventManager
import com.mbridge.msdk.advanced.signal.c_2
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * 集中管理应用内事件的上报。
 */
object EventTracker {

    /**
     * Bundle key read only by logVipRetainEvent; every retain-window event carries it under this
     * exact key.
     */
    private const val EVENT_ID = "event_id"

    @JvmField
    var eventName = ""

    /**
     * Types 0 to 5 map to six fixed event names, and 3 to 5 are the 0 to 2 names with a trailing
     * "1". Any other type matches no branch and logs nothing. Event names are sent exactly as
     * written, including the lowercase "retainwindow" in the view events and "retainWindow" in the
     * others, so changing the case produces a different event name.
     */
    @JvmStatic
    fun logVipRetainEvent(type: Int, eventId: String?) {
        when (type) {
            0 -> {
                // eventId is nullable, and Kotlin's toString() on null yields the text "null". A
                // null id is therefore sent as the string "null" rather than the key being left
                // out.
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                // Every branch in this file passes the same bundle and event name to
                // AnalyticsProvider and then to AppHelpers.logEvent. When a name is added or
                // changed, edit both calls together so the two destinations stay aligned.
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainwindow_view",
                    bundle
                )
                // Reuses the bundle built above, so both calls see identical parameters.
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainwindow_view"
                )
            }

            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainWindow_close",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainWindow_close"
                )
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainWindow_pay_click",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainWindow_pay_click"
                )
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainwindow_view1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainwindow_view1"
                )
            }

            4 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainWindow_close1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainWindow_close1"
                )
            }

            5 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainWindow_pay_click1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "VIP_intro_retainWindow_pay_click1"
                )
            }
        }
    }

    @JvmStatic
    fun logSportEvent(type: Int, param1: Int = 0, param2: Int = 0) {
        when (type) {
            1 -> {
                // Types 1, 2 and 6 to 9 send an empty bundle: the event name is the only
                // information.
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_top_bar_click_my_schedule",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_top_bar_click_my_schedule"
                )
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_top_bar_click_banner",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_top_bar_click_banner"
                )
            }

            3 -> {
                // param1 is sent as its decimal text, e.g. 2 becomes "2", with no range check.
                val bundle = AnalyticsBundleBuilder().apply { param("type", param1.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_schedule_click_function",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_schedule_click_function"
                )
            }

            4 -> {
                // Maps param2 to the reported "type", with 0 and 1 swapped: 0 gives "1", 1 gives
                // "0", 2 gives "2", and any other value, including negatives, gives "3". Only
                // param2 matters here; param1 has no effect on this branch.
                val typeString = when (param2) {
                    0 -> "1"
                    1 -> "0"
                    2 -> "2"
                    else -> "3"
                }
                val bundle = AnalyticsBundleBuilder().apply { param("type", typeString) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_Feed_click_popular_sports",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_Feed_click_popular_sports"
                )
            }

            5 -> {
                // Builds its bundle through c_2.j instead of AnalyticsBundleBuilder, with the
                // fixed key "type" and value "Home".
                val bundle = c_2.j("type", "Home").bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_Feed_click_video",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_Feed_click_video"
                )
            }

            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_video_Detail_click_rate",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_video_Detail_click_rate"
                )
            }

            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_video_Detail_event_send_comment",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_video_Detail_event_send_comment"
                )
            }

            8 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_video_Detail_click_related_video",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_video_Detail_click_related_video"
                )
            }

            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_video_Detail_click_related_video",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_video_Detail_click_related_video"
                )
            }
        }
    }

    /**
     * Type codes pair a group digit with an action digit. The tens digit (1, 3 or 6) becomes the
     * name suffix. The units digit picks the name: 1 is center_v, 2 is Payment_v and 3 is
     * Payment_c. For example, 32 gives "premium_Payment_v_3" and 61 gives "premium_center_v_6".
     * Codes outside these nine, such as 21 or 14, log nothing. All premium events send an empty
     * bundle.
     */
    @JvmStatic
    fun logPremiumEvent(type: Int) {
        when (type) {
            11 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_center_v_1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_center_v_1"
                )
            }

            12 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_v_1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_v_1"
                )
            }

            13 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_c_1",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_c_1"
                )
            }

            31 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_center_v_3",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_center_v_3"
                )
            }

            32 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_v_3",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_v_3"
                )
            }

            33 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_c_3",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_c_3"
                )
            }

            61 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_center_v_6",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_center_v_6"
                )
            }

            62 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_v_6",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_v_6"
                )
            }

            63 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "premium_Payment_c_6",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "premium_Payment_c_6"
                )
            }
        }
    }

    /**
     * otherParam is declared before the required type. A Kotlin caller that omits otherParam must
     * therefore pass type by name, because a first positional argument binds to otherParam. Java
     * callers must pass all four arguments. otherParam is read only by type 11, param1 only by
     * type 5, and param2 only by type 14. Types 1 to 9 are window-mode events, 10 to 17 are
     * full-screen events, and any other type falls into the empty else branch.
     */
    @JvmStatic
    fun logVideoPlayerEvent(
        otherParam: String = "",
        type: Int,
        param1: Boolean = false,
        param2: Boolean = false
    ) {
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_event_set_play",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_event_set_play"
                )
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_full_screen",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_full_screen"
                )
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_fast_10",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_fast_10"
                )
            }

            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_back_10",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_back_10"
                )
            }

            5 -> {
                // The boolean is reported inverted: param1 true sends "0" and false sends "1".
                // Readers of this event rely on that encoding.
                val bundle = AnalyticsBundleBuilder().apply { param("type", if (param1) "0" else "1") }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_sound",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_sound"
                )
            }

            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_event_change_progress",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_event_change_progress"
                )
            }

            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_replay",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_replay"
                )
            }

            8 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_next_video",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_next_video"
                )
            }

            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_window_click_cancel",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_window_click_cancel"
                )
            }

            10 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                // The event name is sent exactly as spelled. Changing the spelling would record
                // under a separate name from earlier data.
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_event_changg_light",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_event_changg_light"
                )
            }

            11 -> {
                // The only branch that reads otherParam. Whatever the caller passes, including the
                // default, goes straight into the "quality" value.
                val bundle = c_2.j("quality", otherParam).bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_event_set_quality",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_event_set_quality"
                )
            }

            12 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_event_set_play",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_event_set_play"
                )
            }

            13 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_event_change_progress",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_event_change_progress"
                )
            }

            14 -> {
                // Unlike type 5, this flag is not inverted: param2 true sends "1" and false sends
                // "0".
                val bundle = AnalyticsBundleBuilder().apply { param("flag", if (param2) "1" else "0") }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_click_lock",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_click_lock"
                )
            }

            15 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_click_more_videos",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_click_more_videos"
                )
            }

            16 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_event_change_video",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_event_change_video"
                )
            }

            17 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "Sport_VP_full_click_replay",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Sport_VP_full_click_replay"
                )
            }

            else -> {

            }
        }
    }

    /**
     * Types 0 to 14 each log one fixed rank event, and others fall into the empty else branch.
     * typeName is read only by types 11 and 13. For those two it must be non-null, because the !!
     * below throws NullPointerException before anything is logged. Every other type accepts null.
     */
    @JvmStatic
    fun logRankEvent(type: Int, typeName: String?) {
        when (type) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_new_rank_page",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_new_rank_page"
                )
            }

            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_rank"
                )
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_rank"
                )
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_movie_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_movie_rank"
                )
            }

            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_tv_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_tv_rank"
                )
            }

            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_anime_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_anime_rank"
                )
            }

            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_reality_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_reality_rank"
                )
            }

            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_movie_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_movie_rank"
                )
            }

            8 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_tv_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_tv_rank"
                )
            }

            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_anime_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_anime_rank"
                )
            }

            10 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_reality_rank",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_reality_rank"
                )
            }

            11 -> {
                // Throws on a null typeName before either call runs, so neither destination
                // receives a partial event.
                val bundle = AnalyticsBundleBuilder().apply { param("type", typeName!!) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_click_type",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_click_type"
                )
            }

            12 -> {
                // Only the two click_type events (11 and 13) carry a parameter. The genres events,
                // like all other rank types, send an empty bundle.
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_download_click_genres",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_download_click_genres"
                )
            }

            13 -> {
                // Same precondition as type 11: a null typeName throws here and nothing is logged.
                val bundle = AnalyticsBundleBuilder().apply { param("type", typeName!!) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_click_type",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_click_type"
                )
            }

            14 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "rank_rank_rate_click_genres",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rank_rank_rate_click_genres"
                )
            }

            else -> {

            }
        }
    }

}
