/*
 * Turns numeric event codes from screens across the app into named analytics events, and reports
 * each event to two sinks. The first sink is the logEvent of one of several AnalyticsProvider
 * accessors. The second is AppHelpers.logEvent, called with the LogEventManager instance. Nearly
 * every method is a `when` over an Int code that picks a fixed event name and, for some codes,
 * adds a few text parameters to a fresh AnalyticsBundleBuilder; codes without a branch send
 * nothing. logCustomEvent is the shared path that runs a builder block and then sends to both
 * sinks, and many methods delegate to it. The object also keeps a lock-guarded queue of
 * content-language events, stored as JSON until a guest id exists, and a gaId field that the
 * launch events read.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.adapter.ActionDispatcher
import app.adapter.CategoryClickAction
import app.dispatch.AppHelpers
import app.dispatch.AppHelpers.logEvent
import app.logging2.AppHelper
import app.store.UserSession
import app.support2.AppUtils
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mbridge.msdk.advanced.signal.ParamHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.AppDataManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.bean.PendingContentLangEvent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.homepage.HomeSwitchFunction
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

/** The log event manager, as the Java form of its instance reads. */
private fun LogEventManager.Companion.getInstance() = instance

/**
 * 事件追踪管理器
 * 
 * 事件同时上报到：
 * - FirebaseAnalytics
 * - LogEventManager
 */
object EventTracker {
	@JvmStatic
	fun logGoogleFirstLogin(accountId: String?) {
		val builder = AnalyticsBundleBuilder()
		// The account id is the only parameter. The event name is written out twice below and must
		// match in both calls, because nothing ties the two strings together.
		builder.param("account_id", accountId)
		val bundle = builder.bundle
		AnalyticsProvider.firebaseAnalytics().logEvent("GoogleFirst_login", bundle)
		AppHelpers.logEvent(bundle, LogEventManager.instance, "GoogleFirst_login")
	}

	/**
	 * 数据分享相关事件
	 */
	@JvmStatic
	fun logDataFreeEvent(eventType: Int) {
			// Codes 0 to 8 each map to one event with an empty bundle, and any other code falls
			// through the `when` without sending anything. Each branch builds its own builder.
			// Each branch reads builder.bundle once for the provider and once for
			// AppHelpers.logEvent instead of keeping it in a local. To add a code, copy a branch
			// and change the name in both calls.
			when (eventType) {
				0 -> { // data_free_sharing_v
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_sharing_v", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_sharing_v")
				}
				1 -> { // data_free_send_c
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_send_c", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_send_c")
				}
				2 -> { // data_free_receive_c
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_receive_c", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_receive_c")
				}
				3 -> { // data_free_initiator_search_v
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_initiator_search_v", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_initiator_search_v")
				}
				4 -> { // data_free_initiator_page_3s_loss
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_initiator_page_3s_loss", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_initiator_page_3s_loss")
				}
				5 -> { // data_free_initiator_transfer_success_c
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_initiator_transfer_success_c", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_initiator_transfer_success_c")
				}
				6 -> { // data_free_initiator_transfer_fail_c
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_initiator_transfer_fail_c", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_initiator_transfer_fail_c")
				}
			// Codes 7 and 8 are indented differently from the others but sit in the same `when`.
			// Like codes 0 to 6, they send an empty bundle under their own name.
			7 -> { // data_free_share_page_v
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_share_page_v", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_share_page_v")
				}
			8 -> { // data_free_share_new_user_c
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("data_free_share_new_user_c", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "data_free_share_new_user_c")
				}

        }
    }

	/**
	 * Player 广告相关事件
	 */
	@JvmStatic
	fun logPlayerAdEvent(eventType: Int, source: Int, position: Int? = null) {
		// Codes 0 to 3 attach source as text under source, and code 3 also attaches position.
		// position is an Int?, so a call without it is sent as the text "null". For example,
		// logPlayerAdEvent(3, 2) sends player_ad_c_close_ad_popup with source "2" and position
		// "null". Codes 4 to 6 ignore both source and position, and other codes send nothing.
		when (eventType) {
				0 -> { // player_ad_c_close_ad
					val builder = AnalyticsBundleBuilder()
					builder.param("source", source.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_c_close_ad", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_c_close_ad")
				}
				1 -> { // player_ad_v_close_ad
					val builder = AnalyticsBundleBuilder()
					builder.param("source", source.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_v_close_ad", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_v_close_ad")
				}
				2 -> { // player_ad_v_close_ad_popup
					val builder = AnalyticsBundleBuilder()
					builder.param("source", source.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_v_close_ad_popup", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_v_close_ad_popup")
				}
				3 -> { // player_ad_c_close_ad_popup
					val builder = AnalyticsBundleBuilder()
					builder.param("source", source.toString())
					// Code 3 is the only branch that reads position. A caller that needs a real
					// value must pass it here, because the default null becomes "null".
					builder.param("position", position.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_c_close_ad_popup", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_c_close_ad_popup")
				}
				// Codes 4 to 6 read no argument. The required source is accepted but not sent for
				// these codes.
				4 -> { // player_ad_v_popup_cast_screen
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_v_popup_cast_screen", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_v_popup_cast_screen")
				}
				5 -> { // player_ad_c_popup_cast_screen_close
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_c_popup_cast_screen_close", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_c_popup_cast_screen_close")
				}
				6 -> { // player_ad_c_popup_cast_screen_playad
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_c_popup_cast_screen_playad", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_c_popup_cast_screen_playad")
				}
		}
	}
	
	/**
	 * Main Retain Window 相关事件
	 */
	@JvmStatic
	fun logRetainWindowEvent(eventType: Int, eventId: String? = null) {
		// All three codes attach eventId under event_id. A null eventId goes through
		// String?.toString(), so the key is still present with the text "null". The three event
		// names are sent exactly as written, including their mixed letter case, so any lookup by
		// name must use the same spelling. Other codes send nothing.
		when (eventType) {
				0 -> { // main_retainwindow_view
					val builder = AnalyticsBundleBuilder()
					builder.param("event_id", eventId.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("main_retainwindow_view", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "main_retainwindow_view")
				}
				1 -> { // main_retainWindow_close
					val builder = AnalyticsBundleBuilder()
					builder.param("event_id", eventId.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("main_retainWindow_close", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "main_retainWindow_close")
				}
				2 -> { // main_retainWindow_pay_click
					val builder = AnalyticsBundleBuilder()
					builder.param("event_id", eventId.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("main_retainWindow_pay_click", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "main_retainWindow_pay_click")
				}
		}
	}
	
	/**
	 * Turntable 相关事件
	 */
	@JvmStatic
	fun logTurntableEvent(eventType: Int, isDownloadLocked: Boolean) {
		// Only codes 0 and 2 send anything, and code 1 and every other value fall through. Within
		// each of the two branches, isDownloadLocked picks the _v_ name when true and the _c_ name
		// when false. For example, logTurntableEvent(2, false) sends player_main_c_turntable and
		// logTurntableEvent(0, true) sends detail_main_v_turntable.
		when (eventType) {
				0 -> { // Detail page
					if (isDownloadLocked) {
						val builder = AnalyticsBundleBuilder()
						AnalyticsProvider.firebaseAnalytics().logEvent("detail_main_v_turntable", builder.bundle)
						AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "detail_main_v_turntable")
					} else {
						val builder = AnalyticsBundleBuilder()
						AnalyticsProvider.firebaseAnalytics().logEvent("detail_main_c_turntable", builder.bundle)
						AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "detail_main_c_turntable")
					}
				}
				2 -> { // Player page
					if (isDownloadLocked) {
						val builder = AnalyticsBundleBuilder()
						AnalyticsProvider.firebaseAnalytics().logEvent("player_main_v_turntable", builder.bundle)
						AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_main_v_turntable")
					} else {
						val builder = AnalyticsBundleBuilder()
						AnalyticsProvider.firebaseAnalytics().logEvent("player_main_c_turntable", builder.bundle)
						AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_main_c_turntable")
					}
				}
		}
	}
	
	/** A button of the dialog that says a film can't be downloaded here; type 2 is the one that opens the download cache. */
	@JvmStatic
	fun logUnableDownloadClick(type: Int) {
		// Every call sends, whatever the value of type; there is no range check. The code is
		// stored as text under type with the builder's put rather than param, so type 2 goes out
		// as "2". The bundle is read twice, once for each sink.
		val builder = AnalyticsBundleBuilder()
		builder.put("type", type.toString())
		AnalyticsProvider.firebaseAnalytics().logEvent("unable_download_click", builder.bundle)
		AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "unable_download_click")
	}

	/**
	 * 下载主页相关事件
	 */
	@JvmStatic
	fun logDownloadMainEvent(eventType: Int) {
			// Codes 1 to 8 each send one fixed name with an empty bundle, and 0 and anything above
			// 8 send nothing. Codes 7 and 8 are two separate events, download_main_c_ranking2 and
			// download_main_c_ranking. Callers must keep using the number that matches the name
			// they expect.
			when (eventType) {
				1 -> { // download_main_c_info
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_info", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_info")
				}
				2 -> { // download_main_c_edit
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_edit", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_edit")
				}
				3 -> { // download_main_c_select_all
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_select_all", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_select_all")
				}
				4 -> { // download_main_c_delete
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_delete", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_delete")
				}
				5 -> { // download_main_c_start_all
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_start_all", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_start_all")
				}
				6 -> { // download_main_c_pause_all
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_pause_all", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_pause_all")
				}
				7 -> { // download_main_c_ranking2
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_ranking2", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_ranking2")
				}
				8 -> { // download_main_c_ranking
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_main_c_ranking", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_main_c_ranking")
				}

			}
		}
	
	/**
	 * 充值相关事件
	 */
	@JvmStatic
	fun logRechargeEvent(eventType: Int, application: String, game: String? = null, gameLogo: String? = null, gameUrl: String? = null) {
		// Code 0 sends a fixed event with game as text under game_name, "null" when absent, and
		// ignores application. Code 1 uses application itself as the event name and hands it to
		// logCustomEvent. The caller therefore chooses the name, and only the game fields that are
		// non-null are added. Other codes send nothing.
		when (eventType) {
				0 -> { // recharge_c_ordrhistory
					val builder = AnalyticsBundleBuilder()
					builder.param("game_name", game.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("recharge_c_ordrhistory", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "recharge_c_ordrhistory")
				}
				1 -> { // 事件名由调用方传入
					// Inside the block the builder is the receiver, so the unqualified param calls
					// go to the builder. Fields that are null are left out entirely instead of
					// being sent as "null", unlike in code 0.
					logCustomEvent(application) {
						if (game != null) param("game_name", game)
						if (gameLogo != null) param("game_logo", gameLogo)
						if (gameUrl != null) param("game_url", gameUrl)
					}
				}
		}
	}
	
	/**
	 * 下载 VIP 相关事件
	 */
	@JvmStatic
	fun logDownloadVipEvent(eventType: Int) {
		// Codes 0 to 2 each send one fixed name with an empty bundle. Other codes send nothing.
		when (eventType) {
				0 -> { // download_vip_tip_view
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_vip_tip_view", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_vip_tip_view")
				}
				1 -> { // download_vip_pay_click
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_vip_pay_click", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_vip_pay_click")
				}
				2 -> { // download_vip_close_click
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("download_vip_close_click", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "download_vip_close_click")
				}
		}
	}
	
	/**
	 * 搜索相关事件
	 */
	@JvmStatic
	fun logSearchEvent(eventType: Int, keyword: String? = null, movieId: Long? = null) {
		// keyword is attached as Search_content for codes 0, 5, 8 and 9, and movieId as movie_id
		// for codes 2 and 7. Both are converted with toString, so a missing value becomes "null".
		// The remaining codes, 1, 3, 4 and 6, carry no parameters, and codes outside 0 to 9 send
		// nothing. For example, logSearchEvent(7, movieId = 42) sends search_result_c_AImovielist2
		// with movie_id "42".
		when (eventType) {
				0 -> { // search_c_run
					val builder = AnalyticsBundleBuilder()
					// keyword is nullable, so a search code sent without it still carries
					// Search_content, with the text "null".
					builder.param("Search_content", keyword.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_c_run", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_c_run")
				}
				1 -> { // search_result_v_AImovielist1
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_v_AImovielist1", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_v_AImovielist1")
				}
				2 -> { // search_result_c_AImovielist1
					val builder = AnalyticsBundleBuilder()
					// The Long? movieId becomes its decimal text, for example 42 becomes "42".
					builder.param("movie_id", movieId.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_c_AImovielist1", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_c_AImovielist1")
				}
				3 -> { // search_v_AIsearch
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("search_v_AIsearch", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_v_AIsearch")
				}
				4 -> { // search_c_AIsearch
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("search_c_AIsearch", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_c_AIsearch")
				}
				5 -> { // search_AIsearch_c_run
					val builder = AnalyticsBundleBuilder()
					builder.param("Search_content", keyword.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_AIsearch_c_run", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_AIsearch_c_run")
				}
				6 -> { // search_result_v_AImovielist2
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_v_AImovielist2", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_v_AImovielist2")
				}
				7 -> { // search_result_c_AImovielist2
					val builder = AnalyticsBundleBuilder()
					builder.param("movie_id", movieId.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_c_AImovielist2", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_c_AImovielist2")
				}
				8 -> { // search_result_c_good
					val builder = AnalyticsBundleBuilder()
					builder.param("Search_content", keyword.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_c_good", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_c_good")
				}
				9 -> { // search_result_c_notgood
					val builder = AnalyticsBundleBuilder()
					builder.param("Search_content", keyword.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_result_c_notgood", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_result_c_notgood")
				}

		}
	}
	
	/**
	 * Detail 下载弹窗相关事件
	 */
	@JvmStatic
	fun logDetailPopupEvent(eventType: Int) {
			// Codes 1 to 3 each send one fixed name with an empty bundle. Code 0 and anything
			// above 3 send nothing.
			when (eventType) {
				1 -> { // detail_popup_v_download
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("detail_popup_v_download", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "detail_popup_v_download")
				}
        2 -> { // detail_popup_c_download_playad
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("detail_popup_c_download_playad", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "detail_popup_c_download_playad")
				}
				3 -> { // detail_popup_c_download_cancel
					val builder = AnalyticsBundleBuilder()
					AnalyticsProvider.firebaseAnalytics().logEvent("detail_popup_c_download_cancel", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "detail_popup_c_download_cancel")
				}

		  }
		}
	
	/**
	 * Search Page 相关事件
	 */
	@JvmStatic
	fun logSearchPageEvent(eventType: Int, keyword: String? = null, guestId: String? = null, searchType: Int? = null, movieId: Long? = null, hotSearchScene: String? = null, source: Int? = null, matchLanguage: String? = null) {
		// The logCustomEvent branches add only the non-null arguments. Unmatched types log nothing.
		when (eventType) {
				// Codes 0 and 4 add the same four optional fields under different event names.
				// Code 1 adds the same fields except search_type. Each field is added only when
				// its argument is non-null.
				0 -> { // search_page_submit_manual
					logCustomEvent("search_page_submit_manual") {
						if (matchLanguage != null) param("match_language", matchLanguage)
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
						if (searchType != null) param("search_type", searchType.toString())
					}
				}
				1 -> { // search_page_submit_suggestion
					logCustomEvent("search_page_submit_suggestion") {
						if (matchLanguage != null) param("match_language", matchLanguage)
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
					}
				}
				2 -> { // search_page_morerank_click
					val builder = AnalyticsBundleBuilder()
					// guest_id is read from the app's getGuid result and passed through toString,
					// not taken from the guestId argument. The value sent is therefore whatever
					// the app holds at the moment of the call.
					builder.param("guest_id", AppContextHelper.getApp().getGuid().toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_page_morerank_click", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_page_morerank_click")
				}
				// Code 3 sends only hotsearchScene and source. source is an Int?, so it is
				// converted to text only when it is present.
				3 -> { // search_result_click
					logCustomEvent("search_result_click") {
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (source != null) param("source", source.toString())
					}
				}
				4 -> { // search_page_click_search
					logCustomEvent("search_page_click_search") {
						if (matchLanguage != null) param("match_language", matchLanguage)
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
						if (searchType != null) param("search_type", searchType.toString())
					}
				}

			}
		}
	
	@JvmField
	var Id: Int? = null
	@JvmField
	var type: String? = null

    /**
     * Reports video enhancement events. The first `when` builds the bundle and sends it to
     * AnalyticsProvider.provide() inside also, and its else returns from the whole function. The
     * second `when` only picks the name for AppHelpers.logEvent. Kotlin evaluates arguments left
     * to right, so the provider send has already happened when the second `when` runs. Both tables
     * must therefore list the same codes: a code present only in the first would reach the
     * provider and then return before the second sink.
     */
    @JvmStatic
    fun logVideoEnhance(type: Int, intArg: Int? = null, strArg: String? = null) {
        // 视频增强埋点
        AppHelpers.logEvent(when (type) {
            0 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_v", it) }
            1 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_color_v", it) }
            2 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_overall_v", it) }
            3 -> AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_hd_v", it) }
            // Code 4 sends intArg as rate, and codes 5 to 7 send strArg as time. A missing
            // argument is converted with toString and becomes "null"; for example,
            // logVideoEnhance(4) sends rate "null", while logVideoEnhance(4, 80) sends rate "80".
            // Codes 0 to 3 ignore both arguments.
            4 -> AnalyticsBundleBuilder().apply { put("rate", intArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_intensity_slide", it) }
            5 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_color_duration", it) }
            6 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_overall_duration", it) }
            7 -> AnalyticsBundleBuilder().apply { put("time", strArg.toString()) }.bundle.also { AnalyticsProvider.provide().logEvent("video_enhance_hd_duration", it) }
            else -> return
        }, LogEventManager.instance, when (type) {
            // These names mirror the first table code for code. Code 5, for instance, must map to
            // video_enhance_color_duration in both tables, or the two sinks receive different
            // names for one action.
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
     * Same two-table pattern as logVideoEnhance, for two ad clicks with empty bundles. Codes other
     * than 1 and 2 return from inside the first argument, so neither sink is called.
     */
    @JvmStatic
    fun logHomemadeVideoAd(type: Int) {
        // type.let only rebinds the code as it, and the `when` tests the same value that the
        // second table tests below. The inner lambda names its parameter bundle to avoid shadowing
        // it.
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
        // Code 1 sends player_main_c_change_quality and code 2 sends
        // detail_main_c_download_highquality, both with empty bundles. Any other code returns from
        // within the first argument before either sink is called.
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


    @JvmStatic
    fun logShareClick(type: Int, shareType: Int) {
        // Every matched code attaches shareType as text under type; for example, logShareClick(3,
        // 1) sends detail_main_click_share with type "1". Codes 7, 0 and anything above 12 return
        // without sending. The branches are not in numeric order (6 sits after 10), which has no
        // effect because `when` matches by value. However, the two tables must keep the same
        // code-to-name pairs.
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
                // The second table lists the codes in the same order as the first, including 6
                // after 10. Keeping the order parallel makes it easier to check that each code
                // maps to the same name in both.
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

    @JvmStatic
    fun logWatchAd(type: Int){
        // Codes 0 to 6 each send an empty bundle. The two tables list the codes in the same order,
        // and any other code returns before anything is sent.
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

    @JvmStatic
    fun logShortShowEvent(type: Int, movieId: Long?){
        // movieId is attached as movie_id only for codes 0, 2, 3 and 11. The other codes send an
        // empty bundle and ignore it. A null movieId still adds the key, with the text "null".
        // Codes outside 0 to 11 return before either sink is called.
        AppHelpers.logEvent(type.let {
            when (it) {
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
                // The name table must follow the first table exactly. Code 0 sends
                // home_home_c_shortshow, while every other code sends a player_shortshow name.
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

    @JvmStatic
    fun logPlayPagePayment(type: Int, id: Long) {
        // Each of codes 0 to 3 chooses one of four event names, and logCustomEvent sends that name
        // to both sinks. The explicit else returns, so other codes send nothing.
        when (type) {
            0 -> logCustomEvent("play_page_popup_view") { id }
            1 -> logCustomEvent("play_page_popup_close") { id }
            2 -> logCustomEvent("play_page_pre_pay") { id }
            3 -> logCustomEvent("play_page_single_pay") { id }
            else -> return
        }
    }

    @JvmStatic
    fun logVipLeave(type: Int) {
        // Codes 1 to 3 send VIP_intro leave-popup events with empty bundles. Code 0 and others
        // return without sending.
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

    @JvmStatic
    fun logWatchBuy(type: Int) {
        // Codes 0 and 2 send the _v_ events and codes 1 and 3 the _c_ events. The branch order 0,
        // 2, 1, 3 has no effect, because both tables pair the same code with the same name.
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
                0 -> "watch_detail_movie_buy_v"
                2 -> "watch_detail_show_buy_v"
                1 -> "watch_detail__movie_buy_c"
                3 -> "watch_detail__show_buy_c"
                else -> return
            }
        )
    }

    /**
     * Picks one of twelve names for codes 1 to 12 and sends an empty bundle. builder and logStr
     * are vals declared without a value. Each branch assigns both, and the else returns, so the
     * compiler can prove that both are set when the send at the end runs. A new branch that
     * forgets either assignment does not compile.
     */
    fun trackCricketAdsEvent(index: Int) {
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
        // The bundle is read once into a local, so the provider and AppHelpers.logEvent receive
        // the same object.
        val analyticsParams = builder.bundle
        // 先上报Firebase，再上报自有日志
        AnalyticsProvider.getAnalytics().logEvent(logStr, analyticsParams)
        // getInstance() here is the private extension at the top of the file, which returns
        // LogEventManager's instance. That is the same object the methods above reach through
        // .instance.
        AppHelpers.logEvent(analyticsParams, LogEventManager.getInstance(), logStr)
    }

    /**
     * Codes 1 to 10. matchId goes to codes 1 and 4, type to code 3, time to code 5 and line to
     * code 6. Each value is converted to text, so a missing value is sent as "null". Codes 2 and 7
     * to 10 carry no parameters. For example, trackCricketDetailEvent(5, time = 1200) sends
     * Sports_cricket_detail_v_playstream with time "1200".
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
                // The value of match_id is the match id's decimal text, or "null" when the caller
                // leaves it out.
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
     * Same scheme as trackCricketDetailEvent, but starting at code 0: matchId for codes 0 and 3,
     * line for 2, time for 4 and type for 7. The parameter order differs from
     * trackCricketDetailEvent, with time before line here, so positional callers must follow this
     * signature. Codes outside 0 to 7 return without sending.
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
        // Uses an if/else chain instead of a `when`. Indexes 1, 2 and 3 each set a name and an
        // empty builder, and any other index returns before a builder is created. The two vals are
        // definitely assigned by the same reasoning as in the `when` methods above.
        val builder: AnalyticsBundleBuilder
        val logStr: String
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

    @JvmStatic
    fun trackDetailDownloadPopup(index: Int) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        // Codes 1 to 11, none with parameters. The else returns, so the shared send at the bottom
        // only runs for these eleven codes.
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
    @JvmStatic
    fun trackPopupEvent(
        index: Int,
        eventId: String?,
    ) {
        val builder: AnalyticsBundleBuilder
        val logStr: String
        // All six codes attach eventId as event_id, "null" when it is absent. This overload takes
        // two arguments. The one-argument trackPopupEvent further down is a separate method with
        // its own codes, and a Kotlin or Java call picks between them by argument count.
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


    @JvmStatic
    fun trackPlayMethodEvent(index: Int, position: String?, time: Long?) {
        // Each code sends its event through logCustomEvent, with a MovieLogAction as the builder
        // block; that works because the parameter is a function type. Each MovieLogAction is built
        // from the code, the same number again, time and position. Codes other than 0 to 4 return
        // without sending.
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


    fun trackPlayPageButton(index: Int, time: Long?) {
        // Codes 0 and 1 pass a MovieLogAction2 built from the code and time as the block. Other
        // codes return.
        when (index) {
            0 -> logCustomEvent("play_page_pre_button1_view", MovieLogAction2(0, time))
            1 -> logCustomEvent("play_page_pre_button1_click", MovieLogAction2(1, time))
            else -> return
        }
    }


    /**
     * 跟踪票券事件
     */
    fun trackTicketEvent(type: Int, movieId: Long?) {
        // The builder is created before the code is checked, but movie_id is added only after the
        // `when`. An unknown code therefore returns with nothing sent.
        val builder = AnalyticsBundleBuilder()
        // Destructuring gives logName for AppHelpers.logEvent and analyticsName for the provider.
        // In every pair here the two names are identical, so both sinks see the same event name.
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
        // movieId is added for every matched code, as "null" when it is absent. trackPlayerEvent,
        // by contrast, skips the key when the id is null.
        builder.put("movie_id", movieId.toString())
        AnalyticsProvider.getAnalytics().logEvent(analyticsName, builder.bundle)
        AppHelpers.logEvent(builder.bundle, LogEventManager.getInstance(), logName)
    }
    /**
     * 跟踪动画周事件
     */
    fun trackAnimeScheduleEvent(type: Int, movieId: Long?) {
        // Code 1 sends an empty bundle and code 2 adds movieId as movie_id. The builder is created
        // before the `when` on every call, and the else is an empty block, so other codes build it
        // and send nothing.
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
        // Codes 0 to 4 all use the empty builder made before the `when`. Codes 1 to 4 are the four
        // not-logged-in button clicks, numbered in their names. The else branch is an empty block,
        // so unknown codes do nothing.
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
        // Maps the current tab to a category name by comparing it with BannerId values: TV gives
        // "shows", FILM "movie", ANIME "anime", and anything else "home". The branches are checked
        // in order, so the first BannerId value that equals currentTab wins. A tab value that
        // matches none, such as the home tab, falls to "home".
        var cateName: String
        when (currentTab) {
            BannerId.TV.value -> cateName = "shows"
            BannerId.FILM.value -> cateName = "movie"
            BannerId.ANIME.value -> cateName = "anime"
            else -> cateName = "home"
        }
        // Codes 0 and 1 pass a FeatureIdEventFunction built from id, the category name and the
        // code as the logCustomEvent block. Code 2 passes a CategoryClickAction that also carries
        // position and cateId, with a fixed last argument of 1. Other codes do nothing.
        when (type) {
            0 -> {
                val event = FeatureIdEventFunction(id, cateName, 0)
                logCustomEvent("home_topic_view", event)
            }

            1 -> {
                val event = FeatureIdEventFunction(id, cateName, 1)
                logCustomEvent("home_topic_click", event)
            }

            2 -> {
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
        // Codes 1 to 10 each pair the same name for both sinks. Codes 1 to 5 are the pre variants
        // and 6 to 10 the sta variants by name. Code 0 and others return before anything is sent.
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
        // The episode id is stored under movie_id, not episode_id. It is added only when it is
        // non-null, so a call without it sends an empty bundle.
        episodeId?.let { builder.put("movie_id", it.toString()) }
        AnalyticsProvider.getAnalytics().logEvent(analyticsName, builder.bundle)
        AppHelpers.logEvent(builder.bundle, LogEventManager.getInstance(), logName)
    }

    /**
     * 跟踪查找排序事件
     */
    fun trackFindSortEvent(type: Int) {
        // Codes 1 and 2 send Find_sort_c_premium and Find_sort_c_standard with empty bundles.
        // Other codes reach the empty else and do nothing.
        val builder = AnalyticsBundleBuilder()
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
        // Codes 0 and 1 are the two guide views, 2 and 3 their click_X events, and 4 and 5 their
        // plain clicks. Search events use even codes and find events odd codes. All six share the
        // one empty builder created above.
        val builder = AnalyticsBundleBuilder()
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
        // Code 1 sends no parameters, and code 2 adds name as text, "null" when absent.
        // logHomePremiumEvent further down is a separate method with different codes and event
        // names.
        val builder = AnalyticsBundleBuilder()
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
        // Every code except 7 adds collection_id only when profileId is non-null. Code 2 also adds
        // position as click_type, and code 5 adds reason as remove_type, each only when present.
        // Code 7 instead passes MixedEventFunction(profileId, movieId, 0) as the logCustomEvent
        // block, and movieId is read only there.
        val builder = AnalyticsBundleBuilder()
        when (type) {
            0 -> {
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
                // The position argument is stored under click_type. The parameter name and the key
                // differ, so callers pass the click type here.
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
                // This branch does not use the builder created above; logCustomEvent makes its
                // own.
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

    @JvmField
    var eventName: String = ""

    @JvmStatic
    @JvmOverloads
    fun trackPaymentEvent(
        type: Int,
        paramType: Int,
        inviteCode: String = "",
        purposeContent: String = "",
        purposeCount: Long = 0L,
        earnCount: Long? = null
    ) {
        // Codes 18 to 20 send this value as vip_plan, with 0 used when earnCount is null.
        val earnCountValue = earnCount
        when (type) {
            // In codes 1 to 4 the Type key carries inviteCode, not paramType. A caller that passes
            // only the two required numbers sends the inviteCode default there.
            1 -> logCustomEvent("VIP_intro_native_pageview") { put("Type", inviteCode) }
            2 -> logCustomEvent("VIP_intro_native_c_contactus") { put("Type", inviteCode) }
            3 -> logCustomEvent("VIP_intro_native_c_renew") { put("Type", inviteCode) }
            4 -> logCustomEvent("VIP_intro_native_c_paynow") { put("Type", inviteCode) }
            5 -> {
                // For codes 5 to 17 and 24 the numeric paramType is converted to text, so
                // paramType 3 goes out as Type "3".
                val bundle = AnalyticsBundleBuilder().apply { put("Type", paramType.toString()) }.bundle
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
            // Code 18 sends the fullest set: purposeContent as vip_level, purposeCount as
            // vip_price, eventName and inviteCode joined by a colon as vip_type, earnCount or 0 as
            // vip_plan, and a fixed payment_channel. With eventName "h5" and inviteCode "monthly",
            // vip_type is "h5:monthly". Code 19 reuses the same event name with only vip_type and
            // vip_plan.
            18 -> logCustomEvent("VIP_paynow_native_c_payment_method") {
                put("vip_level", purposeContent)
                param("vip_price", purposeCount)
                put("vip_type", "$eventName:$inviteCode")
                param("vip_plan", earnCountValue ?: 0L)
                put("payment_channel", "google_native")
            }
            19 -> logCustomEvent("VIP_paynow_native_c_payment_method") {
                put("vip_type", "$eventName:$inviteCode")
                param("vip_plan", earnCountValue ?: 0L)
            }
            // Code 20 sends the same two fields as code 19, under the
            // VIP_intro_pageview_H5andNative name.
            20 -> logCustomEvent("VIP_intro_pageview_H5andNative") {
                put("vip_type", "$eventName:$inviteCode")
                param("vip_plan", earnCountValue ?: 0L)
            }
            21 -> {
                // Codes 21 to 23 ignore every argument and send an empty bundle.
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

    fun trackHomeLoginEvent(type: Int, title: String?) {
        // Codes 0 and 1 put title, falling back to the literal "title" when it is null. Code 2
        // falls back to an empty value instead. Codes 3 to 5 carry no parameters, and any other
        // code sends nothing.
        when (type) {
            0 -> {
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
     * Codes 1 to 3 send the continue-bar view, the continue-bar click and the close, in that
     * order, with empty bundles. There is no else, so other codes do nothing.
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
     * The one-argument overload: codes 1 to 16, each with an empty bundle and its own fixed name.
     * Code 0 and anything above 16 do nothing. Because it shares its name with the two-argument
     * trackPopupEvent, the argument count decides which method a call reaches.
     */
    @JvmStatic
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
     * Codes 0 to 3 pick the home, shows, anime and movies rank click names, in that order. Other
     * codes do nothing.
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
     * Codes 1 and 2 only, each with an empty bundle.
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
        // Only sportType 0 gives "football". Every other value, including 1 or a negative number,
        // gives "cricket", and the result is attached as sport to all four codes. For example,
        // trackScheduleEvent(1, 5) sends schedule_home_match_click with sport "cricket".
        val sportName = if (sportType == 0) "football" else "cricket"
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


    /** The application's own class chain, from its application class up, reported by [type]. */
    fun logAppClassChain(type: Int, chain: String) {
        // There is no code check, so every call sends app_class_chain with both values. The Int
        // type is converted to text before it is passed to param.
        logCustomEvent("app_class_chain") {
            param("type", type.toString())
            param("chain", chain)
        }
    }

    /** The home renewal popup (type 1: shown), with the member's renew state (51 active, 52 expired). */
    fun logHomeEvent(type: Int, renewState: Int) {
        // Types other than 1 send nothing. renewState is converted to text and sent under Type.
        if (type == 1) logCustomEvent("home_renewal_popup_v") { put("Type", renewState.toString()) }
    }

    /** The VIP page's download benefit, as it shows (type 1): a page event with that type. */
    fun reportDownloadEvent(type: Int) = logCustomEvent("VIP_intro_v_download") { put("Type", type.toString()) }

    /**
     * Shared path for events whose parameters come from a block. The builder is made and the block
     * runs with the builder as receiver; the block's return value is thrown away, so a block may
     * end in any expression. The bundle is then sent to AnalyticsProvider.get() first, and to
     * AppHelpers.logEvent with LogEventManager.instance second. Objects such as MovieLogAction or
     * SectionEventFunction can stand in for the block because the parameter is a function type.
     */
    fun logCustomEvent(eventName: String, block: AnalyticsBundleBuilder.() -> Any?) {
        val builder = AnalyticsBundleBuilder().also { it.block() }
        AnalyticsProvider.get().logEvent(eventName, builder.bundle)
        val bundle = builder.bundle
        // The unqualified logEvent is the imported AppHelpers.logEvent, the same function the
        // other methods call by its full name.
        logEvent(bundle, LogEventManager.instance,eventName)
    }
    /**
     * Two defaults precede the required status, so a Kotlin caller that omits them names the
     * argument, as in logDetailMainEvent(status = 5).
     */
    fun logDetailMainEvent(
        isOff: Boolean = false,
        liked: Boolean = false,
        status: Int,
        p: Int = 0
    ) {
        // tp turns isOff into 0 when true and 1 when false, and only status 6 uses it, as type.
        var tp = if (isOff) {
            0
        } else {
            1
        }
        // Statuses 1 to 22 each have a branch, and any other status does nothing. liked matters
        // only to status 12, where it is sent as flag "1" or "0". p matters only to status 4,
        // through HomeSwitchFunction(p, 1). Every other branch sends an empty bundle.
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
                // Status 4 is the only branch that goes through logCustomEvent.
                // HomeSwitchFunction(p, 1) serves as the builder block, and p defaults to 0.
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
                // Example: logDetailMainEvent(isOff = true, status = 6) sends
                // detail_main_click_actor with type "0".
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
                // liked true gives flag "1" and false gives "0"; with the default false, a caller
                // that leaves liked out sends "0".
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
                AnalyticsProvider.get().logEvent("detial_trailer_event_video_end", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"detial_trailer_event_video_end")
            }
        }

    }

    fun logSettingEvent(status: String) {
        // The local eventName shadows the object's eventName field, which stays untouched. The
        // status is placed after the prefix, and then every hyphen in the result becomes an
        // underscore. For example, status "pt-BR" yields setting_lgg_s_pt_BR. The bundle is empty.
        var eventName = String.format("setting_lgg_s_%s", status)
        // The replacement runs on the whole formatted name, but the fixed prefix contains no
        // hyphen, so only hyphens from the status change.
        val eventName1 = eventName.replace("-", "_")
        val builder = AnalyticsBundleBuilder()
        val bundle = builder.bundle
        AnalyticsProvider.get().logEvent(eventName1, bundle)
        logEvent(bundle, LogEventManager.instance,eventName1)
    }

    fun logTrialEvent(status: Int) {
        // Statuses 0 to 3 send the four 1080P trial events with empty bundles. Other statuses do
        // nothing.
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

    fun logReviewEvent(status: Int) {
        // Statuses 2 to 7 only. Status 1 and anything outside that range have no branch and send
        // nothing.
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

    @JvmStatic
    fun logLoginEvent(status: Int) {
        // This one-argument overload covers statuses 1 to 3. The two-argument logLoginEvent
        // further down takes different codes and event names, and both are @JvmStatic, so Java
        // callers also choose by argument count.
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
    fun logMoreWatchEvent(status: Int, count: Int = 0, pageCount: Int = 0) {
        // Every branch converts its Int to text with toString, so the count and pageCount values
        // always carry a number.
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
                // count defaults to 0, so a caller that leaves it out sends
                // "0".
                builder.put("count", count.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_click_starwatching", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_click_starwatching")
            }
            3 -> {
                val builder = AnalyticsBundleBuilder()
                // Status 3 sends count exactly like status 2, under a different event name.
                builder.put("count", count.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_click_close", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_click_close")
            }
            4 -> {
                val builder = AnalyticsBundleBuilder()
                // Only pageCount is sent here, not count. If pageCount is left out it is sent as "0".
                builder.put("pageCount", pageCount.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_event_loadMore", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_event_loadMore")
            }
            5 -> {
                val builder = AnalyticsBundleBuilder()
                builder.put("pageCount", pageCount.toString())
                AnalyticsProvider.get()
                    .logEvent("account_MoreWatch_event_other", builder.bundle)
                val bundle = builder.bundle
                logEvent(bundle, LogEventManager.instance,"account_MoreWatch_event_other")
            }
        }

    }

    /**
     * The caller supplies a ready Bundle, named builder here, and the order of the two sinks is
     * reversed. LogEventManager.instance.logEvent is called first, with a BundleParamsFunction(2,
     * builder) wrapper, and not through AppHelpers.logEvent. The provider then receives the bundle
     * unchanged under screen_view.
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
     * nothing. count and pageCount both default to "0".
     */
    fun logMoreCollectEvent(status: Int, count: Int = 0, pageCount: Int = 0) {
        // Statuses 2 and 3 send count and status 4 sends pageCount, each as decimal text.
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
                builder.put("count", count.toString())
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
                builder.put("count", count.toString())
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
                builder.put("pageCount", pageCount.toString())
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

    fun logInviteEarnEvent(status: Int) {
        // Statuses 0 and 1 are the Me page card and statuses 2 and 3 the detail page entry, each a
        // view event followed by a click event. Other statuses do nothing.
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

    @JvmField
    var cachedId: Int? = null
    @JvmField
    var cachedType: String? = null
    /**
     * Reports the origin-auth steps of sign-in. auth selects the text sent as auth_type, and
     * source selects which of eight event names is sent; the two are independent.
     */
    fun logAuthEvent(source: Int, auth: Int) {
        // 0 maps to Phone, 3 to Email and 4 to WhatsApp, and any other value gives an empty text.
        // So auth 1 or 2 still sends the event, but with an empty auth_type.
        val content = when (auth) {
            0 -> "Phone"
            3 -> "Email"
            4 -> "WhatsApp"
            else -> ""
        }

        // Sources 0 to 7 each pick one name, and every branch sends the same auth_type value built
        // above. Other sources send nothing.
        when (source) {
            0 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_c_originauth", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_c_originauth"
                )
            }
            1 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_v_step1", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_v_step1"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_c_send", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_c_send"
                )
            }
            3 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_v_step2", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_v_step2"
                )
            }
            4 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Me_login_originauth_c_resend", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_originauth_c_resend"
                )
            }
            5 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_v_popup", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_v_popup"
                )
            }
            6 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_popup_c_allow", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_popup_c_allow"
                )
            }
            7 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("auth_type", content) }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("origin_device_popup_c_notallow", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "origin_device_popup_c_notallow"
                )
            }
        }
    }

    fun logGroupMainEvent(source: Int, type: Int = 0, action: String? = null) {
        // Sources 1, 2 and 4 send action through a string template, so a null action becomes
        // "null". Source 3 ignores action, sending "Trending" when type is 0 and "Lastest" for any
        // other type. The type default of 0 therefore sends "Trending". Other sources do nothing.
        when (source) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_navigation", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_navigation"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_banner", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_banner"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("type", if (type == 0) "Trending" else "Lastest")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_sort_button", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_sort_button"
                )
            }
            4 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$action") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("lgg_group_main_c_detail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "lgg_group_main_c_detail"
                )
            }
        }
    }

    @JvmStatic
    fun logLoginEvent(source: Int, content: Int?) {
        // Source 0 sends an empty bundle, and sources 1 to 5 send content as id through a
        // template, "null" when it is absent. For example, logLoginEvent(2, 7) sends
        // login_login_signup_view with id "7".
        when (source) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_choice_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_choice_view"
                )
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_choice_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_choice_click"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_signup_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_signup_view"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_signup_button1_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_signup_button1_click"
                )
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_entercode_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_entercode_view"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().apply { putString("id", "$content") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_login_entercode_finish", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_login_entercode_finish"
                )
            }
        }
    }

    fun logAdvanceEvent(source: Int, type: Int?, id: Int?) {
        // Source 1 reads only id, sent as Fromtype. Source 2 reads only type. Either value becomes
        // the text "null" when it is missing, and other sources send nothing.
        when (source) {
            1 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("Fromtype", "$id") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Advance_main_page_appear", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Advance_main_page_appear"
                )
            }
            2 -> {
                val bundle =
                    AnalyticsBundleBuilder().apply { putString("type", "$type") }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Advance_main_click_share", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Advance_main_click_share"
                )
            }
        }
    }

    fun logLoginSuccess(type: Int) {
        // content maps 0 to PhoneNumber, 2 to FaceBook, 5 to Email and 6 to WhatsApp, and
        // everything else to GMail. Types 0, 1, 2, 5 and 6 share login_main_login_suc, so type 1
        // reports as GMail. Type 3 logs the referral-code event, and type 4 logs the app-named
        // register event. Any other type computes content and then sends nothing.
        val content = when (type) {
            0 -> "PhoneNumber"
            2 -> "FaceBook"
            5 -> "Email"
            6 -> "WhatsApp"
            else -> "GMail"
        }

        when (type) {
            // One branch serves five types, and the only difference between them is the type text
            // chosen above.
            0, 1, 2, 5, 6 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("type", content)
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_main_login_suc", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_main_login_suc"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("login_info_fill_referral_code", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "login_info_fill_referral_code"
                )
            }
            4 -> {
                // The event name depends on the app name at run time: login_register_suc_ followed
                // by whatever getAppName returns. getAppName is called twice, once for the name
                // and once for the type value, so both come from separate calls.
                val event =
                    "login_register_suc_${AppUtils.getAppName(AppContextHelper.getApp())}"
                val bundle = AnalyticsBundleBuilder().apply {
                    putString("type", "${AppUtils.getAppName(AppContextHelper.getApp())}")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent(event, bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    event
                )
            }
        }
    }

    fun logFindEvent(
        type: Int,
        isSort: Boolean = false,
        title: String? = null,
        titleId: Long? = null,
        sub_tab_type: Boolean? = null
    ) {
        // Type 2 sends title and titleId as name and type_id. Type 3 sends isSort as "1" or "0".
        // Type 6 passes titleId and sub_tab_type to ActionDispatcher. The remaining types carry
        // nothing, and type 0 and types above 6 do nothing.
        when (type) {

            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Find_top_bar_click_search", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Find_top_bar_click_search"
                )

            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    // Both values go through string templates, so a missing title or titleId is
                    // sent as "null".
                    putString("name", "$title")
                    putString("type_id", "$titleId")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find_type_click", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "find_type_click")
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().apply {
                    // isSort defaults to false, so a caller that leaves it out sends "0".
                    putString("isSort", "${if (isSort) 1 else 0}")
                }.bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("Find_result_click_detail", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Find_result_click_detail"
                )

            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find1_find_clean_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "find1_find_clean_click"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("find1_find_page_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "find1_find_page_view"
                )
            }
            6 -> {
                // The last argument selects which variant ActionDispatcher runs
                logCustomEvent(
                    "find1_movie_card_click",
                    ActionDispatcher(titleId, sub_tab_type, 29)
                )
            }
        }
    }

    fun logAccountPremiumEvent(source: Int) {
        // Sources 0 to 2 each send one account_premium event with an empty bundle. Other sources
        // do nothing.
        when (source) {

            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_c_more", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_c_more"
                )
            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_c_video", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_c_video"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_premium_v_premium", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_premium_v_premium"
                )
            }
        }
    }

    fun logHomeBannerClick(type: Int) {
        // Matches type against four BannerId values: SELETED, TV, FILM and ANIME. Each match sends
        // the coming-soon add click for that tab, and any other value sends nothing.
        when (type) {
            BannerId.SELETED.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_featured_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_featured_click_coming_add"
                )
            }
            BannerId.TV.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_tvshow_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_tvshow_click_coming_add"
                )
            }
            BannerId.FILM.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_movie_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_movie_click_coming_add"
                )
            }
            BannerId.ANIME.value -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("home_anime_click_coming_add", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "home_anime_click_coming_add"
                )
            }
        }
    }

    fun logNotLoginEvent(source: Int) {
        // Source 0 is the view event, sources 1 to 3 the three numbered button clicks, and source
        // 4 the pay click. All have empty bundles.
        when (source) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_view", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_view"
                )

            }
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button1_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button1_click"
                )

            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button2_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button2_click"
                )

            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_button3_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_button3_click"
                )

            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("me_not_login_pay_click", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "me_not_login_pay_click"
                )

            }
        }
    }

    fun logHomeGroupDetailClick(type: Int, section: Int, section_index: String) {
        // For each of the four tabs, the event name and the last SectionEventFunction argument go
        // together: SELETED with 0, TV with 1, FILM with 2 and ANIME with 3. section_index and
        // section are passed through in that order, and other types send nothing.
        when (type) {
            BannerId.SELETED.value -> {
                logCustomEvent("home_featured_click_group_detail",SectionEventFunction(section_index, section, 0))
            }
            BannerId.TV.value -> {
                logCustomEvent("home_tvshow_click_group_detail",SectionEventFunction(section_index, section, 1))
            }
            BannerId.FILM.value -> {
                logCustomEvent("home_movie_click_group_detail",SectionEventFunction(section_index, section, 2))

            }
            BannerId.ANIME.value -> {
                logCustomEvent("home_anime_click_group_detail",SectionEventFunction(section_index, section, 3))

            }
        }
    }

    @JvmStatic
    fun logAccountMainEvent(type: Int) {
        // Codes 1 to 4 are the VIP card events and codes 5 and 6 the belogged popup events. All
        // send empty bundles.
        when (type) {
            1 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_v_vipcard", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_v_vipcard"
                )
            }
            2 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard"
                )
            }
            3 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard_sub", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard_sub"
                )
            }
            4 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_main_c_vipcard_renew", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_main_c_vipcard_renew"
                )
            }
            5 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_popup_v_belogged", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_popup_v_belogged"
                )
            }
            6 -> {
                val bundle = AnalyticsBundleBuilder().bundle
                AnalyticsProvider.getFirebaseAnalytics().logEvent("account_popup_c_belogged_ok", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "account_popup_c_belogged_ok"
                )
            }
        }
    }


    // ================== Home 顶部栏相关事件 ==================

    fun trackHomeTopBarClick(type: Int, typeName: String = "") {
        // Codes 0 to 5 send fixed names with empty bundles. Codes 6 and 7 use ParamHelpers.paramOf
        // to send typeName as name; a caller that leaves typeName out sends the empty default.
        when (type) {
            0 -> {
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
                // Codes 6 and 7 differ only in the name suffix, _s and _e, and send the same name
                // parameter.
                val bundle = ParamHelpers.paramOf("name", typeName).bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_s", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_s")
            }

            7 -> {
                val bundle = ParamHelpers.paramOf("name", typeName).bundle
                AnalyticsProvider.getAnalytics().logEvent("home_top_bar_e", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_top_bar_e")
            }
        }
    }



    fun trackDetailCommentsPopupClick(type: Int) {
        // Codes 1 to 5 each send one comments-popup event with an empty bundle. Other codes do
        // nothing.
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



    fun trackLiveTvClick(type: Int, category: String? = null, languageId: String? = null, matchId: Long? = null) {
        // Codes 1 to 20. category is read by codes 1 and 2 as type. languageId is read by code 3
        // as type, by 10 as channel_type and by 11 as channel_name. matchId is read by 12, 13 and
        // 18 as match_id. The remaining codes have no parameters. Each value read is converted to
        // text, so an absent argument is sent as "null".
        when (type) {
            // 首页开播点击语言筛选按钮
            1 -> {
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
                // Code 3 stores languageId under type, the same key that codes 1 and 2 use for
                // category.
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
                // languageId carries the channel type here and the channel name in code 11, so
                // callers pass whichever value the code expects through this one parameter.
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
                // For example, trackLiveTvClick(12, matchId = 99) sends TV_main_livecric_c_match
                // with match_id "99".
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

    @JvmStatic
    fun trackMovieDetailAction(action: Int, videoId: Long? = null, flag: Boolean? = null, seriesId: Int? = null) {
        // Each block writes straight into the receiver's bundle with putString, not through the
        // builder's put or param. Action 0 sends videoId, flag and seriesId, and actions 1 to 3
        // send only videoId. Null values become "null", and other actions do nothing.
        when (action) {
            0 -> {
                logCustomEvent("movie_detail_download_click") {
                    bundle.putString("video_id", videoId.toString())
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
        // Codes 1 to 15. category goes to code 1. matchLive goes to code 4, as "0" when true and
        // "1" when false. qualityId goes to 8, sensorLocked to 10 as "1" or "0", flag to 13, and
        // isFirstOpen to 14 under isSame. All other codes send empty bundles.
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
                // The mapping is inverted compared with the lock flag: true sends "0" here. For
                // example, trackLiveTvPlayerEvent(4, matchLive = true) sends type "0".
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
                val bundle = ParamHelpers.paramOf("quality", qualityId).bundle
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
                val bundle = ParamHelpers.paramOf("flag", flag).bundle
                AnalyticsProvider.getAnalytics().logEvent("Live_tv_player_full_click_more_category", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Live_tv_player_full_click_more_category"
                )
            }

            14 -> {
                // isFirstOpen is an Int, so its decimal text is sent as is, for example 1 gives
                // "1".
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
        // Codes 0 and 1 are the register nickname events and codes 2 and 3 the edit-profile ones.
        // All send empty bundles.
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
        // Only codes 4 and 5 send anything, both with tabType as name. Lower codes and all other
        // values do nothing.
        when (type) {
            4 -> {
                val bundle = ParamHelpers.paramOf("name", tabType).bundle
                AnalyticsProvider.getAnalytics().logEvent("Main_Tabbar_c_name", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Main_Tabbar_c_name")
            }

            5 -> {
                val bundle = ParamHelpers.paramOf("name", tabType).bundle
                AnalyticsProvider.getAnalytics().logEvent("Home_show_how_long", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "Home_show_how_long")
            }
        }
    }


    @JvmStatic
    fun logPushEvent(type:Int,source: String?){
        // name is a val assigned in each branch, and the bundle is the value of the `when`. Each
        // branch sends to the provider inside also, and the else returns, so the send after the
        // `when` runs only when both are set.
        val name: String
        val bundle = when (type) {
            0 -> {
                name="push_push_page_view"
                AnalyticsBundleBuilder().apply {
                    // Type 0 adds from only when source is non-null. Types 1 and 2 never read
                    // source.
                    source?.let { str: String ->
                        put("from", str)
                    }
                }.bundle.also {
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
        // apply makes the manager this, and this is passed as AppHelpers.logEvent's second
        // argument. It is the same call shape as the other methods, written differently.
        LogEventManager.instance.apply {
            AppHelpers.logEvent(bundle, this, name)
        }
    }

    @JvmStatic
    fun logAccountEvent(type:Int,position:Int){
        // Thirteen codes, 1 to 13, use the same name-and-bundle scheme as logPushEvent. position
        // is sent as index only by codes 10, 12 and 13. For example, logAccountEvent(12, 4) sends
        // account_watchlist_click_detail with index "4". Other codes return before the second
        // sink.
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

    @JvmStatic
    fun logPopupEvent(type:Int,eventId:String?){
        // Types 1 and 2 pass eventId, which may be null, to ParamHelpers.paramOf under event_id.
        // Other types return before anything is sent.
        val name: String
        val bundle = when (type) {
            1 -> {
                name="account_v_popup_event"
                ParamHelpers.paramOf("event_id",eventId).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }

            2 -> {
                name="account_c_popup_event"
                ParamHelpers.paramOf("event_id",eventId).bundle.also {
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
                ParamHelpers.paramOf("seed",seed).bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            4 -> {
                name="player_main_click_lock"
                AnalyticsBundleBuilder().apply {
                    // With the default locked false, code 4 sends flag "0" unless the caller
                    // passes true.
                    put("flag",if (locked) "1" else "0")
                }.bundle.also {
                    AnalyticsProvider.getAnalytics().logEvent(name, it)
                }
            }
            5 -> {
                name="player_main_event_set_quality"
                ParamHelpers.paramOf("quality",quality).bundle.also {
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
                ParamHelpers.paramOf("state","null").bundle.also {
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

    @JvmStatic
    fun logShortsRecommendEvent(type: Int, flag: Boolean = true, duration: Long? = null ) {
        // Codes 1 to 9. Code 3 sends flag inverted, "0" when true and "1" when false. Code 5 sends
        // duration, "null" when absent. The rest send nothing. Each branch nests let blocks only
        // to name the builder and the bundle, and sends to the provider before
        // AppHelpers.logEvent.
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

    @JvmStatic
    fun logDataConsumeEvent(type:Int,source:String?){
        // Codes 2 and 3 both send player_data_consume_c_cancel. Only code 3 adds source as type,
        // so that key is the one thing that tells the two apart. Codes 1, 4 and 5 carry nothing.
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

            3-> {
                AnalyticsBundleBuilder().apply {
                    // source is a String?, and toString turns null into "null".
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


    fun logAccountMoreEvent(id: Int) {
        // Each id from 1 to 15 is a single expression: build an empty bundle, send it to
        // AnalyticsProvider.firebase() inside also, then pass the same bundle to
        // AppHelpers.logEvent. The name is written twice per line, and both copies must be kept
        // equal by hand.
        when(id) {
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

    fun logPlayerToastEvent(id: Int, charity: Int?) {
        // Ids 0 to 8. charity is read only by id 4, as text, and is "null" when absent. The other
        // ids send empty bundles.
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

    fun logCricketEvent(id: Int, matchId: Long? = null, type: String? = null, title: String? = null) {
        // Ids 1 to 10. matchId goes to ids 2 and 8 under matchid, without an underscore. Id 9
        // sends type and title. Id 9 is written as a let block instead of the one-line form, but
        // it still sends to the provider first.
        when(id) {
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_pageview", it) }, LogEventManager.getInstance(), "Sports_cricket_pageview")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("matchid", matchId.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_banner", it) }, LogEventManager.getInstance(), "Sports_cricket_c_banner")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_hotmatch", it) }, LogEventManager.getInstance(), "Sports_cricket_c_hotmatch")
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_standing", it) }, LogEventManager.getInstance(), "Sports_cricket_c_standing")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_v_standing", it) }, LogEventManager.getInstance(), "Sports_cricket_v_standing")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_standing_season", it) }, LogEventManager.getInstance(), "Sports_cricket_c_standing_season")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_allmatch", it) }, LogEventManager.getInstance(), "Sports_cricket_c_allmatch")
            8 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("matchid", matchId.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sports_cricket_c_match", it) }, LogEventManager.getInstance(), "Sports_cricket_c_match")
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
     * Ids 1 to 6. name is sent by ids 4 and 6 only. This method is separate from
     * trackHomePremiumEvent, which uses other codes and names.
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

    @JvmStatic
    fun logLivePlayerEvent(quality: String = "", volume: Boolean = false, lock: Boolean = false, category: String = "", id: Int) {
        // id comes last, after four defaults, so Kotlin callers must name it.
        when(id) {
            1 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_live_Detail_click_more", it) }, LogEventManager.getInstance(), "Sport_live_Detail_click_more")
            2 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_live_Detail_popular_channel", it) }, LogEventManager.getInstance(), "Sport_live_Detail_popular_channel")
            3 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_Golive", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_Golive")
            // volume true sends type "0" and false sends "1"; the default false gives "1".
            4 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("type", if (volume) 0.toString() else 1.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_sound", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_sound")
            5 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_event_set_play", it) }, LogEventManager.getInstance(), "Sport_LP_window_event_set_play")
            6 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_window_click_full_screen", it) }, LogEventManager.getInstance(), "Sport_LP_window_click_full_screen")
            7 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_set_play", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_set_play")
            // quality defaults to an empty string, so a caller that omits it still reaches ParamHelpers.paramOf
            // with that empty value.
            8 -> AppHelpers.logEvent(ParamHelpers.paramOf("quality", quality).bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_set_quality", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_set_quality")
            9 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_event_changg_light", it) }, LogEventManager.getInstance(), "Sport_LP_full_event_changg_light")
            // lock true gives flag "1"; with the default false the flag is "0".
            10 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("flag", if (lock) 1.toString() else 0.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_lock", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_lock")
            11 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_Golive", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_Golive")
            12 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more")
            // category is passed to ParamHelpers.paramOf under the key "flag", not "category". This matches the
            // key that id 10 uses for the lock state, but on a different event name.
            13 -> AppHelpers.logEvent(ParamHelpers.paramOf("flag", category).bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more_category", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more_category")
            // isSame is always "0" here; the method reads no argument for it.
            14 -> AppHelpers.logEvent(AnalyticsBundleBuilder().apply { put("isSame", 0.toString()) }.bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_more_channel", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_more_channel")
            15 -> AppHelpers.logEvent(AnalyticsBundleBuilder().bundle.also { AnalyticsProvider.firebase().logEvent("Sport_LP_full_click_retry", it) }, LogEventManager.getInstance(), "Sport_LP_full_click_retry")
        }
    }

    /**
     * Key used by every logVipRetainEvent branch. Other methods write the same key as an inline
     * literal.
     */
    private const val EVENT_ID = "event_id"


    @JvmStatic
    fun logVipRetainEvent(type: Int, eventId: String?) {
        // Codes 0 to 2 and codes 3 to 5 form two sets of the same three events, the second set
        // with a 1 suffix on each name. eventId is sent as text under event_id, "null" when
        // absent. Other codes do nothing.
        when (type) {
            0 -> {
                val bundle = AnalyticsBundleBuilder().apply { param(EVENT_ID, eventId.toString()) }.bundle
                AnalyticsProvider.getAnalytics().logEvent(
                    "VIP_intro_retainwindow_view",
                    bundle
                )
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
        // param1 is read only by code 3, and param2 only by code 4. Codes 8 and 9 send the same
        // event name, so the two codes cannot be told apart once sent.
        when (type) {
            1 -> {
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
                // With the default param1 of 0, code 3 sends type "0".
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
                // param2 is remapped: 0 becomes "1", 1 becomes "0", 2 stays "2", and any other
                // number, for example 7 or -1, becomes "3".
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
                // Builds its bundle through ParamHelpers.paramOf instead of AnalyticsBundleBuilder, with the
                // fixed key "type" and value "Home".
                val bundle = ParamHelpers.paramOf("type", "Home").bundle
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

    @JvmStatic
    fun logPremiumEvent(type: Int) {
        // Codes are two digits. The tens digit picks the plan number in the name (1, 3 or 6), and
        // the units digit picks the center view, the payment view or the payment click. For
        // example, 32 sends premium_Payment_v_3 and 61 sends premium_center_v_6. Any code outside
        // those nine does nothing.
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

    @JvmStatic
    fun logVideoPlayerEvent(
        otherParam: String = "",
        type: Int,
        param1: Boolean = false,
        param2: Boolean = false
    ) {
        // type sits second, between defaults, so a Kotlin call that leaves otherParam out must
        // name type. otherParam goes to code 11 as quality. param1 goes to code 5, as "0" when
        // true and "1" when false. param2 goes to code 14, as "1" or "0". The other codes of 1 to
        // 17 send empty bundles.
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
                // Code 5 maps true to "0", the same inverted sound mapping used by the live player
                // methods.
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
                val bundle = ParamHelpers.paramOf("quality", otherParam).bundle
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

    @JvmStatic
    fun logRankEvent(type: Int, typeName: String?) {
        // Codes 0 to 14. Codes 11 and 13 attach typeName with !!, so calling them with a null
        // typeName throws NullPointerException before anything is sent. Every other code ignores
        // typeName.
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
                // Precondition: typeName must be non-null for code 11. The !! fails before either
                // sink is called.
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

    /**
     * Monitor for the stored queue of pending content-language events. enqueueContentLanguage
     * holds it while it reads, appends and writes the JSON. flushPendingEvents holds it while it
     * reads and removes. The two therefore never interleave on the stored list.
     */
    val lock = Any()


    /** 缓存内容语言相关事件到本地，等待 guest_id 到达后补报。 */
    fun enqueueContentLanguage(type: Int, preferenceCode: String?) {
        // The current user's uid is captured when the event happens, not when it is later
        // reported. It is null when getCurrentUser() returns null.
        val pending = PendingContentLangEvent(type, preferenceCode, UserSession.getCurrentUser()?.uid)
        val guid = SharedHelpers.getGuid(DqApplication.Companion)
        // If a guest id is already present, the event is reported at once and never stored.
        if (guid.isNotEmpty()) {
            reportContentLanguage(pending, guid)
        } else {
            // The read, append and write of the stored list happen under the lock. A concurrent
            // flush therefore sees either the list before this event was added or the list
            // including it. It never sees a list that has been read but not yet written back.
            synchronized(lock) {
                val pendingContentLangEvents = ConfigKeys.getPendingContentLangEvents()
                pendingContentLangEvents.add(pending)
                // The whole list is written back as one JSON string under
                // PENDING_CONTENT_LANG_EVENTS. Each call rewrites every pending event, not just
                // the new one.
                val json = Gson().toJson(pendingContentLangEvents)
                AppHelper.putStringValue(ConfigKeys.storage, ConfigKeys.PENDING_CONTENT_LANG_EVENTS, json)
            }
            // After storing, the guest id is read again, this time from AppContextHelper's app. If
            // that value is non-empty, everything stored so far, including this event, is flushed
            // right away.
            val newGuid = AppContextHelper.getApp().getGuid()
            if (newGuid.isNotEmpty()) { flushPendingEvents(newGuid) }
        }
    }

    /** guest_id 就绪后补报所有缓存事件。 */
    fun flushPendingEvents(guestId: String) {
        // An empty guest id returns early and leaves the stored events in place for a later call.
        if (guestId.isEmpty()) return
        val toFlush: List<PendingContentLangEvent>
        synchronized(lock) {
            // Reading and removal happen in one locked block. An event that enqueue appends
            // therefore lands either in this batch or in storage after the removal, never in
            // neither. The key is removed only when the list is non-empty.
            toFlush = ConfigKeys.getPendingContentLangEvents()
            if (toFlush.isNotEmpty()) {
                AppHelper.removeKey(ConfigKeys.storage, ConfigKeys.PENDING_CONTENT_LANG_EVENTS)
            }
        }
        // Reporting runs outside the lock, so the analytics calls do not hold it. Events are
        // reported in stored order, each with the given guest id.
        toFlush.forEach { reportContentLanguage(it, guestId) }
    }

    /** 带 guest_id 上报内容语言事件。 */
    fun reportContentLanguage(event: PendingContentLangEvent, guestId: String) {
        // Type 0 sends guest_id, plus preference_code when present and user_id when uid is not 0.
        // Type 1 sends guest_id and preference_code but no user_id. Type 2 sends guest_id and
        // user_id but no preference code. Other types do nothing.
        when (event.type) {
            0 -> logCustomEvent("content_language_page_view",
                { put("guest_id", guestId)
                    if (event.preferenceCode != null) put("preference_code", event.preferenceCode)

                    // user_id is added whenever uid is not 0, as its text form.
                    if (event.uid != 0L) put("user_id", event.uid.toString())

                })
            1 -> {
                // Type 1 starts from ParamHelpers.paramOf with guest_id, then adds preference_code
                // onto the value paramOf returned. It sends directly rather than through
                // logCustomEvent.
                val builder = ParamHelpers.paramOf("guest_id", guestId).apply {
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
            2 -> logCustomEvent("content_language_skip_click") {
                put("guest_id", guestId)
                // Type 2 applies the same uid rule as type 0.
                if (event.uid != 0L)
                    put("user_id", event.uid.toString())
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
        // Types 0 to 2 go through enqueueContentLanguage, so they wait for a guest id. Types 3 to
        // 6 send at once without one. time is read only by type 6, and saveAction only by type 3.
        // For example, type 3 with preferenceCode "en" and no saveAction sends only
        // preference_code.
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

            // Both optional fields are added only when non-null, so a call without either sends an
            // empty bundle under content_language_save_success.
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

            // Type 4 ignores every argument and sends a fixed setting_entry_name.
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

            // time defaults to 0, so a type 6 call without it sends time "0".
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

    /**
     * AI search events: [state] 0 when an AI search is sent, 3 when the AI search box shows, 8 and
     * 9 when its result is marked useful or not; [source] is where it was opened from.
     */
    fun logSearchAiEvent(state: Int, source: Int, movieId: Long? = null, keyword: String? = null) {
        // Any state other than 0, 3, 8 and 9 returns before logging. source is always sent, while
        // movieId and keyword are sent only when non-null.
        val eventName = when (state) {
            0 -> "search_ai_submit"
            3 -> "search_ai_view"
            8 -> "search_ai_like"
            9 -> "search_ai_dislike"
            else -> return
        }
        logCustomEvent(eventName) {
            put("source", source.toString())
            if (movieId != null) put("movie_id", movieId.toString())
            if (keyword != null) put("Search_content", keyword)
        }
    }

    fun reportPlayerAiSub(
        state: Int,
        movieId: Long?,
        AisubType: String? = null,
        time: Long? = null,
    ) {
        // State 0 sends movie_id, state 1 adds Aisub_type, and state 2 adds time as well, through
        // logCustomEvent. Each value is converted with toString, so nulls are sent as "null".
        // Other states do nothing.
        when (state) {
            0 -> {
                val builder = AnalyticsBundleBuilder()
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
            2 -> logCustomEvent("player_main_aisub_time") {
                put("movie_id", movieId.toString())
                put("Aisub_type", AisubType.toString())
                put("time", time.toString())
            }
        }

    }

    fun reportAccountScan(state: Int) {
        var bundle: Bundle
        // States 0 to 7 each send one fixed name with an empty bundle, to
        // AnalyticsProvider.firebase() first and then to AppHelpers.logEvent. Other states do
        // nothing.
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
        // States 1 to 5 all send activityName under popup_id. States 1 to 3 and states 4 and 5
        // differ only in the event name. Other states do nothing.
        when (state) {
            //首页通用弹窗曝光
            1 -> {
                bundle = ParamHelpers.paramOf("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_v_general", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_v_general")
            }
            //点击弹窗
            2 -> {
                bundle = ParamHelpers.paramOf("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general")
            }
            //点击弹窗关闭按钮
            3 -> {
                bundle = ParamHelpers.paramOf("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general_close", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general_close")
            }
            //置顶通用弹窗曝光
            4 -> {
                bundle = ParamHelpers.paramOf("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_v_general_top", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_v_general_top")
            }
            //置顶通用弹窗点击
            5 -> {
                bundle = ParamHelpers.paramOf("popup_id", activityName).bundle
                AnalyticsProvider.firebase().logEvent("home_popup_c_general_top", bundle)
                AppHelpers.logEvent(bundle, LogEventManager.getInstance(), "home_popup_c_general_top")
            }
        }

    }

    fun reportAppNewUser(
        id: Long, type: Int?, loginType: Int,
    ) {
        // The user id is set on the analytics instance first, as the id's decimal text, before the
        // bus post and the login event.
        AnalyticsProvider.firebase().setUserId(id.toString())

        // Only a type of exactly 1 takes this branch; null or any other value goes to the else.
        if (type != null && type == 1) {
            LiveEventBus.get<Any>("app_new_user")
                .post(TypeEvent(1))

            // Type 1 posts TypeEvent(1) on the app_new_user bus and then sends the app-named
            // register event via logLoginSuccess(4).
            logLoginSuccess(4)

        } else {
            LiveEventBus.get<Any>("app_new_user")
                .post(TypeEvent(0))

            // Otherwise TypeEvent(0) is posted and loginType chooses the login event. A loginType
            // of 4 here therefore also sends the register event.
            logLoginSuccess(loginType)

        }
    }

    /**
     * 集合-用户点击按钮
     */
    fun reportCollectionClick(type: Int) {
        val bundle: Bundle
        // Types 2 and 1 each send one fixed name with an empty bundle. Other types do nothing.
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
        // step starts as Phone and changes only for loginType 1 and 2. So 0, 3 or a negative
        // loginType all report Phone. Every type then sends step as login_type.
        var step: String = "Phone"
        when (loginType) {
            1 -> {
                step = "Email"
            }

            2 -> {
                step = "WhatsApp"
            }
        }
        val bundle: Bundle
        // Types outside 0 to 3 send nothing. For example, reportLogin(3, 2) sends Me_login with
        // login_type WhatsApp.
        when (type) {
            0 -> {
                val builder = ParamHelpers.paramOf("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_v_popup_direct", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "Me_login_v_popup_direct"
                )
            }
            1 -> {
                val builder = ParamHelpers.paramOf("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_popup_c_continue", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "Me_login_popup_c_continue"
                )
            }

            2 -> {
                val builder = ParamHelpers.paramOf("login_type", step)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("Me_login_popup_c_another", bundle)
                AppHelpers.logEvent(
                    bundle, LogEventManager.getInstance(), "Me_login_popup_c_another"
                )
            }

            3 -> {
                val builder = ParamHelpers.paramOf("login_type", step)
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
        // Each type from 0 to 3 sends an empty bundle. Other types do nothing.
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
        // Both types send sceneStr under the key sceneStr, and differ only in the event name.
        // Other types do nothing.
        when (type) {
            0 -> {
                val builder = ParamHelpers.paramOf("sceneStr", sceneStr)
                bundle = builder.bundle
                AnalyticsProvider.firebase().logEvent("m_default_rd_show", bundle)
                AppHelpers.logEvent(
                    bundle,
                    LogEventManager.getInstance(),
                    "m_default_rd_show"
                )
            }
            1 -> {
                val builder = ParamHelpers.paramOf("sceneStr", sceneStr)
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
        // Type 1 sends From as "Home" only when fromHome is true; false and null both give
        // "account". Type 3 sends rewardsType as Type, "null" when absent. Types 2, 5, 6 and 7
        // carry nothing, and type 4 has no branch.
        when (type) {
            1 -> {
              // A Boolean? is matched against true only, so the else covers both false and null.
              val from= when(fromHome){true->"Home"else-> "account"}
                val builder = ParamHelpers.paramOf("From", from)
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

    /** The app's channel, resolved once at start; every event carries it as app_channel. */
    var channel: String = ""

    /** The Google advertising id, once the start has it. */
    var gaId: String = ""

    /** The splash's startup event: launch times, the signed-in state, the install time and the ad id. */
    fun startup(startupTime: Long?, startupStart: Long?, loggedUp: Boolean?, loggedUpNumber: Long?, firstInstallTime: Long?, gaid: String?) {
        // putLaunch writes the four launch values, then writes gaid from the gaId field. After
        // that, gaid is written again from the argument, and first_install_time is added. The gaid
        // key is therefore written twice: first from the field, then from the argument.
        logCustomEvent("app_startup") {
            putLaunch(startupTime, startupStart, loggedUp, loggedUpNumber)
            // firstInstallTime is a Long?, so an absent value is sent as "null".
            put("first_install_time", firstInstallTime.toString())
            put("gaid", gaid)
        }
    }

    /** Sent once the guest is registered and the app activated, before [open]. */
    fun preOpen(startupTime: Long?, startupStart: Long?, loggedUp: Boolean?, loggedUpNumber: Long?) {
        // Sends only the putLaunch fields, including the gaid from the gaId field.
        logCustomEvent("app_pre_open") { putLaunch(startupTime, startupStart, loggedUp, loggedUpNumber) }
    }

    fun open(startupTime: Long?, startupStart: Long?, loggedUp: Boolean?, loggedUpNumber: Long?) {
        // Same fields as preOpen, under app_open. Each Long? or Boolean? argument that is null is
        // sent as "null".
        logCustomEvent("app_open") { putLaunch(startupTime, startupStart, loggedUp, loggedUpNumber) }
    }

    /**
     * Private builder extension that the three launch events share. Each nullable value is turned
     * into text with toString, so logged_up true becomes "true" and a null startup_time becomes
     * "null".
     */
    private fun AnalyticsBundleBuilder.putLaunch(startupTime: Long?, startupStart: Long?, loggedUp: Boolean?, loggedUpNumber: Long?) {
        put("startup_time", startupTime.toString())
        put("startup_start", startupStart.toString())
        put("logged_up", loggedUp.toString())
        put("logged_up_number", loggedUpNumber.toString())
        // gaid comes from the gaId field, which getGoogleAdId sets. Before that is called, the
        // field holds its initial value.
        put("gaid", gaId)
    }

    /** The app data the splash waits for: the home banners and category list. */
    fun pullAppData(activity: Activity) {
        // Calls loadHomeData on the AppDataManager instance and returns without waiting for a
        // result.
        AppDataManager.instance.loadHomeData()
    }

    /** The advertising id that the start's lookup found; it becomes [gaId]. */
    fun getGoogleAdId(context: Context): String? = com.nornelix.daqiandy.utils.AppConfig.gaid?.also { gaId = it }
}
