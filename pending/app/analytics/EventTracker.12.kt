package app.analytics

import android.os.Bundle
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.store.UserSession
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import com.bytedance.sdk.openadsdk.core.a_2
import com.google.gson.Gson
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.PendingContentLangEvent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mbridge.msdk.advanced.signal.c_2

// Functions of the event tracker object that send analytics events for login,
// account scan, rewards, content language, player and home popups.
// Declared in the other parts of the object and used here:
//   fun logCustomEvent(name: String, block: AnalyticsBundleBuilder.() -> Unit)
//   fun logLoginSuccess(loginType: Int)
object EventTracker {
    /**
     * Guards the stored list of pending content-language events. Every read-modify-write of that
     * stored key must hold it, or an event appended during a flush could be erased when the key is
     * removed.
     */
    val lock = Any()

    var eventName: String = ""

    /** 缓存内容语言相关事件到本地，等待 guest_id 到达后补报。 */
    fun enqueueContentLanguage(type: Int, preferenceCode: String?) {
        // The current user's uid is taken now, so a later flush reports the user who acted, not
        // whoever is signed in at flush time.
        val pending = PendingContentLangEvent(type, preferenceCode, UserSession.getCurrentUser()?.uid)
        val guid = a_2.i(DqApplication.Companion)
        if (guid.isNotEmpty()) {
            reportContentLanguage(pending, guid)
        } else {
            // Appending is a read-modify-write of the stored JSON list, so it runs under the lock.
            // Without it, two concurrent appends, or an append racing a flush, could drop an
            // event.
            synchronized(lock) {
                val pendingContentLangEvents = ConfigKeys.getPendingContentLangEvents()
                pendingContentLangEvents.add(pending)
                val json = Gson().toJson(pendingContentLangEvents)
                AppHelper.putStringValue(ConfigKeys.storage, ConfigKeys.PENDING_CONTENT_LANG_EVENTS, json)
            }
            // The guid is read again after the event is stored. If it arrived in the meantime, a
            // flush that ran before the save would have found nothing, and this event would wait
            // for the next flush.
            val newGuid = AppContextHelper.getApp().guid
            if (newGuid.isNotEmpty()) { flushPendingEvents(newGuid) }
        }
    }

    /** guest_id 就绪后补报所有缓存事件。 */
    fun flushPendingEvents(guestId: String) {
        // With no guest id the stored events stay in place. They are only removed when there is an
        // id to send them with.
        if (guestId.isEmpty()) return
        val toFlush: List<PendingContentLangEvent>
        // The list is read and its key removed in one locked step, so an append cannot land
        // between the read and the removal and be lost. The key is only removed when there is
        // something to take.
        synchronized(lock) {
            toFlush = ConfigKeys.getPendingContentLangEvents()
            if (toFlush.isNotEmpty()) {
                AppHelper.removeKey(ConfigKeys.storage, ConfigKeys.PENDING_CONTENT_LANG_EVENTS)
            }
        }
        // Reporting happens outside the lock, so the analytics calls never block callers appending
        // new events.
        toFlush.forEach { reportContentLanguage(it, guestId) }
    }

    /** 带 guest_id 上报内容语言事件。 */
    fun reportContentLanguage(event: PendingContentLangEvent, guestId: String) {
        // Types 0 to 2 match the first three branches of reportLanguageSave. Any other type sends
        // nothing.
        when (event.type) {
            0 -> logCustomEvent("content_language_page_view",
                { put("guest_id", guestId)
                    // A null preference code is left out of the event rather than sent as a
                    // string.
                    if (event.preferenceCode != null) put("preference_code", event.preferenceCode)

                    // A user id of 0 is left out.
                    if (event.userId != 0L) put("user_id", event.userId.toString())

                })
            // This event carries only guest_id and the preference code, never user_id.
            1 -> {
                val builder = c_2.j("guest_id", guestId).apply {
                    if (event.preferenceCode != null)
                        put("preference_code", event.preferenceCode)
                }
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "content_language_continue_click",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "content_language_continue_click"
                )
            }
            // This event carries no preference code.
            2 -> logCustomEvent("content_language_skip_click") {
                put("guest_id", guestId)
                if (event.userId != 0L)
                    put("user_id", event.userId.toString())
            }
        }
    }

    /**
     * 入口
     */
    fun reportLanguageSave(
        type: Int,
        time: Int = 0,
        preferenceCode: String? = null,
        saveAction: String? = null,
    ) {
        // Types 0 to 2 need a guest id and go through the pending queue. Types 3 to 6 are sent at
        // once without one. The time argument is only used by type 6 and saveAction only by type
        // 3.
        when (type) {
            0 -> enqueueContentLanguage(
                type,
                preferenceCode
            )

            1 -> enqueueContentLanguage(
                type,
                preferenceCode
            )

            2 -> enqueueContentLanguage(
                type,
                preferenceCode
            )

            // Each optional field is added only when non-null.
            3 -> {
                val builder = AnalyticsBundleBuilder()
                if (preferenceCode != null) builder.put("preference_code", preferenceCode)
                if (saveAction != null) builder.put("save_action", saveAction)
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "content_language_save_success",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "content_language_save_success"
                )
            }

            // The entry name is sent literally as this string.
            4 -> logCustomEvent("setting_menu_click") {
                put("setting_entry_name", "语言设置")
            }

            5 -> {
                val builder = AnalyticsBundleBuilder()
                if (preferenceCode != null) builder.put("preference_code", preferenceCode)
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "setting_language_save_success",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "setting_language_save_success"
                )
            }

            // Time is sent as its decimal string, so the default 0 is sent as "0".
            6 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("time", time.toString())
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "content_language_page_view_time",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "content_language_page_view_time"
                )
            }
        }
    }

    fun reportPlayerAiSub(
        state: Int,
        movieId: Long?,
        AisubType: String? = null,
        time: Long? = null,
    ) {
        when (state) {
            0 -> {
                val builder = AnalyticsBundleBuilder()
                // For a null movieId, Kotlin's toString on a nullable value yields the text
                // "null", and that text is what gets sent. The same holds for AisubType and time
                // below.
                builder.put("movie_id", movieId.toString())
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("player_main_sub_v_Ai", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "player_main_sub_v_Ai")
            }

            1 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("movie_id", movieId.toString())
                builder.put("Aisub_type", AisubType.toString())
                val bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("player_main_sub_c_Ai", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "player_main_sub_c_Ai")
            }
            // All three fields are always present. Any that is null is sent as "null".
            2 -> logCustomEvent("player_main_aisub_time") {
                put("movie_id", movieId.toString())
                put("Aisub_type", AisubType.toString())
                put("time", time.toString())
            }
        }

    }

    fun reportAccountScan(state: Int) {
        var bundle: Bundle
        // Every state sends an empty bundle, and only the event name differs. States outside 0 to
        // 7 send nothing.
        when (state) {
            //我的页面-扫一扫
            0 -> {
                val builder = AnalyticsBundleBuilder()

                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_function_c_scan", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_function_c_scan")
            }
            //扫码页浏览
            1 -> {
                val builder = AnalyticsBundleBuilder()

                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_pageview", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_pageview")
            }
            //登录确认弹窗曝光
            2 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_v_confirm_popup", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_v_confirm_popup")
            }
            //登录确认弹窗点击是
            3 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_confirm_popup_c_yes", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_confirm_popup_c_yes")
            }
            //登录确认弹窗点击否
            4 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("confirm_popup_c_canncel", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "confirm_popup_c_canncel")
            }
            //扫码登录成功
            5 -> {
                val builder = AnalyticsBundleBuilder()

                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_login_successful", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_login_successful")
            }
            //扫码登录成功-点击订阅
            6 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_login_suc_c_subs", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_login_suc_c_subs")
            }
            //登录成功弹窗
            7 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("account_scan_login_successful_popup", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "account_scan_login_successful_popup")
            }
        }

    }

    fun reportHomePopup(state: Int, activityName: String) {
        var bundle: Bundle
        // The activity name is sent as popup_id. State 0 and states above 5 send nothing.
        when (state) {
            //首页通用弹窗曝光
            1 -> {
                bundle = c_2.j("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_v_general", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_v_general")
            }
            //点击弹窗
            2 -> {
                bundle = c_2.j("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general")
            }
            //点击弹窗关闭按钮
            3 -> {
                bundle = c_2.j("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general_close", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general_close")
            }
            //置顶通用弹窗曝光
            4 -> {
                bundle = c_2.j("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_v_general_top", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_v_general_top")
            }
            //置顶通用弹窗点击
            5 -> {
                bundle = c_2.j("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general_top", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general_top")
            }
        }

    }

    fun reportAppNewUser(
        id: Long, type: Int?, loginType: Int,
    ) {
        // This runs before the event bus post and the login event, for both branches.
        AnalyticsProvider.firebase().a.zzo(id.toString())

        // A null type counts as not new. For a new user the login event is logged with 4 in place
        // of the given loginType.
        if (type != null && type == 1) {
            LiveEventBus.get<Any>("app_new_user")
                .post(app.analytics.AppNewUserEvent(1))

            logLoginSuccess(4)

        } else {
            LiveEventBus.get<Any>("app_new_user")
                .post(app.analytics.AppNewUserEvent(0))

            logLoginSuccess(loginType)

        }
    }

    /**
     * 集合-用户点击按钮
     */
    fun reportCollectionClick(type: Int) {
        val bundle: Bundle
        // Each branch assigns the val exactly once. Types other than 1 and 2 send nothing.
        when (type) {
            //合集详情-点击收藏
            2 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "group_detail_function_click_collection",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "group_detail_function_click_collection"
                )
            }
            //演员详情-点击收藏
            1 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent(
                    "actor_detail_function_click_collection",
                    bundle
                )
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "actor_detail_function_click_collection"
                )
            }
        }
    }

    /**
     * 登录-用户点击不同类型的登录按钮
     * type: 0弹窗直接曝光  1弹窗点击继续  2弹窗点击其他方式  3登录   loginType: 0-手机 1-邮箱  2-WhatsApp
     */
    fun reportLogin(type: Int, loginType: Int) {
        var step: String = "Phone"
        // Any loginType other than 1 or 2, including unknown values, is reported as "Phone".
        when (loginType) {
            1 -> {
                step = "Email"
            }

            2 -> {
                step = "WhatsApp"
            }
        }
        val bundle: Bundle
        // Types outside 0 to 3 send nothing.
        when (type) {
            0 -> {
                val builder = c_2.j("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_v_popup_direct", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_v_popup_direct"
                )
            }
            1 -> {
                val builder = c_2.j("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_popup_c_continue", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "Me_login_popup_c_continue"
                )
            }

            2 -> {
                val builder = c_2.j("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_popup_c_another", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "Me_login_popup_c_another"
                )
            }

            3 -> {
                val builder = c_2.j("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Me_login")
            }
        }

    }

    /**
     * 抢先看
     * 0:电影抢先看曝光 1:电影抢先看点击  2:剧集抢先看弹窗曝光 3:剧集抢先看弹窗点击
     */
    fun reportEarlyAccess(type: Int) {
        var bundle: Bundle
        when (type) {
            0 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase()
                    .logEvent("watch_detail_movie_early_access_v", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "watch_detail_movie_early_access_v"
                )
            }
            1 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase()
                    .logEvent("watch_detail_movie_early_access_c", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "watch_detail_movie_early_access_c"
                )
            }

            2 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase()
                    .logEvent("watch_detail_show_early_access_pop_v", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "watch_detail_show_early_access_pop_v"
                )
            }

            3 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase()
                    .logEvent("watch_detail_show_early_access_pop_c", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "watch_detail_show_early_access_pop_c"
                )
            }
        }
    }

    fun reportGameRdShow(type: Int, sceneStr: String) {
        var bundle: Bundle
        when (type) {
            0 -> {
                // The parameter key is literally "sceneStr".
                val builder = c_2.j("sceneStr", sceneStr)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("m_default_rd_show", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "m_default_rd_show"
                )
            }
            1 -> {
                val builder = c_2.j("sceneStr", sceneStr)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("m_game_rd_show", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "m_game_rd_show"
                )
            }
        }
    }
    fun reportRewardsCenter(type: Int,fromHome:Boolean?=null,rewardsType:String?=null) {
        var bundle: Bundle
        // There is no branch for type 4 or for values outside 1 to 7, so those send nothing.
        when (type) {
            1 -> {
              // Only true maps to "Home". Both false and null map to "account".
              val from= when(fromHome){true->"Home"else-> "account"}
                val builder = c_2.j("From", from)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_main_page_disapr", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rewards_center_main_page_disapr")           }
            2 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_main_g_daily_reward", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "rewards_center_main_g_daily_reward")
            }
            3 -> {
                // A null rewardsType is sent as the text "null".
                val builder = AnalyticsBundleBuilder().apply { put("Type", rewardsType.toString()) }
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_main_g_task_reward", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rewards_center_main_g_task_reward")           }

            5 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_main_c_copy_code", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "rewards_center_main_c_copy_code")           }
            6 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_spin_c_start_spin", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rewards_center_spin_c_start_spin")           }
            7 -> {
                val builder = AnalyticsBundleBuilder()
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("rewards_center_in_friends_c_copy_code", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "rewards_center_in_friends_c_copy_code")           }
        }

    }
}
