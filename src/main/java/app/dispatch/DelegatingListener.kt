/*
 * Routes three kinds of UI callback through one class: activity results, paste events and list
 * item clicks. Each instance holds an untyped target and an integer kind, and each callback method
 * branches on that kind to cast the target to one concrete screen or adapter. The branch then
 * works on that object's own fields and methods. Each interface uses its own set of kind values,
 * and any unmatched kind falls to that method's else branch. A kind paired with the wrong target
 * type therefore fails with a ClassCastException at the cast.
 */
package app.dispatch

import util.HashUtils
import androidx.activity.result.ActivityResultCallback
import app.adapter.EpisodeListAdapter
import app.adapter.FilterConditionAdapter
import ads.AdsManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsLandActivity
import com.nornelix.daqiandy.ui.charactertopic.share.loadShareConfigCoroutine
import com.nornelix.daqiandy.ui.charactertopic.share.ShareConfigLoader
import com.nornelix.daqiandy.ui.charactertopic.share.ShareDialogFragment
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.country.SelectCountryActivity
import com.nornelix.daqiandy.ui.filmdetail.PlayEpisodeAction
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.VideoContentPlayerListener
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectSeasonsFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FirstRechargeDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.widgets.PasteCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.SelfOperateAdsBinding
import app.binding.SelfOperateAdsLandBinding
import dialog.DialogHelper as DialogUtils
import kotlinx.coroutines.CoroutineCalls
import kotlinx.coroutines.launch
import logging.LogHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ClickListener
import app.analytics.CountryEvent as CountrySelectedEvent
import app.analytics.EventTracker
import navigation.NavHelper

// `kind` selects which wrapped callback this instance forwards to.
class DelegatingListener(
    val target: Any,
    val kind: Int,
) : ClickListener,
    ActivityResultCallback<ActivityResult>,
    PasteCallback {
    /**
     * Handles the result of a launched activity for either the portrait ads screen (kind 19) or
     * the landscape one (any other kind). The two branches are identical apart from the activity
     * and binding types they cast to.
     */
    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        when (kind) {
            19 -> {
                val activity = target as SelfOperateAdsActivity
                val resultCode = result.resultCode
                HashUtils.logValue("VipWebViewActivity===", resultCode)
                // -1 is Activity.RESULT_OK. A cancelled or failed result leaves the screen open
                // and does nothing more.
                if (resultCode == -1) {
                    // Defaults to an empty string so a missing "purchase_type" extra, or missing
                    // result data, falls through the success check below.
                    var purchaseType = ""
                    val stringExtra = result.data?.getStringExtra("purchase_type")
                    if (stringExtra != null) {
                        purchaseType = stringExtra
                    }
                    LogHelper.debug("VipWebViewActivity===" + purchaseType)
                    // Only the exact value "purchase_type_success" passes this test. An empty,
                    // failed or unknown type does nothing.
                    if (purchaseType != "purchase_type_failed" && purchaseType == "purchase_type_success") {
                        // The purchase listener is told before playback stops and the activity
                        // finishes. A null listener skips notification but still closes the
                        // screen.
                        AdsManager.getInstance().purchaseListener?.onPurchased()
                        (activity.binding as SelfOperateAdsBinding).adPlayer.stopVideo()
                        activity.finish()
                    }
                }
            }

            else -> {
                // Reached for every kind except 19, so this path expects the landscape ads
                // activity as its target.
                val activity = target as SelfOperateAdsLandActivity
                val resultCode = result.resultCode
                HashUtils.logValue("VipWebViewActivity===", resultCode)
                if (resultCode == -1) {
                    var purchaseType = ""
                    val stringExtra = result.data?.getStringExtra("purchase_type")
                    if (stringExtra != null) {
                        purchaseType = stringExtra
                    }
                    LogHelper.debug("VipWebViewActivity===" + purchaseType)
                    if (purchaseType != "purchase_type_failed" && purchaseType == "purchase_type_success") {
                        AdsManager.getInstance().purchaseListener?.onPurchased()
                        (activity.binding as SelfOperateAdsLandBinding).adPlayer.stopVideo()
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Kind 28 dismisses a first-recharge dialog, and every other kind dismisses a retain-recharge
     * fragment, both through the same dialog helper.
     */
    override fun onPaste() {
        when (kind) {
            28 -> DialogUtils.dismissDialog(target as FirstRechargeDialogFragment)
            else -> DialogUtils.dismissDialog(target as RetainRechargeFragment)
        }
    }

    /**
     * The position i indexes the clicked adapter's data list in most branches. The branch for kind
     * 24 passes it on unchanged.
     */
    override fun onItemClick(
        baseAdapter: RecyclerAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        when (kind) {
            4 -> {
                val activity = target as EpisodeListAdapter
                // If no node click listener is set, the click is ignored.
                activity.nodeClickListener?.onEpisodeSelected(baseAdapter.data[i] as MovieResult.EpisodeBean)
            }

            5 -> {
                val filterConditionAdapter = target as FilterConditionAdapter
                val bean = baseAdapter.data[i] as SearchConditionFilm
                val fragment = filterConditionAdapter.mFilterFragment
                val viewModel = fragment.viewModel
                val activity = fragment.activity
                // Two tracking events are logged before navigation: first the page source, then
                // the clicked item's id and inserted flag.
                EventTracker.logFindEvent(3, viewModel.pageSource)
                EventTracker.logFindEvent(6, false, null, bean.id, bean.isInserted)
                val movieType = bean.movieType
                // A null movieType or any value other than 4 opens the video content screen with
                // input type "410". Only movieType 4 opens the short-video screen.
                if (movieType == null || movieType != 4) {
                    VideoContentLauncher.startVideoActivity(activity, bean.id, inputType = "410")
                } else {
                    NavHelper.openShortVideo(activity, bean.id)
                }
            }

            21 -> {
                val shareFragment = target as ShareFragment
                // The share adapter must already be set when a click arrives. A null adapter
                // throws here.
                val shareAdapter = shareFragment.shareAdapter!!
                shareFragment.selectedPlatform = shareAdapter.data[i] as PlatformBean
                // Without a loaded config, the click only stores the platform and starts loading.
                // With a config, the share URL is built immediately from the new selection.
                if (shareFragment.config == null) {
                    shareFragment.lifecycleScope.launch { shareFragment.loadShareConfigCoroutine() }
                } else {
                    shareFragment.buildShareUrl()
                }
            }

            22 -> {
                val frg = target as ShareDialogFragment
                val shareTypeAdapter = frg.shareTypeAdapter
                val bean = shareTypeAdapter.data[i] as PlatformBean
                // The platform is stored before the config check, so work started by either path
                // sees the newly clicked entry.
                frg.platform = bean
                HashUtils.logValue("platformBean.type==", bean.type)
                if (frg.shareConfig == null) {
                    // The config load is deferred until the fragment is resumed; otherwise the
                    // share text is built at once.
                    frg.lifecycleScope.launchWhenResumed { ShareConfigLoader(frg).load() }
                } else {
                    frg.buildShareText()
                }
            }

            23 -> {
                val activity = target as SelectCountryActivity
                val adapter = activity.selectCountryAdapter
                // Posts the chosen country on the "select_country" bus channel before finishing,
                // so listeners get it as this screen closes.
                LiveEventBus.get<CountrySelectedEvent>("select_country").post(CountrySelectedEvent(adapter.data[i] as CountryBean))
                activity.finish()
            }

            24 -> {
                val thiz = target as VideoContentPlayerListener
                EventTracker.logPlayerEvent(type = 7)
                LogHelper.debug("resetWatchHistoryTime====click=next==88")
                // Logs a player event of type 7, then hands the raw click position to the player
                // listener's episode selection.
                thiz.dispatchEpisodeSelect(i)
            }

            25 -> {
                val fm = target as BottomSelectDefinitionFragment
                // Forwards the click unchanged to the fragment's own listener, which must be
                // non-null or this line throws.
                val listener: ClickListener = fm.listener!!
                listener.onItemClick(baseAdapter, view, i)
            }

            26 -> {
                val selectSeasonsFragment = target as BottomSelectSeasonsFragment
                // The forwarded listener is optional, but the sheet is dismissed either way.
                selectSeasonsFragment.seasonSelectListener?.onItemClick(baseAdapter, view, i)
                selectSeasonsFragment.dismiss()
            }

            else -> {
                val rep = target as FilmDetailFragment
                val adapter = baseAdapter.data[i] as MovieResult.EpisodeBean

                // Index of the last episode whose id matches the clicked one.
                var position = 0
                val m = rep.movie
                m?.episodes?.let {
                    // For example, with episode ids [7, 9, 7] and a clicked id of 7, position ends
                    // at 2. If nothing matches or there are no episodes, it stays 0.
                    var matched = 0
                    for ((index, bean) in it.withIndex()) {
                        if (adapter.id == (bean as MovieResult.EpisodeBean).id) {
                            matched = index
                        }
                    }
                    position = matched
                }

                val m1 = rep.movie
                // Selection is recorded in the view model only when both the movie and its id are
                // present. The episode id becomes an empty string when null.
                if (m1 != null && m1.id != null) {
                    rep.viewModel.selectEpisode(rep.movie?.id!!, (adapter.id?.toString() ?: ""))
                }

                // Playback at the computed position starts only when the fragment has a host,
                // which is cast to the video content activity.
                rep.host?.let { context ->
                    val activity = context as VideoContentActivity
                    CoroutineCalls.launch(activity.lifecycleScope, null, PlayEpisodeAction(activity, position, null), 3)
                }

                // Without a loaded movie, only the view model's movie id is reported. Otherwise
                // country ids, movie type, tag ids and id are reported together.
                if (rep.movie == null) {
                    DataPlatformManager.getInstance().reportMovieAction(1, rep.viewModel.movieId.toString())
                } else {
                    DataPlatformManager.getInstance().reportMovieData(1, rep.movie?.countryIds, rep.movie?.movieType, rep.movie?.tagIds, rep.movie?.id?.toString())
                }
            }
        }
    }
}
