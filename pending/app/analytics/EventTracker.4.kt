package app.analytics

import app.adapter.CategoryClickAction
import app.dispatch.AppHelpers
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.log.LogEventManager

/**
 * 统一的事件跟踪管理类
 */
object EventTracker {

    var eventName: String = ""

    /**
     * 跟踪票券事件
     */
    fun trackTicketEvent(type: Int, movieId: Long?) {
        // A new builder on each call keeps parameters from leaking into the next event.
        val builder = AnalyticsBundleBuilder()
        // Each type maps to a pair of event names, the first for LogEventManager and the second
        // for the analytics provider. All pairs are identical now, but keeping them separate lets
        // one sink be renamed alone. Any type outside 0..8 returns before anything is sent.
        val (logName, analyticsName) = when (type) {
            0 -> "detail_main_v_getticket" to "detail_main_v_getticket"
            1 -> "detail_main_c_getticket" to "detail_main_c_getticket"
            2 -> "detail_main_v_useticket" to "detail_main_v_useticket"
            3 -> "detail_main_c_useticket" to "detail_main_c_useticket"
            4 -> "detail_main_v_useticket_popup" to "detail_main_v_useticket_popup"
            5 -> "detail_main_v_useticket_popup_y" to "detail_main_v_useticket_popup_y"
            6 -> "detail_main_v_useticket_popup_n" to "detail_main_v_useticket_popup_n"
            7 -> "VIP_intro_v_getticket" to "VIP_intro_v_getticket"
            8 -> "VIP_intro_c_getticket" to "VIP_intro_c_getticket"
            else -> return
        }
        // A null movieId becomes the text "null" through Kotlin's nullable toString, so the event
        // still carries a movie_id key. trackPlayerEvent skips the key instead.
        builder.put("movie_id", movieId.toString())
        // Both sinks get the same bundle, so they record the same parameters under the same name.
        AnalyticsProvider.getAnalytics().logEvent(analyticsName, builder.bundle)
        AppHelpers.logEvent(builder.bundle, LogEventManager.getInstance(), logName)
    }
    /**
     * 跟踪动画周事件
     */
    fun trackAnimeScheduleEvent(type: Int, movieId: Long?) {
        val builder = AnalyticsBundleBuilder()
        when (type) {
            1 -> {
                AnalyticsProvider.getAnalytics().logEvent("home_anime_v_updated_schedule", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_anime_v_updated_schedule"
                )
            }

            2 -> {
                // A null movieId is sent as "null". Only type 2 adds this key; type 1 sends an
                // empty bundle.
                builder.put("movie_id", movieId.toString())
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_anime_c_updated_schedule", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_anime_c_updated_schedule"
                )
            }

            else -> {}
        }
    }

    /**
     * 跟踪高级计划点击事件
     */
    fun trackPremiumLoginPrompt(type: Int) {
        val builder = AnalyticsBundleBuilder()
        // Types 0 to 4 each send one event with an empty bundle. Other values are ignored.
        when (type) {
            0 -> {
                // 高级计划曝光
                AnalyticsProvider.getAnalytics()
                    .logEvent("premium_plan_not_login_view", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "premium_plan_not_login_view"
                )
            }

            1 -> {
                // 高级计划点击
                AnalyticsProvider.getAnalytics()
                    .logEvent("premium_plan_not_login_button1_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "premium_plan_not_login_button1_click"
                )
            }

            2 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("premium_plan_not_login_button2_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "premium_plan_not_login_button2_click"
                )
            }

            3 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("premium_plan_not_login_button3_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "premium_plan_not_login_button3_click"
                )
            }

            4 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("premium_plan_not_login_button4_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "premium_plan_not_login_button4_click"
                )
            }

            else -> {}
        }
    }

    /**
     * 跟踪首页主题事件
     */
    fun trackHomeTopicEvent(
        type: Int,
        id: Long?,
        currentTab: Int,
        position: Int? = null,
        cateId: String? = null
    ) {
        var cateName: String
        // Any tab value that matches none of the three BannerId values is reported as "home".
        when (currentTab) {
            BannerId.TV.value -> cateName = "shows"
            BannerId.FILM.value -> cateName = "movie"
            BannerId.ANIME.value -> cateName = "anime"
            else -> cateName = "home"
        }
        // This method has no bundle. All three types go through logCustomEvent with an event
        // object instead.
        when (type) {
            0 -> {
                // The view and click events use the same object type. They differ only in the
                // third argument, 0 for a view and 1 for a click.
                val event = FeatureIdEventFunction(id, cateName, 0)
                logCustomEvent("home_topic_view", event)
            }

            1 -> {
                val event = FeatureIdEventFunction(id, cateName, 1)
                logCustomEvent("home_topic_click", event)
            }

            2 -> {
                // position and cateId are read only here. Types 0 and 1 ignore them.
                val event = CategoryClickAction(id, cateName, position, cateId, 1)
                logCustomEvent("home_video_click", event)
            }

            else -> {}
        }
    }

    /**
     * 跟踪播放器事件
     */
    fun trackPlayerEvent(type: Int, episodeId: Long?) {
        val builder = AnalyticsBundleBuilder()
        // Types run from 1 to 10. Type 0 and any other value return without logging.
        val (logName, analyticsName) = when (type) {
            1 -> "player_main_v_pre_text" to "player_main_v_pre_text"
            2 -> "player_main_c_pre_text_subscribe" to "player_main_c_pre_text_subscribe"
            3 -> "player_main_v_end_popup_pre" to "player_main_v_end_popup_pre"
            4 -> "player_main_c_end_popup_pre_sub" to "player_main_c_end_popup_pre_sub"
            5 -> "player_main_c_end_popup_pre_close" to "player_main_c_end_popup_pre_close"
            6 -> "player_main_v_sta_text" to "player_main_v_sta_text"
            7 -> "player_main_c_sta_text_subscribe" to "player_main_c_sta_text_subscribe"
            8 -> "player_main_v_end_popup_sta" to "player_main_v_end_popup_sta"
            9 -> "player_main_c_end_popup_sta_sub" to "player_main_c_end_popup_sta_sub"
            10 -> "player_main_c_end_popup_sta_close" to "player_main_c_end_popup_sta_close"
            else -> return
        }
        // The episode id goes under the "movie_id" key, and only when it is non-null. A null id
        // sends the event with no movie_id at all.
        episodeId?.let { builder.put("movie_id", it.toString()) }
        AnalyticsProvider.getAnalytics().logEvent(analyticsName, builder.bundle)
        AppHelpers.logEvent(builder.bundle, LogEventManager.getInstance(), logName)
    }

    /**
     * 跟踪查找排序事件
     */
    fun trackFindSortEvent(type: Int) {
        val builder = AnalyticsBundleBuilder()
        // Only types 1 and 2 are tracked, and neither adds parameters.
        when (type) {
            1 -> {
                AnalyticsProvider.getAnalytics().logEvent("Find_sort_c_premium", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "Find_sort_c_premium"
                )
            }

            2 -> {
                AnalyticsProvider.getAnalytics().logEvent("Find_sort_c_standard", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "Find_sort_c_standard"
                )
            }

            else -> {}
        }
    }

    /**
     * 跟踪首页新手引导事件
     */
    fun trackNewGuideEvent(type: Int) {
        val builder = AnalyticsBundleBuilder()
        // Types 0 to 5 map to one guide event each, with no parameters. Other values send nothing.
        when (type) {
            0 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_search_view", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_search_view"
                )
            }

            1 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_find_view", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_find_view"
                )
            }

            2 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_search_click_X", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_search_click_X"
                )
            }

            3 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_find_click_X", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_find_click_X"
                )
            }

            4 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_search_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_search_click"
                )
            }

            5 -> {
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_new_guide_find_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_new_guide_find_click"
                )
            }

            else -> {}
        }
    }

    /**
     * 跟踪首页高级事件
     */
    fun trackHomePremiumEvent(type: Int, name: String?) {
        val builder = AnalyticsBundleBuilder()
        // Only type 2 attaches the name. Type 1 ignores it.
        when (type) {
            1 -> {
                AnalyticsProvider.getAnalytics().logEvent("home_home_c_premium", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_home_c_premium"
                )
            }

            2 -> {
                // A null name is sent as the text "null" rather than being left out.
                builder.put("name", name.toString())
                AnalyticsProvider.getAnalytics().logEvent("home_home_c_premium_img", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_home_c_premium_img"
                )
            }

            else -> {}
        }
    }

    /**
     * 跟踪收藏事件
     */
    fun trackCollectionEvent(
        type: Int,
        profileId: String?,
        position: String? = null,
        reason: String? = null,
        movieId: Long? = null
    ) {
        val builder = AnalyticsBundleBuilder()
        // Each extra parameter is read by one type only: position by 2, reason by 5 and movieId by
        // 7. Any other type drops them. Types outside 0..8 send nothing.
        when (type) {
            0 -> {
                // collection_id is added only when profileId is non-null. The event is sent either
                // way.
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_more_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_more_click"
                )
            }

            1 -> {
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_menu_view", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_menu_view"
                )
            }

            2 -> {
                profileId?.let { builder.put("collection_id", it) }
                // The position argument is stored under the key "click_type".
                position?.let { builder.put("click_type", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_favorite_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_favorite_click"
                )
            }

            3 -> {
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_share_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_share_click"
                )
            }

            4 -> {
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_remove_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_remove_click"
                )
            }

            5 -> {
                profileId?.let { builder.put("collection_id", it) }
                // The reason argument is stored under the key "remove_type", and only when it is
                // non-null.
                reason?.let { builder.put("remove_type", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_re_reason_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_re_reason_click"
                )
            }

            6 -> {
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_re_success", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_re_success"
                )
            }

            7 -> {
                // This is the only collection event built as an event object. The builder stays
                // unused, and profileId and movieId are passed even when null.
                val event = MixedEventFunction(profileId, movieId, 0)
                logCustomEvent("home_p_collection_movies_click", event)
            }

            8 -> {
                profileId?.let { builder.put("collection_id", it) }
                AnalyticsProvider.getAnalytics()
                    .logEvent("home_p_collection_title_click", builder.bundle)
                AppHelpers.logEvent(
                    builder.bundle,
                    LogEventManager.getInstance(),
                    "home_p_collection_title_click"
                )
            }

            else -> {}
        }
    }
}
