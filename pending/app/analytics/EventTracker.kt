package app.analytics

import app.dispatch.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.log.LogEventManager
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider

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
		// The same bundle and event name go first to AnalyticsProvider.firebaseAnalytics() and
		// then to AppHelpers.logEvent, so both sinks receive identical parameters.
		val builder = AnalyticsBundleBuilder()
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
			// This when has no else branch, so values outside 0..8 match nothing and are dropped
			// without logging or throwing.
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
		// Types 0–3 attach source as a decimal string, e.g. 3 → "3". Types 4–6 send no parameters
		// even though source is still required.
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
					// position defaults to null and only this branch reads it, so a call that
					// omits it sends position = "null".
					builder.param("position", position.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("player_ad_c_close_ad_popup", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "player_ad_c_close_ad_popup")
				}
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
		// Event names are sent verbatim. main_retainwindow_view is all lower case while the other
		// two use retainWindow, so any query must match each name exactly.
		when (eventType) {
				0 -> { // main_retainwindow_view
					val builder = AnalyticsBundleBuilder()
					// eventId.toString() on a null String? yields the text "null", so a call that
					// omits eventId sends event_id = "null" rather than leaving the key out.
					// Branches 1 and 2 below do the same.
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
		// Only 0 and 2 are handled, and 1 or any other value logs nothing. isDownloadLocked picks
		// the _v_ name when true and the _c_ name when false.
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
	
	/**
	 * 下载主页相关事件
	 */
	@JvmStatic
	fun logDownloadMainEvent(eventType: Int) {
			// Codes start at 1, so 0 or anything above 8 logs nothing. Note that 7 maps to
			// download_main_c_ranking2 and 8 to download_main_c_ranking.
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
		// Values other than 0 and 1 log nothing.
		when (eventType) {
				0 -> { // recharge_c_ordrhistory
					val builder = AnalyticsBundleBuilder()
					// game is read only in this branch, and through toString(), so a null game is
					// sent as "null". application is ignored for type 0.
					builder.param("game_name", game.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("recharge_c_ordrhistory", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "recharge_c_ordrhistory")
				}
				// Here the event name is the application argument itself, not a fixed string. Each
				// optional field is added only when non-null, so a missing game, logo or url
				// produces no key instead of "null".
				1 -> { // 事件名由调用方传入
					trackEvent(application) {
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
		// Values other than 0..2 log nothing.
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
		when (eventType) {
				0 -> { // search_c_run
					val builder = AnalyticsBundleBuilder()
					// A null keyword is sent as Search_content = "null". Types 0, 5, 8 and 9
					// attach the keyword, while 1, 3, 4 and 6 send no parameters.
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
					// A null movieId is sent as movie_id = "null". Only types 2 and 7 attach it.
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
			// Codes start at 1, so 0 or anything above 3 logs nothing.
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
	fun logSearchPageEvent(eventType: Int, keyword: String? = null, guestId: String? = null, searchType: Int? = null, movieId: Long? = null, hotSearchScene: String? = null, source: Int? = null) {
		// The trackEvent branches add only the non-null arguments. Unmatched types log nothing.
		when (eventType) {
				0 -> { // search_page_submit_manual
					// searchType goes out as its decimal string, e.g. 2 → "2". Only types 0 and 4
					// attach it.
					trackEvent("search_page_submit_manual") {
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
						if (searchType != null) param("search_type", searchType.toString())
					}
				}
				1 -> { // search_page_submit_suggestion
					trackEvent("search_page_submit_suggestion") {
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
					}
				}
				2 -> { // search_page_morerank_click
					val builder = AnalyticsBundleBuilder()
					// This branch does not read the guestId argument. It sends the toString() of
					// the app's guid instead.
					builder.param("guest_id", AppContextHelper.getApp().guid.toString())
					AnalyticsProvider.firebaseAnalytics().logEvent("search_page_morerank_click", builder.bundle)
					AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "search_page_morerank_click")
				}
				3 -> { // search_result_click
					trackEvent("search_result_click") {
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						// source is sent only for search_result_click, as a decimal string.
						if (source != null) param("source", source.toString())
					}
				}
				4 -> { // search_page_click_search
					trackEvent("search_page_click_search") {
						if (hotSearchScene != null) param("hotsearchScene", hotSearchScene)
						if (keyword != null) param("Search_content", keyword)
						if (searchType != null) param("search_type", searchType.toString())
					}
				}

			}
		}
	
	@JvmField
	var eventName: String = ""
	@JvmField
	var Id: Int? = null
	@JvmField
	var type: String? = null
	@JvmField
	val lock = Any()
}
