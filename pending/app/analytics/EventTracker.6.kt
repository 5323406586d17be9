package app.analytics

import android.os.Bundle
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.homepage.HomeSwitchFunction
import app.dispatch.AppHelpers.logEvent

// Event-logging functions: each builds an analytics bundle and sends it
// through the analytics provider and the log event manager.
object EventTracker {
    private var eventName=""
    val lock = Any()

    /**
     * The block runs on a fresh builder before anything is sent, so every key it puts is present
     * in the bundle both sinks receive. The provider is called first, then logEvent, and both get
     * the same bundle instance.
     */
    fun logCustomEvent(eventName: String, block: AnalyticsBundleBuilder.() -> Unit) {
        val builder = AnalyticsBundleBuilder().apply(block)
        AnalyticsProvider.get().logEvent(eventName, builder.bundle)
        val bundle = builder.bundle
        logEvent(bundle, LogEventManager.instance,eventName)
    }
    /**
     * status picks exactly one event. isOff is read only by status 6, liked only by status 12, and
     * p only by status 4, so the other arguments have no effect on the rest.
     */
    fun logDetailMainEvent(
        isOff: Boolean = false,
        liked: Boolean = false,
        status: Int,
        p: Int = 0
    ) {
        // tp is 0 when isOff is true and 1 otherwise. Only the status 6 branch sends it, as the
        // "type" value "0" or "1".
        var tp = if (isOff) {
            0
        } else {
            1
        }
        // There is no else branch, so a status outside 1..22 logs nothing at all. Each branch
        // passes the same literal to the provider and to logEvent. Event names are sent exactly as
        // written, case and spelling included, so a literal changed in one call but not the other
        // splits the event across the two sinks.
        when (status) {
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_play", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_play")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_main_click_watchlist", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_watchlist")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_like", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_like")
            }
            4 -> {
                // This is the only branch that uses p. HomeSwitchFunction(p, 1) is passed as the
                // builder block, so it must have the type AnalyticsBundleBuilder.() -> Unit.
                logCustomEvent(
                    "detail_main_click_share_new",
                    HomeSwitchFunction(p, 1)
                )
            }
            5 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_download", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_download")
            }
            6 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("type", tp.toString())
                AnalyticsProvider.get().logEvent("detail_main_click_actor", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_actor")
            }
            7 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_bar_mlt", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_bar_mlt")
            }
            8 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_bar_review", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_bar_review")
            }
            9 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_bar_trailer", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_bar_trailer")
            }
            10 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_mlt_detail", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_mlt_detail")
            }
            11 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_trailer_click_play", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_trailer_click_play")
            }
            12 -> {
                val builder = AnalyticsBundleBuilder()
                // liked maps to "1" or "0". With the default, liked = false, this sends "0".
                builder.put("flag", if (liked) "1" else "0")
                AnalyticsProvider.get().logEvent("detail_review_click_like", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_click_like")
            }
            13 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_page_disAppear", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_page_disAppear")
            }
            14 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_page_appear", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_page_appear")
            }
            15 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_score_detail", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_score_detail")
            }
            16 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_event_changge_season", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_event_changge_season")
            }
            17 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_click_rank", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_click_rank")
            }
            18 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_Rank_click_other_rank", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_Rank_click_other_rank")
            }
            19 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_Rank_click_detail", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_Rank_click_detail")
            }
            20 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_c_report", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_c_report")
            }
            21 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_main_report_succ", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_report_succ")
            }
            22->{
                val builder = AnalyticsBundleBuilder()
                // This literal is sent exactly as written to both sinks. Changing it changes the
                // name of the event they receive.
                AnalyticsProvider.get().logEvent("detial_trailer_event_video_end", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detial_trailer_event_video_end")
            }
        }

    }

    fun logSettingEvent(status: String) {
        // The hyphen replacement runs after formatting, and the prefix has no hyphens, so only
        // hyphens that come from status change. For example, "zh-CN" becomes "setting_lgg_s_zh-CN"
        // and then "setting_lgg_s_zh_CN". An empty status gives "setting_lgg_s_".
        var eventName = String.format("setting_lgg_s_%s", status)
        val eventName1 = eventName.replace("-", "_")
        val builder = AnalyticsBundleBuilder()
        // Nothing is put on this builder, so the event carries no parameters.
        val bundle = builder.bundle
        AnalyticsProvider.get().logEvent(eventName1, bundle)
        logEvent(bundle, LogEventManager.instance,eventName1)
    }

    /**
     * Only statuses 0..3 log an event; any other value does nothing.
     */
    fun logTrialEvent(status: Int) {
        when (status) {
            0 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("1080P_trial_v", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"1080P_trial_v")
            }
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("1080P_trial_started_v", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"1080P_trial_started_v")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("1080P_trial_cancel_auto_v", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"1080P_trial_cancel_auto_v")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("1080P_trial_cancel_v", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"1080P_trial_cancel_v")
            }
        }

    }

    /**
     * Branches start at 2, so statuses 0 and 1, like any value outside 2..7, log nothing.
     */
    fun logReviewEvent(status: Int) {
        when (status) {
            2 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_review_click_detail", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_click_detail")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("detail_review_Detail_click_like", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_Detail_click_like")
            }
            4 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_review_Detail_click_comment", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_Detail_click_comment")
            }
            5 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_review_Detail_event_comment", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_Detail_event_comment")
            }
            6 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_review_Detail_click_rely", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_Detail_click_rely")
            }
            7 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_review_Detail_event_rely_sucess", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_review_Detail_event_rely_sucess")
            }

        }
    }

    /**
     * Only statuses 1..3 log an event; any other value does nothing.
     */
    fun logLoginEvent(status: Int) {
        when (status) {
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("me_login_v_whatsapp_popup", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"me_login_v_whatsapp_popup")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("me_login_c_whatsapp", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"me_login_c_whatsapp")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get().logEvent("me_login_c_phone", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"me_login_c_phone")
            }
        }


    }

    /**
     * 对应value
     * 1:account_MoreWatch_page_appear
     * 2:account_MoreWatch_click_starwatching
     * 3:account_MoreWatch_click_close
     * 4:account_MoreWatch_event_loadMore
     * 5:account_MoreWatch_event_other
     * */
    fun logMoreWatchEvent(status: Int, s: Int = 0, re: Int = 0) {
        // The cases follow the table above. Any status outside 1..5 logs nothing.
        when (status) {
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_page_appear", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_page_appear")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                // count comes from s. Since s defaults to 0, a caller that leaves it out sends
                // "0".
                builder.put("count", s.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_click_starwatching", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_click_starwatching")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("count", s.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_click_close", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_click_close")
            }
            4 -> {
                val builder = AnalyticsBundleBuilder()
                // pageCount comes from re, not s. If re is left out it is sent as "0".
                builder.put("pageCount", re.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_event_loadMore", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_event_loadMore")
            }
            5 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("pageCount", re.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_event_other", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_event_other")
            }
        }

    }

    /**
     * The parameter named builder is already a Bundle. This is the one method that calls
     * LogEventManager before the provider, and the same Bundle reaches both.
     */
    fun logScreenView(builder: Bundle){
        LogEventManager.instance.logEvent("screen_view",BundleParamsFunction(2, builder))
        AnalyticsProvider.get().logEvent(
            "screen_view",
            builder
        )
    }

    /**
     * The statuses match logMoreWatchEvent for 1..4, but there is no status 5 here, so 5 logs
     * nothing. count is taken from s and pageCount from re, and both default to "0".
     */
    fun logMoreCollectEvent(status: Int, s: Int = 0, re: Int = 0) {
        when (status) {
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("account_MoreCollect_page_appear", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreCollect_page_appear")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("count", s.toString())
                AnalyticsProvider.get()
                    .logEvent(
                        "account_MoreCollect_click_starwatching",
                        builder.bundle
                    )
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreCollect_click_starwatching")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("count", s.toString())
                AnalyticsProvider.get()
                    .logEvent(
                        "account_MoreCollect_click_close",
                        builder.bundle
                    )
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreCollect_click_close")
            }
            4 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("pageCount", re.toString())
                AnalyticsProvider.get()
                    .logEvent(
                        "account_MoreCollect_event_loadMore",
                        builder.bundle
                    )
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreCollect_event_loadMore")
            }
        }

    }

    /**
     * Statuses 2 and 3 send names with the detail_main_ prefix even though they go through this
     * method. Any status outside 0..3 logs nothing.
     */
    fun logInviteEarnEvent(status: Int) {
        when (status) {
            0 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("Me_invite_earn_v_card", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"Me_invite_earn_v_card")
            }
            1 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("Me_invite_earn_c_card", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"Me_invite_earn_c_card")
            }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_main_v_invite_earn", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_v_invite_earn")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                AnalyticsProvider.get()
                    .logEvent("detail_main_c_invite_earn", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detail_main_c_invite_earn")
            }
        }
    }

}
