package app.logging

import android.view.View
import app.analytics.EventTracker
import app.bottomsheet.CompletionListener
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircket.loadListById
import com.nornelix.daqiandy.ui.sportcircket.postErrorToast
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.bannerRedirectCoroutine
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissionCallback
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmHandler
import com.nornelix.daqiandy.widgets.ads.AdClickListener

/**
 * One object serves many unrelated callbacks. The constructor decides what `he` holds, and every
 * method casts `he` to the type it needs, so calling a method that does not match how this
 * instance was built throws ClassCastException. `depth` picks the branch in the shared callbacks.
 */
class DispatchAdapter : OnConfirmCallback, CloseListener, AdClickListener, CompletionListener,
	CancelListener, OnConfirmHandler {

	val depth: Int
	val he: Any?

	constructor(he: Any?, depth: Int) {
		this.depth = depth
		this.he = he
	}

	/**
	 * The ad is reported and the redirect launched only while the fragment is attached to an
	 * activity. ownerAds may be null.
	 */
	override fun `click`() {
		val fragment = he as CricketSquadsFragment
		val activity = fragment.activity
		if (activity != null) {
			// 广告
			fragment.viewModel.reportAdClick(1, activity)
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

	/**
	 * The header text is updated only while the header binding exists, and the list is loaded only
	 * when the series has an id.
	 */
	override fun onSeriesSelected(item: MatchSeriesBean) {
		EventTracker.logCricketEvent(6)
		val fragment = he as CricketFragment
		val headBinding = fragment.layoutBinding
		if (headBinding != null) {
			headBinding.tvYear.text = item.name
		}
		val id = item.id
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

	override fun close() {
		(he as SearchActivity).binding.adsView.visibility = (View.GONE)
	}

	override fun confirm() {
		when (depth) {
			25 -> { CommonUtils.openNotificationSettings(he as PremiumPurchaseWebViewActivity) }
			26 -> { (he as QrCodePermissionHandler).proceed() }
		}
	}

	override fun cancel() {
		when (depth) {
			23 -> (he as UserMessagePermissionCallback).cancel()
			else -> (he as TaggedDelegate).cancel()
		}
	}
}
