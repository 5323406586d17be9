/*
 * Serves as a logger provider that caches one AndroidLogger per shortened tag, and as a single
 * callback object that passes UI events on to the screen, view model or handler it holds. Every
 * method casts the `he` field to the type it expects, so an instance works only for the callbacks
 * that match the target it was built with. For onCancel, onMediaSelected, confirm and cancel,
 * `depth` picks the branch and with it the target type. Only the no-argument constructor creates
 * the map that getLoggerForTag needs. Tags over 23 characters go through compactTag, which falls
 * back to shortenTag.
 */
package app.logging

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.adapter.ListCallback
import app.analytics.EventTracker
import app.bottomsheet.CompletionListener
import navigation.NavHelper
import viewmodel.ViewModelOwner
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.StringCallback
import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler
import com.nornelix.daqiandy.ui.mine.account.AccountFragment
import com.nornelix.daqiandy.ui.mine.account.LogoutFlowTask
import com.nornelix.daqiandy.ui.mine.account.NoOpSuspendLambda
import com.nornelix.daqiandy.ui.mine.account.ScopedNoOpSuspendLambda
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircket.loadListById
import com.nornelix.daqiandy.ui.sportcircket.postErrorToast
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.bannerRedirectCoroutine
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissionCallback
import com.nornelix.daqiandy.ui.usermessage.UserMessageViewModel
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.ui.web.UploadViewModel
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmHandler
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.AdCloseListener
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGADrawable as d_2
import com.opensource.svgaplayer.SVGAParser.ParseCompletion as l
import com.opensource.svgaplayer.SVGAVideoEntity as x_2
import java.util.concurrent.ConcurrentHashMap
import logapi.LogSink
import logapi.LoggerProvider

class DispatchAdapter : LoggerProvider, StringCallback, OnConfirmCallback, l,
	CloseListener, AdClickListener, CompletionListener, ListCallback, AdCloseListener,
	CancelListener, ViewModelOwner, OnConfirmHandler {

	/**
	 * Selects the branch in onCancel, onMediaSelected, confirm and cancel; no other method reads
	 * it.
	 */
	val depth: Int
	/**
	 * The object each method casts and acts on; if its runtime type does not match the invoked
	 * callback, the cast throws ClassCastException.
	 */
	val he: Any?

	constructor(he: Any?, depth: Int) {
		this.depth = depth
		this.he = he
	}

	/**
	 * Logger-provider setup with depth 0 and an empty concurrent map from shortened tag to sink,
	 * which getLoggerForTag casts `he` back to.
	 */
	constructor() {
		depth = 0
		he = ConcurrentHashMap<String, LogSink>()
	}

	override fun getLoggerForTag(tag: String?): LogSink {
		val loggers = he as ConcurrentHashMap<String, LogSink>
		// A null tag is shortened and cached under the text "null".
		val cappedTag = compactTag(tag ?: "null")
		val existing = loggers[cappedTag]
		if (existing != null) {
			return existing
		}
		val created = AndroidLogger(cappedTag)
		// Two threads can both miss the lookup; putIfAbsent keeps whichever logger was stored
		// first and returns it to the other, so all callers get one instance per tag.
		val raced = loggers.putIfAbsent(cappedTag, created)
		return raced ?: created
	}

	override fun `click`() {
		val fragment = he as CricketSquadsFragment
		val activity = fragment.activity
		// A detached fragment makes the click a no-op; otherwise the ad is reported and the
		// redirect runs with the owner banner, which is null when no ads are loaded.
		if (activity != null) {
			// 广告
			fragment.viewModel.reportAds(1, activity)
			val viewModel: BaseViewModel = fragment.viewModel
			val ads: AdsBean? = fragment.viewModel.ads
			val homeBannerBean: BannerBean? = ads?.ownerAds
			viewModel.launch(
				{ bannerRedirectCoroutine(homeBannerBean, activity) },
				{},
				{},
				false,
				false
			)
		}
	}

	override fun onResult(content: String) {
		(he as MovieCommentFragment).onCommentSubmitted(content)
	}

	override fun onCancel() {
		// Depth 24 ignores the cancel; any other depth treats `he` as UploadViewModel.
		when (depth) {
			24 -> {}
			else -> {
				val viewModel = this.he as UploadViewModel
				viewModel.filePathCallback?.onReceiveValue(null)
				// Cleared after null is delivered, so this view model cannot answer the same
				// callback again.
				viewModel.filePathCallback = null
			}
		}
	}

	/**
	 * The view is shown only after parsing yields the entity, then plays it wrapped as an SVGA
	 * drawable.
	 */
	override fun onComplete(item: x_2) {
		(he as MineFragment).binding.earnMoneySvga.also {
			it.visibility = View.VISIBLE
			it.setImageDrawable(d_2(item))
			it.startAnimation()
		}
	}

	override fun onSeriesSelected(item: MatchSeriesBean) {
		EventTracker.logCricketEvent(6)
		val fragment = he as CricketFragment
		val headBinding = fragment.layoutBinding
		// Without a header binding the label update is skipped, but the reload still runs.
		if (headBinding != null) {
			headBinding.tvYear.text = item.name
		}
		val id = item.id
		// A null id skips the reload, though the label has already changed.
		if (id != null) {
			val longValue = id.toLong()
			val viewModel = fragment.viewModel
			viewModel.launch(
				{ viewModel.loadListById(longValue) },
				{ viewModel.postErrorToast(it) },
				{}
			)
		}
	}

	override fun onListChanged(position: Int, data: List<Any?>) {
		val fragment = he as SportTypeFragment
		val viewmodel = fragment.viewModel
		val activity = fragment.requireActivity()
		// Rejects a stale position, e.g. position 5 in a 5-item list returns without navigating or
		// logging.
		if (data.size <= position) {
			return
		}
		// Cast as nullable, so a null entry reaches openSportVideo as null.
		val video = data[position] as SportVideo?
		NavHelper.openSportVideo(activity, video)
		EventTracker.logSportEvent(5, viewmodel.page)
	}

	override fun close() {
		(he as SearchActivity).binding.adsView.visibility = (View.GONE)
	}

	override fun onMediaSelected(list: ArrayList<*>?) {
		when (depth) {
			24 -> {
				if (list != null) {
					UserMessageViewModel.onMediaSelected(he as UserMessageViewModel, list)
				}
			}
			else -> {
				if (list != null) {
					val viewModel = he as UploadViewModel
					val select = ArrayList<String>()
					// Null entries are skipped, so the posted list can be shorter than the
					// selection.
					for (media in list as ArrayList<LocalMedia?>) {
						if (media != null) {
							// prefer the compressed path, then the cut path, then the original path
							select.add(if (media.isCompressed) media.compressPath else if (media.isCut) media.cutPath else media.path)
						}
					}
					// postValue allows this to run off the main thread; observers receive the list
					// later on it.
					viewModel.resultLiveData.postValue(select)
				}
			}
		}
	}

	override fun confirm() {
		// Depths 17 and 26 both resume the QR-code permission flow; any depth other than 16, 17,
		// 25 or 26 treats `he` as WifiDirectScanActivity and opens location settings.
		when (depth) {
			16 -> {
				(he as AccountFragment).activity?.let { activeAct ->
					val vm = (he as AccountFragment).viewModel
					vm.launch(
						{ LogoutFlowTask(activeAct, vm) },
						ScopedNoOpSuspendLambda,
						NoOpSuspendLambda
					)
				}
			}
			17 -> { (he as QrCodePermissionHandler).proceed() }
			25 -> { CommonUtils.openNotificationSettings(he as PremiumPurchaseWebViewActivity) }
			26 -> { (he as QrCodePermissionHandler).proceed() }
			else -> { (he as WifiDirectScanActivity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
		}
	}

	override fun cancel() {
		// Depth 23 cancels the user-message permission request; every other depth forwards to the
		// TaggedDelegate.
		when (depth) {
			23 -> (he as UserMessagePermissionCallback).cancel()
			else -> (he as TaggedDelegate).cancel()
		}
	}

	/**
	 * Keeps each dotted segment's first letter plus '*' when the segment had more letters, then
	 * the last segment in full, e.g. "com.example.ui.SearchActivity" (29 chars) becomes
	 * "c*.e*.u*." plus "SearchActivity", exactly 23.
	 */
	private fun compactTag(tag: String): String {
		if (tag.length <= 23) return tag
		val result = StringBuilder(26)
		var start = 0
		do {
			val dot = tag.indexOf('.', start)
			if (dot == -1) break  // no more dots
			// Append abbreviated segment: first char, optional '*', then '.'
			result.append(tag[start])
			// A one-letter segment keeps no star, so "a.b.Foo" would give "a.b.Foo".
			if (dot - start > 1) result.append('*')
			result.append('.')
			start = dot + 1
			// Checked after each segment so a tag with many dots gives up early.
			if (result.length > 23) {
				// Abbreviated prefix alone is already too long, fall back
				return shortenTag(tag)
			}
		} while (true)

		// Example: "c*.e*.a*." (9) plus "MyLongClassName" (15) is 24, so shortenTag returns
		// "MyLongClassName".
		if (result.length + (tag.length - start) <= 23
		) {
			result.append(tag, start, tag.length)
			return result.toString()
		}
		// Collapsed form too long: fall back to the last segment or the tail of the tag
		return shortenTag(tag)
	}

	companion object {
		/**
		 * Returns the last segment if it fits in 23 characters, else '*' plus the last 22
		 * characters; expects a tag longer than 22, which compactTag guarantees by calling only
		 * above 23.
		 */
		fun shortenTag(tag: String): String {
			val length = tag.length
			val lastDot = tag.lastIndexOf('.')
			if (lastDot != -1 && (length - (lastDot + 1)) <= 23) {
				return tag.substring(lastDot + 1)
			} else {
				// For a 30-character tag, excess is 8, leaving 22 characters, 23 with the star.
				val excess = (length - 22)
				return "*${tag.substring(excess)}"
			}
		}
	}
}
