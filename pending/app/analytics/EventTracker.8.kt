package app.analytics

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.log.LogEventManager
import com.mbridge.msdk.advanced.signal.c_2
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Singleton that sends each analytics event to two sinks: AnalyticsProvider and
 * AppHelpers.logEvent. Every branch passes the same bundle instance and the same event-name
 * literal to both, so a rename must change both copies or the two sinks will record different
 * names.
 */
object EventTracker {

    @JvmField
    var eventName: String = ""

    // ================== Home 顶部栏相关事件 ==================

    fun trackHomeTopBarClick(type: Int, typeName: String = "") {
        // Values of type outside 0..7 match no branch and send nothing. typeName is read only by
        // branches 6 and 7; the other branches ignore it.
        when (type) {
            0 -> {
                // No parameters are put on this builder, so the bundle carries only what the
                // builder adds by itself. Both sinks get this one instance, provider first and
                // then logEvent.
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_click_home", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_click_home")
            }

            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_click_shows", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_click_shows")
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_click_movie", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_click_movie")
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_click_anime", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_click_anime")
            }

            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_c_shorts", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_c_shorts")
            }

            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_click_search", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_click_search")
            }

            6 -> {
                // Branches 6 and 7 build their bundle from typeName under the key "name" instead
                // of using an empty builder. When the caller omits typeName, the default value is
                // passed through as is.
                val bundle = c_2.j("name", typeName).bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_s", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_s")
            }

            7 -> {
                val bundle = c_2.j("name", typeName).bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_e", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_e")
            }
        }
    }



    fun trackDetailCommentsPopupClick(type: Int) {
        // Numbering starts at 1 here, so type 0 matches nothing and sends no event.
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("detail_main_comments_c_more", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_main_comments_c_more")
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("detail_main_comments_v_pupip", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_main_comments_v_pupip")
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("detail_main_comments_popup_c_delete", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_main_comments_popup_c_delete")
            }

            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("detail_main_comments_popup_c_reply", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_main_comments_popup_c_reply")
            }

            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("detail_main_comments_popup_c_report", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "detail_main_comments_popup_c_report")
            }
        }
    }



    /**
     * Each branch reads only its own optional argument. Category is used by 1 and 2, languageId by
     * 3, 10 and 11, and matchId by 12, 13 and 18. Any type outside 1..20 sends nothing.
     */
    fun trackLiveTvClick(type: Int, category: String? = null, languageId: String? = null, matchId: Long? = null) {
        when (type) {
            // 首页开播点击语言筛选按钮
            1 -> {
                // category is nullable, and Kotlin's toString() on a null reference gives the text
                // "null". If the caller omits category, the parameter "type" is sent as "null" and
                // is not left out.
                val bundle = AnalyticsBundleBuilder().apply { put("type", category.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_live_tv_click_language", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_live_tv_click_language"
                )
            }

            // 首页开播点击更多按钮
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("type", category.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_live_tv_click_more", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_live_tv_click_more"
                )
            }

            // 首页开播点击某个频道进入直播
            3 -> {
                // languageId goes under "type" here, but under "channel_type" in branch 10 and
                // "channel_name" in branch 11. A report that groups this value must read the key
                // that matches each event.
                val bundle = AnalyticsBundleBuilder().apply { put("type", languageId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("home_live_tv_click_channel", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_live_tv_click_channel"
                )
            }

            // TV主页常开影片卡片事件
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("home_live_tv_often_watch", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "home_live_tv_often_watch"
                )
            }

            // TV主页点击search按钮
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_c_search", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_c_search"
                )
            }

            // TV搜索结果页以列表列表形式展示事件
            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_search_v_list", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_search_v_list"
                )
            }

            // TV付费弹窗展示事件
            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_v_premium_popup", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_v_premium_popup"
                )
            }

            // TV付费弹窗点击Subscribe按钮进入付费页
            8 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_c_premium_popup_subscribe", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_c_premium_popup_subscribe"
                )
            }

            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_c_top_play", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_c_top_play"
                )
            }

            // TV主页点击分类icon事件
            10 -> {
                // Same null rule as above: an omitted languageId is sent as the string "null".
                val bundle = AnalyticsBundleBuilder().apply { put("channel_type", languageId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_c_category", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_c_category"
                )
            }
            // TV主页点击分类里的频道事件
            11 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("channel_name", languageId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_category_c_channel", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_category_c_channel"
                )
            }
            // TV主页点击直播板块的赛事事件
            12 -> {
                // matchId is a nullable Long. A value of 12345 is sent as "12345", and an omitted
                // one as "null". Branches 13 and 18 format it the same way.
                val bundle = AnalyticsBundleBuilder().apply { put("match_id", matchId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_livecric_c_match", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_livecric_c_match"
                )
            }

            // TV主页点击直播板块的赛事事件
            13 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("match_id", matchId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_livecric_c_matchdetail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_livecric_c_matchdetail"
                )
            }

            // TV直播板块赛事列表点击allmatch
            14 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("TV_main_livecric_c_allmatch", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "TV_main_livecric_c_allmatch"
                )
            }

            //足球页面达成
            15 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_football_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_football_view"
                )
            }

            //足球页面更多
            16 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_football_matchdetail_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_football_matchdetail_click"
                )
            }

            17 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_football_schedule_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_football_schedule_click"
                )
            }

            18 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("match_id", matchId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_football_match_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_football_match_click"
                )
            }

            19 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_football_remind_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_football_remind_click"
                )
            }

            20 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("tv_cricket_remind_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "tv_cricket_remind_click"
                )
            }
        }
    }

    /**
     * Unlike the other methods, this one sends through logCustomEvent, and the block fills that
     * call's bundle. Only action 0 sends flag and seriesId; actions 1..3 send video_id alone. Any
     * other action sends nothing.
     */
    fun trackMovieDetailAction(action: Int, videoId: Long? = null, flag: Boolean? = null, seriesId: Int? = null) {
        when (action) {
            0 -> {
                logCustomEvent("movie_detail_download_click") {
                    // Every value is stringified with the null rule. If the caller passes only
                    // videoId = 7, the event carries video_id "7", flag "null" and series_id
                    // "null".
                    bundle.putString("video_id", videoId.toString())
                    // For a Boolean?, true gives "true", false gives "false" and null gives
                    // "null". That is three possible values, not two.
                    bundle.putString("flag", flag.toString())
                    bundle.putString("series_id", seriesId.toString())
                }
            }
            1 -> {
                logCustomEvent("movie_detail_popup_view") {
                    bundle.putString("video_id", videoId.toString())
                }
            }
            2 -> {
                logCustomEvent("movie_detail_single_pay_click") {
                    bundle.putString("video_id", videoId.toString())
                }
            }
            3 -> {
                logCustomEvent("movie_detail_pre_pay_click") {
                    bundle.putString("video_id", videoId.toString())
                }
            }
        }
    }


    // ================== Live TV 播放器事件 ==================
    fun trackLiveTvPlayerEvent(type: Int, category: String? = null, matchLive: Boolean = false, qualityId: String = "", sensorLocked: Boolean = false, flag: String = "", isFirstOpen: Int = 0) {
        // Most arguments here have non-null defaults, so their branches always put a real value.
        // The exception is category, which is nullable and, in branch 1, goes out as "null" when
        // omitted. Any type outside 1..15 sends nothing.
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { put("type", category.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_Detail_click_more", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_Detail_click_more"
                )
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_Detail_click_popular_channel", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_Detail_click_popular_channel"
                )
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_window_click_Golive", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_window_click_Golive"
                )
            }

            4 -> {
                // The mapping is inverted relative to the other flags: matchLive true sends "0"
                // and false sends "1". Anyone reading the "type" values must use this mapping.
                val bundle = AnalyticsBundleBuilder().apply { put("type", if (matchLive) "0" else "1") }.bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_window_click_sound", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_window_click_sound"
                )
            }

            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_window_event_set_play", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_window_event_set_play"
                )
            }

            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_window_click_full_screen", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_window_click_full_screen"
                )
            }

            7 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_event_set_play", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_event_set_play"
                )
            }

            8 -> {
                // Branch 8 puts qualityId under "quality", and branch 13 puts flag under "flag",
                // through the same helper as the home top-bar branches. The argument is passed
                // through without checks, including its default.
                val bundle = c_2.j("quality", qualityId).bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_event_set_quality", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_event_set_quality"
                )
            }

            9 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_event_changg_light", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_event_changg_light"
                )
            }

            10 -> {
                // Here true maps to "1" and false to "0", the opposite of the sound branch above.
                val bundle = AnalyticsBundleBuilder().apply { put("flag", if (sensorLocked) "1" else "0") }.bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_lock", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_lock"
                )
            }

            11 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_Golive", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_Golive"
                )
            }

            12 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_more", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_more"
                )
            }

            13 -> {
                val bundle = c_2.j("flag", flag).bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_more_category", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_more_category"
                )
            }

            14 -> {
                // The Int isFirstOpen is sent under the key "isSame". With the default of 0, the
                // event carries "0", and a value of 1 carries "1". Renaming the argument does not
                // change what analytics receives.
                val bundle = AnalyticsBundleBuilder().apply { put("isSame", isFirstOpen.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_more_channel", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_more_channel"
                )
            }

            15 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_retry", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_retry"
                )
            }
        }
    }

    fun trackEditProfileNicknameClick(type: Int) {
        when (type) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("register_nickname_tip_view", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "register_nickname_tip_view")
            }

            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("register_nickname_select", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "register_nickname_select")
            }

            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("editprofile_nickname_tip_view1", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "editprofile_nickname_tip_view1")
            }

            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getAnalytics().logEvent("editprofile_nickname_select", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "editprofile_nickname_select")
            }
        }
    }


    /**
     * Main_Tabbar_单击事件
     * type=4 点击tab
     */
    fun trackMainTabbarClick(type: Int, tabType: String) {
        // Only types 4 and 5 send an event, and anything else is ignored. Both branches put
        // tabType under "name", but each sends a different event name.
        when (type) {
            4 -> {
                val bundle = c_2.j("name", tabType).bundle
                AnalyticsProvider.getAnalytics().logEvent("Main_Tabbar_c_name", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Main_Tabbar_c_name")
            }

            // Type 5 sends "Home_show_how_long", not a tab-click event. It still uses tabType as
            // the "name" parameter, so callers must pass it even for this event.
            5 -> {
                val bundle = c_2.j("name", tabType).bundle
                AnalyticsProvider.getAnalytics().logEvent("Home_show_how_long", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Home_show_how_long")
            }
        }
    }
}
