package app.analytics

import com.nornelix.daqiandy.log.LogEventManager
import app.dispatch.AppHelpers
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

object EventTracker {

    /**
     * Maps index 1 to 12 onto cricket ad events in view/click pairs: odd values give the "_v_"
     * name and even values the "_c_" name for the same slot. Any other index returns without
     * logging anything. No parameters are added to the bundle.
     */
    fun trackCricketAdsEvent(index: Int) {
        // Both vals are assigned once in every branch, so the compiler accepts the reads after the
        // when. A new branch must assign both or return.
        val builder: AnalyticsBundleBuilder
        val logStr: String
        when (index) {
            1 -> {
                logStr = "Sports_cricket_v_standing_ads"
                builder = AnalyticsBundleBuilder()
            }

            2 -> {
                logStr = "Sports_cricket_c_standing_ads"
                builder = AnalyticsBundleBuilder()
            }

            3 -> {
                logStr = "Sports_cricket_v_allmatch_ads"
                builder = AnalyticsBundleBuilder()
            }

            4 -> {
                logStr = "Sports_cricket_c_allmatch_ads"
                builder = AnalyticsBundleBuilder()
            }

            5 -> {
                logStr = "Sports_cricket_detail_v_playstream_ads"
                builder = AnalyticsBundleBuilder()
            }

            6 -> {
                logStr = "Sports_cricket_detail_c_playstream_ads"
                builder = AnalyticsBundleBuilder()
            }

            7 -> {
                logStr = "Sports_cricket_detail_v_scorecard_ads"
                builder = AnalyticsBundleBuilder()
            }

            8 -> {
                logStr = "Sports_cricket_detail_c_scorecard_ads"
                builder = AnalyticsBundleBuilder()
            }

            9 -> {
                logStr = "Sports_cricket_detail_v_squads_ads"
                builder = AnalyticsBundleBuilder()
            }

            10 -> {
                logStr = "Sports_cricket_detail_c_squads_ads"
                builder = AnalyticsBundleBuilder()
            }

            11 -> {
                logStr = "Sports_cricket_detail_v_chat_ads"
                builder = AnalyticsBundleBuilder()
            }

            12 -> {
                logStr = "Sports_cricket_detail_c_chat_ads"
                builder = AnalyticsBundleBuilder()
            }

            else -> return
        }
        // The bundle is read once, and this same bundle and event name go to both calls below.
        val analyticsParams = builder.bundle
        // 先上报Firebase，再上报自有日志
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    /**
     * Each branch reads only the arguments its event needs and ignores the rest. Nullable
     * arguments are stringified, so index 3 with type 2 records "type"="2", and with type null it
     * records "type"="null".
     */
    fun trackCricketDetailEvent(
        index: Int,
        type: Int? = null,
        time: Long? = null,
        line: String? = null,
        matchId: Long? = null
    ) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        when (index) {
            1 -> {
                logStr = "Sports_cricket_v_detailpage"
                builder = AnalyticsBundleBuilder()
                // A missing matchId is still recorded under "match_id", as the text "null", rather
                // than left out.
                builder.put("match_id", matchId.toString())
            }

            2 -> {
                logStr = "Sports_cricket_detail_c_share"
                builder = AnalyticsBundleBuilder()
            }

            3 -> {
                logStr = "Sports_cricket_detail_c_tab"
                builder = AnalyticsBundleBuilder()
                builder.put("type", type.toString())
            }

            4 -> {
                logStr = "Sports_cricket_detail_c_playstream"
                builder = AnalyticsBundleBuilder()
                builder.put("match_id", matchId.toString())
            }

            5 -> {
                logStr = "Sports_cricket_detail_v_playstream"
                builder = AnalyticsBundleBuilder()
                builder.put("time", time.toString())
            }

            6 -> {
                logStr = "Sports_cricket_detail_c_changeline"
                builder = AnalyticsBundleBuilder()
                builder.put("line", line.toString())
            }

            7 -> {
                logStr = "Sports_cricket_detail_v_scorecard"
                builder = AnalyticsBundleBuilder()
            }

            8 -> {
                logStr = "Sports_cricket_detail_v_squads"
                builder = AnalyticsBundleBuilder()
            }

            9 -> {
                logStr = "Sports_cricket_detail_v_chat"
                builder = AnalyticsBundleBuilder()
            }

            10 -> {
                logStr = "Sports_cricket_detail_v_livetv"
                builder = AnalyticsBundleBuilder()
            }

            else -> return
        }
        val analyticsParams = builder.bundle
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    /**
     * Unlike trackCricketDetailEvent, indices start at 0 here. The parameters also come in a
     * different order (time, line, type, matchId versus type, time, line, matchId), so positional
     * callers must not swap one function for the other.
     */
    fun trackLiveDetailEvent(
        index: Int,
        time: Long? = null,
        line: String? = null,
        type: Int? = null,
        matchId: Long? = null
    ) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        when (index) {
            0 -> {
                // Index 0 logs a name outside the "Sports_live_detail_" family but still records
                // the match id.
                logStr = "tv_football_match_detail"
                builder = AnalyticsBundleBuilder()
                builder.put("match_id", matchId.toString())
            }

            1 -> {
                logStr = "Sports_live_detail_c_share"
                builder = AnalyticsBundleBuilder()
            }

            2 -> {
                logStr = "Sports_live_detail_c_changeline"
                builder = AnalyticsBundleBuilder()
                builder.put("line", line.toString())
            }

            3 -> {
                logStr = "Sports_live_detail_c_playstream"
                builder = AnalyticsBundleBuilder()
                builder.put("match_id", matchId.toString())
            }

            4 -> {
                logStr = "Sports_live_detail_v_playstream"
                builder = AnalyticsBundleBuilder()
                builder.put("time", time.toString())
            }

            5 -> {
                logStr = "Sports_live_detail_v_playstream_ads"
                builder = AnalyticsBundleBuilder()
            }

            6 -> {
                logStr = "Sports_live_detail_c_playstream_ads"
                builder = AnalyticsBundleBuilder()
            }

            7 -> {
                logStr = "Sports_live_detail_c_tab"
                builder = AnalyticsBundleBuilder()
                builder.put("type", type.toString())
            }

            else -> return
        }
        val analyticsParams = builder.bundle
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    // Storage 入口，storage页面
    fun trackStorageEvent(index: Int) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        // Only indices 1 to 3 log an event. Every other value returns before anything is sent.
        if (index == 1) {
            logStr = "detail_popup_v_storage"
            builder = AnalyticsBundleBuilder()
        } else if (index == 2) {
            logStr = "detail_popup_storage_c_dwlist"
            builder = AnalyticsBundleBuilder()
        } else if (index == 3) {
            logStr = "manage_device_storage"
            builder = AnalyticsBundleBuilder()
        } else {
            return
        }
        val analyticsParams = builder.bundle
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    /**
     * Indices 1 to 8 form view/click pairs: odd is the popup view, even is the subscribe click. 9
     * and 10 are views only, and 11 is a click. Anything else logs nothing.
     */
    fun trackDetailDownloadPopup(index: Int) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        when (index) {
            1 -> {
                logStr = "detail_main_v_popup_download_left_non"
                builder = AnalyticsBundleBuilder()
            }

            2 -> {
                logStr = "detail_main_c_pop_download_left_non_sub"
                builder = AnalyticsBundleBuilder()
            }

            3 -> {
                logStr = "detail_main_v_popup_download_left_sta"
                builder = AnalyticsBundleBuilder()
            }

            4 -> {
                logStr = "detail_main_c_pop_download_left_sta_sub"
                builder = AnalyticsBundleBuilder()
            }

            5 -> {
                logStr = "detail_main_v_popup_download_non"
                builder = AnalyticsBundleBuilder()
            }

            6 -> {
                logStr = "detail_main_c_popup_download_non_sub"
                builder = AnalyticsBundleBuilder()
            }

            7 -> {
                logStr = "detail_main_v_popup_download_pre"
                builder = AnalyticsBundleBuilder()
            }

            8 -> {
                logStr = "detail_main_c_popup_download_pre_sub"
                builder = AnalyticsBundleBuilder()
            }

            9 -> {
                logStr = "detail_main_v_icon_pre_first"
                builder = AnalyticsBundleBuilder()
            }

            10 -> {
                logStr = "detail_main_v_icon_pre_exclusive"
                builder = AnalyticsBundleBuilder()
            }

            11 -> {
                logStr = "detail_main_c_icon_pre_exclusive"
                builder = AnalyticsBundleBuilder()
            }

            else -> return
        }
        val analyticsParams = builder.bundle
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    // popup弹窗
    fun trackPopupEvent(
        index: Int,
        eventId: String?,
    ) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        when (index) {
            1 -> {
                logStr = "main_v_popup_event"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            2 -> {
                logStr = "main_c_popup_event"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            3 -> {
                logStr = "detail_v_popup_event"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            4 -> {
                logStr = "detail_c_popup_event"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            5 -> {
                logStr = "main_c_popup_event_close"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            6 -> {
                logStr = "detail_c_popup_event_close"
                builder = AnalyticsBundleBuilder()
                builder.put("event_id", eventId.toString())
            }

            else -> return
        }
        val analyticsParams = builder.bundle
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }


    /**
     * In every branch the second MovieLogAction argument equals index, so both fields hold the
     * same value. position and time are passed as given, nulls included. An index outside 0 to 4
     * logs nothing.
     */
    fun trackPlayMethodEvent(index: Int, position: String?, time: Long?) {
        when (index) {
            0 -> logCustomEvent(
                "detail_main_playmethod_pageview",
                MovieLogAction(index, 0, time, position)
            )

            1 -> logCustomEvent(
                "detail_main_playmethod_share",
                MovieLogAction(index, 1, time, position)
            )

            2 -> logCustomEvent(
                "player_main_text_c_unlock",
                MovieLogAction(index, 2, time, position)
            )

            3 -> logCustomEvent(
                "player_main_c_end_popup_unlock",
                MovieLogAction(index, 3, time, position)
            )

            4 -> logCustomEvent(
                "detail_main_playmethod_subscribe",
                MovieLogAction(index, 4, time, position)
            )

            else -> return
        }
    }


    /**
     * 0 is the view event and 1 is the click event for the same button. Other indices are ignored.
     */
    fun trackPlayPageButton(index: Int, time: Long?) {
        when (index) {
            0 -> logCustomEvent("play_page_pre_button1_view", MovieLogAction2(0, time))
            1 -> logCustomEvent("play_page_pre_button1_click", MovieLogAction2(1, time))
            else -> return
        }
    }

}
