package app.analytics

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.log.LogEventManager
import com.mbridge.msdk.advanced.signal.c_2
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/**
 * Maps numeric type codes to fixed event names and sends each event to two sinks: first
 * AnalyticsProvider.getAnalytics().a, then AppHelpers.logEvent with LogEventManager.instance.
 * Codes are local to each method, so 1 means a different event in every method below. The name
 * strings are sent exactly as written.
 */
object EventTracker {

    @JvmField
    var eventName=""

    /**
     * Only codes 0, 1 and 2 are recorded. Any other code returns before anything is sent to either
     * sink.
     */
    @JvmStatic
    fun logPushEvent(type:Int,source: String?){
        // This is left unassigned here. Every recorded branch assigns it and the else branch
        // returns, so it is definitely assigned when the shared call at the end reads it.
        val name: String
        val bundle = when (type) {
            0 -> {
                name="push_push_page_view"
                AnalyticsBundleBuilder().apply {
                    // A null source leaves "from" out of the bundle instead of sending an empty
                    // value.
                    source?.let { str: String ->
                        put("from", str)
                    }
                }.bundle.also {
                    // The provider call runs inside the branch, so the provider always receives
                    // the event before the LogEventManager call below.
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            1 -> {
                name="push_push_click_allow"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            2 -> {
                name="push_push_click_allow1"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            else -> return
        }
        // This is reached only for a recorded code. The same bundle and name go to the second
        // sink.
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    /**
     * Codes 1 to 13 are recorded. Code 0 and anything above 13 send nothing. position is read only
     * by codes 10, 12 and 13.
     */
    @JvmStatic
    fun logAccountEvent(type:Int,position:Int){
        val name: String
        val bundle = when (type) {
            1 -> {
                name="account_log_click_unlock"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            2 -> {
                name="account_function_click_profile"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            3 -> {
                name="account_watchlist_click_more"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            4 -> {
                name="account_collection_click_more"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            5 -> {
                name="account_function_click_more"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            6 -> {
                // This name does not share the account_ prefix of its neighbours. It is still sent
                // exactly as written.
                name="Me_c_shareapp"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            7 -> {
                name="account_function_click_help"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            8 -> {
                name="account_function_click_inbox"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            9 -> {
                name="account_function_click_download"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            10 -> {
                name="account_record_click_play"
                AnalyticsBundleBuilder().apply {
                    // position goes out as its decimal string, so 3 becomes "3". There is no range
                    // check, so -1 is sent as "-1".
                    put("index",position.toString())
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            11 -> {
                name="account_record_click_more"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            12 -> {
                name="account_watchlist_click_detail"
                AnalyticsBundleBuilder().apply {
                    put("index",position.toString())
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            13 -> {
                name="account_collection_click_detail"
                AnalyticsBundleBuilder().apply {
                    put("index",position.toString())
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            else -> return
        }
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    /**
     * Only codes 1 and 2 are recorded. Any other code sends nothing.
     */
    @JvmStatic
    fun logPopupEvent(type:Int,eventId:String?){
        val name: String
        val bundle = when (type) {
            1 -> {
                name="account_v_popup_event"
                // eventId is handed over without a null check.
                c_2.j("event_id",eventId).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            2 -> {
                name="account_c_popup_event"
                c_2.j("event_id",eventId).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            else -> return
        }
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    @JvmStatic
    fun logPlayerEvent(seed:String="",locked:Boolean=false,playing:Boolean=true,quality:String?="",type:Int){
        val name: String
        val bundle = when (type) {
            1 -> {
                name="player_main_click_screen"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            3 -> {
                name="player_main_event_set_speed"
                c_2.j("seed",seed).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            4 -> {
                name="player_main_click_lock"
                AnalyticsBundleBuilder().apply {
                    // "1" means locked and "0" means unlocked.
                    put("flag",if (locked) "1" else "0")
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            5 -> {
                name="player_main_event_set_quality"
                // quality is nullable even though its default is "". It is passed on without a
                // null check.
                c_2.j("quality",quality).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            6 -> {
                name="player_main_click_select_episode"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            7 -> {
                name="player_main_event_select_episode"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            10 -> {
                name="player_main_click_next"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            11 -> {
                name="player_main_click_audio_subtitle"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            12 -> {
                name="player_main_event_select_audio"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            13 -> {
                name="player_main_event_select_subtitle"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            14 -> {
                name="player_main_event_changg_light"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            15 -> {
                name="player_main_event_set_play"
                AnalyticsBundleBuilder().apply {
                    // "1" means playing. The shorts sound flag below uses the opposite mapping for
                    // true and false.
                    put("flag",if (playing) "1" else "0")
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            16 -> {
                name="player_main_c_report"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            17 -> {
                name="player_main_report_succ"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            18 -> {
                name="player_main_show_bc"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            19 -> {
                name="player_main_hide_bc"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            20 -> {
                name="player_main_bc_succ"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            else -> return
        }
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    /**
     * Codes 0 to 10 are recorded. Any other code returns before either sink is called.
     */
    @JvmStatic
    fun logRecommendEvent(type:Int){
        val name: String
        val bundle = when (type) {
            0 -> {
                name="recommend_movie_page_view"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            1 -> {
                name="recommend_drama_page_view"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            2 -> {
                name="recommend_movie_button_close"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            3 -> {
                name="recommend_movie_button_switch"
                // This is the four-letter string literal "null", not a null value.
                c_2.j("state","null").bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            4 -> {
                name="recommend_movie_page1_view"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            5 -> {
                name="recommend_drama_page1_view"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            6 -> {
                name="recommend_movie_page1_click"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            7 -> {
                name="recommend_drama_page1_click"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            8 -> {
                name="recommend_movie_button1_close"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            9 -> {
                name="recommend_movie_not_click"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            10 -> {
                name="recommend_drama_not_click"
                AnalyticsBundleBuilder().bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            else -> return
        }
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    /**
     * There is no else branch, so an unknown code falls through and sends nothing. Unlike the
     * methods above, each branch calls both sinks itself, provider first. flag is read only by
     * code 3, and duration only by code 5.
     */
    @JvmStatic
    fun logShortsRecommendEvent(type: Int, flag: Boolean = true, duration: Long? = null ) {
        when (type) {
            1 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_video_play", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_video_play"
                            )
                        }
                    }
            }

            2 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_event_video_play_end", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_event_video_play_end"
                            )
                        }
                    }
            }

            3 -> {
                // This flag is inverted compared with the player flags: true sends "0" and false
                // sends "1".
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.put("flag", if (flag) "0" else "1")
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_sound", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_sound"
                            )
                        }
                    }
            }

            4 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_watchlist", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_watchlist"
                            )
                        }
                    }
            }

            5 -> {
                // The duration is sent as text, so 1500L becomes "1500". A null duration becomes
                // the string "null" through Kotlin's nullable toString, so the field is still
                // present.
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.put("duration", duration.toString())
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_detail", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_detail"
                            )
                        }
                    }
            }

            6 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_end_watchlist", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_end_watchlist"
                            )
                        }
                    }
            }

            7 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_end_replay", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_end_replay"
                            )
                        }
                    }
            }

            8 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_end_play", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_end_play"
                            )
                        }
                    }
            }

            9 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("shorts_recommend_click_end_detail", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "shorts_recommend_click_end_detail"
                            )
                        }
                    }
            }


        }
    }

    /**
     * Codes 1 to 5 are recorded. Any other code sends nothing. source is read only by code 3.
     */
    @JvmStatic
    fun logDataConsumeEvent(type:Int,source:String?){
        when (type) {
            1 -> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("player_data_consume_page_disapr", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "player_data_consume_page_disapr"
                            )
                        }
                    }
            }

            2-> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("player_data_consume_c_cancel", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "player_data_consume_c_cancel"
                            )
                        }
                    }
            }

            // This sends the same event name as code 2, and the two are told apart only by the
            // "type" parameter. A null source is sent as the string "null", not left out.
            3-> {
                AnalyticsBundleBuilder().apply {
                    put("type",source.toString())
                }
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("player_data_consume_c_cancel", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "player_data_consume_c_cancel"
                            )
                        }
                    }
            }

            4-> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("player_data_consume_c_continue", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "player_data_consume_c_continue"
                            )
                        }
                    }
            }

            5-> {
                AnalyticsBundleBuilder()
                    .let { builder ->
                        builder.bundle.let { bundle ->
                            AnalyticsProvider.getAnalytics().logEvent("player_data_consume_c_close_remind", bundle)
                            AppHelpers.logEvent(
                                bundle,
                                LogEventManager.instance,
                                "player_data_consume_c_close_remind"
                            )
                        }
                    }
            }


        }
    }

}
