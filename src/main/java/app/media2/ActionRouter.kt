/*
 * Routes callbacks from many screens through one listener type: each callback casts the mutable
 * target to the concrete screen, view or holder it expects and acts on it. For callbacks shared by
 * several screens, the fixed kind picks the branch, and so the expected target type. A caller must
 * pair target with a kind and with the callbacks it registers for, or the cast fails when the
 * callback fires. Apart from target, nothing is stored here; other state lives on the targets and
 * their view models.
 */
package app.media2

import ads.display.AdCallback
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.adapter.IndexCallback
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.bean.SportGroup
import com.nornelix.daqiandy.ui.ads.SelfOperateAdsActivity
import com.nornelix.daqiandy.ui.download.DownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.SportVideoPermissionHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadSheetFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.homepage.PermissionRequestCallback
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2 as LiveTvChannelFragment
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceActivity
import com.nornelix.daqiandy.ui.qrcode.decodeQrUrl
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircket.groupItemLoadError
import com.nornelix.daqiandy.ui.sportcircket.loadGroupVideosPage
import com.nornelix.daqiandy.ui.sportcircket.saveGroupPage
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.bannerRedirectCoroutine
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScoreCardErrorLambda
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment as ScoreCardFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.PlaceholderLambda
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.HeadZoomScrollView
import com.nornelix.daqiandy.widgets.OnConfirmAction
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ConfirmListener
import com.nornelix.daqiandy.widgets.VipTagView
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.nornelix.daqiandy.widgets.player.DismissCallback
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import app.binding.ActivityShortPlayBinding
import app.binding.DetailNavSimilarBinding
import app.binding.FragmentLiveTvNewBinding
import app.binding.VideoFeatureBinding
import app.analytics.EventTracker
import app.analytics.SearchResultEvent
import com.nornelix.daqiandy.ui.homepage.dislike.DislikeListener
import itemclick.OnItemClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listadapter.QuickAdapter
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.ads.AdsConfigHelper
import launcher.ActivityLauncher
import picker.MediaResultListener
import playback.MainThread
import app.widget.listeners.SeekLoadRunnable
import app.dispatch2.AppUtils
import toast.ToastUtils
import app.util3.AppHelper as ViewHelper

class ActionRouter :
    MediaResultListener,
    DismissCallback,
    AdClickListener,
    CloseListener,
    OnConfirmCallback,
    ConfirmListener,
    OnItemClickListener,
    OnConfirmAction,
    DislikeListener,
    AdCallback,
    IndexCallback,
    CancelListener,
    VipTagView,
    HeadZoomScrollView.OnScrollListener {

    // Selects which of the shared callback behaviours applies to target
    @JvmField
    val kind: Int

    /**
     * Cast to a different type by each callback; a null or mismatched value makes that callback
     * throw at the cast, not at construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so any callback that reads it fails until target is assigned.
     */
    constructor() {
        kind = 4
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Holds target alone, as the game page's JS bridge reads its pay handler. */
    constructor(target: Any?) : this(target, 4)

    private fun noOp() {}

    private fun ignoreError(error: Throwable) {}

    /**
     * Takes the path of the last non-null media in the list, preferring the cut path, then the
     * compressed path, then the original. With two items where the second is cut, its cutPath
     * wins. A null list does nothing, and an empty one leaves the empty string, so no decode
     * starts.
     */
    override fun onResult(list: ArrayList<LocalMedia?>?) {
        if (list != null) {
            val activity = target as QRCodeScanActivity
            val path = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            path.element = ""
            for (media in list) {
                if (media != null) {
                    // A null cutPath or compressPath stores null here, which the length check
                    // below rejects.
                    path.element = if (media.isCut) media.cutPath else if (media.isCompressed) media.compressPath else media.path
                }
            }
            val element = path.element as CharSequence?
            if (element != null && element.length != 0) {
                // Decoding runs on the IO dispatcher inside the activity's lifecycle scope, so it
                // is cancelled when that scope ends.
                activity.lifecycleScope.launch(Dispatchers.IO) { activity.decodeQrUrl(path.element as String) }
            }
        }
    }

    override fun cancel() {
        when (kind) {
            // Only kind 23 goes to SportVideoPermissionHandler; every other kind expects a
            // PermissionRequestCallback.
            23 -> (target as SportVideoPermissionHandler).cancel()
            else -> (target as PermissionRequestCallback).cancel()
        }
    }

    override fun click() {
        when (kind) {
            // Kinds 9 and 10 open the same premium purchase with the same arguments and differ
            // only in which fragment supplies the context.
            9 -> {
                val context = (target as DownloadFragment).requireContext()
                ActivityLauncher.startPremiumPurchase(context, 0, null, 56)
            }
            10 -> {
                val context = (target as DownloadSheetFragment).requireContext()
                ActivityLauncher.startPremiumPurchase(context, 0, null, 56)
            }
            // Kind 18 is a deliberate no-op, and any kind not listed falls through to the score
            // card branch.
            18 -> {}
            else -> {
                val fragment = target as ScoreCardFragment
                val activity = fragment.activity
                // A fragment that is no longer attached has no activity, and then nothing is
                // requested.
                if (activity != null) {
                    fragment.viewModel.getScoreCardData(1, activity)
                    val viewModel = fragment.viewModel
                    // Null when the view model has no ads, and that null is still passed to the
                    // redirect coroutine.
                    val bean = fragment.viewModel.ads?.ownerAds
                    viewModel.launch(
                        { bannerRedirectCoroutine(bean, activity) },
                        { ScoreCardErrorLambda().invoke(it) },
                        { PlaceholderLambda().invoke() },
                        false,
                        false
                    )
                }
            }
        }
    }

    override fun close() {
        ((target as FilmDetailFragment).binding as DetailNavSimilarBinding).adsView.visibility = View.GONE
    }

    override fun complete() {
        // Logs the current value of the shared BooleanRef that topViewCloseAds clears, so the
        // logged flag shows whether the top view closed the ads first.
        androidx.media3.exoplayer.f_2.v("showAds===complete==", (target as kotlin.jvm.internal.Ref.BooleanRef).element)
    }

    override fun confirm() {
        when (kind) {
            13 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val fragment = target as HomePageFragment
                // Builds a "package:<name>" URI for this app, the form the application details
                // settings screen takes to open its own entry.
                val uri = Uri.fromParts("package", AppUtils.packageNameOf(fragment.requireActivity()), null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            15 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val fragment = target as LiveTvChannelFragment
                val uri = Uri.fromParts("package", AppUtils.packageNameOf(fragment.requireActivity()), null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            // Kind 16 only finishes the activity; kinds not listed call onConfirmed on a
            // SportVideoPermissionHandler.
            16 -> (target as AuthorizeOtherDeviceActivity).finish()
            24 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val activity = target as UserMessageActivity
                val uri = Uri.fromParts("package", AppUtils.packageNameOf(activity), null)
                intent.data = uri
                activity.startActivity(intent)
            }
            else -> (target as SportVideoPermissionHandler).onConfirmed()
        }
    }

    override fun onDismiss() {
        val activity = target as SelfOperateAdsActivity
        // Nothing happens, not even the event log, when the last position is 1.
        if (activity.viewModel.lastPosition == 1) {
            return
        }
        EventTracker.logHomemadeVideoAd(2)
        // The listener is only checked and logged here; it is not invoked.
        if (AdsConfigHelper.getInstance().listener != null) {
            AppHelper.log("self ads onAdClick")
        }
        // A current banner takes priority: the click is reported and routed, and the purchase
        // screen below is reached only when no banner value is set.
        if (activity.viewModel.bannerLiveData.value != null) {
            activity.viewModel.reportBannerClick(activity.viewModel.bannerLiveData.value as BannerBean, 1)
            activity.viewModel.onBannerClick(activity.viewModel.bannerLiveData.value as BannerBean, activity, activity.resultLauncher)
            return
        }
        // The purchase is opened with the activity's result launcher, source code 23 and the last
        // source and id from the view model.
        ActivityLauncher.startPremiumPurchase(
            activity, 2, activity.resultLauncher, 23, activity.viewModel.lastSource,
            movieId = activity.viewModel.lastId
        )
    }

    override fun onFinish() {
        // The VIP tag countdown of the short play screen has run out: it shows the subscribe state.
        if (kind == 19) showVipBadge()
    }

    fun onWifiState(wifiState: Boolean, curWifiState: Boolean) {
        val playerView = target as AliyunListPlayerView
        // The tip shows once per player view, and only while the view is active, curWifiState is
        // true and the URL is not local. A URL such as "/sdcard/a.mp4" or one starting with "file"
        // gets no toast, while a remote or null URL does.
        if (playerView.isActive && curWifiState && !playerView.wifiTipShown && playerView.videoUrl.let { it == null || !(it.startsWith("file") || it.startsWith("/")) }) {
            ToastUtils.showToast(DqApplication.instance, playerView.context.getString(R.string.aliplayer_wifi_tip))
            playerView.wifiTipShown = true
        }
    }

    override fun onItemClick(adapter: QuickAdapter, view: View, i: Int) {
        val fragment = target as LiveTvFragment
        val data = fragment.adapter?.data
        // A missing adapter or data list, or a null entry at the position, ends the click with no
        // change.
        val search: LiveTvChannelSearch? = if (data != null) data[i] as LiveTvChannelSearch? else null
        if (search == null) {
            return
        }
        AppHelper.log("livetv===search====555===search===$search")
        (fragment.binding as FragmentLiveTvNewBinding).etSearch.setText(search.name)
        val editText: EditText = (fragment.binding as FragmentLiveTvNewBinding).etSearch
        val name = search.name
        // Puts the cursor after the inserted name, or at 0 when the name is null.
        editText.setSelection(name?.length ?: 0)
        fragment.hideSearchResults()
        // Other screens subscribed to the "live_tv_search_result" key receive the chosen channel
        // wrapped in the event.
        LiveEventBus.get<Any>("live_tv_search_result").post(SearchResultEvent(search))
    }

    override fun onIndexChanged(position: Int) {
        val viewModel = (target as CricketFragment).viewModel
        val groupPages = viewModel.cacheMap
        // Shifts the pager position by timerTicks to index bannerList; for example, position 5
        // with timerTicks 2 selects group 2.
        val index = position - viewModel.timerTicks
        AppHelpers.logIntMessage(index, "loadItemMore==")
        val group = viewModel.bannerList[index] as SportGroup
        val groupName = group.groupName
        AppHelper.log("groupItemPage===" + (groupName ?: group.hashCode().toString()))
        val groupName1 = group.groupName
        // Groups are keyed by name, or by their hash code when the name is null. Only a group
        // already in cacheMap with a stored page loads more, so an unseen group does nothing here.
        if (groupPages.containsKey(groupName1 ?: group.hashCode().toString())) {
            val groupName2 = group.groupName
            val currentPage = groupPages[groupName2 ?: group.hashCode().toString()] as Int?
            if (currentPage != null) {
                // A stored page of 3 requests page 4. The same IntRef reaches the loader, the
                // error handler and the save step, so they all work from one page value.
                val nextPage = currentPage + 1
                val pageRef = kotlin.jvm.internal.Ref.IntRef()
                pageRef.element = nextPage
                viewModel.launch(
                    { viewModel.loadGroupVideosPage(group, nextPage, index, pageRef, emptyMap<String, String>()) },
                    { viewModel.groupItemLoadError(index, pageRef, it) },
                    { viewModel.saveGroupPage(group, pageRef) }
                )
            }
        }
    }

    fun setPlayerFlag(y: Boolean) {
        (target as AliyunListPlayerView).playerFlag = y
        // Both branches post with zero delay, so the runnable runs on a later main-thread pass,
        // not inside this call; it gets mode 0 for false and 1 for true.
        if (!y) {
            val task = SeekLoadRunnable(this, 0)
            MainThread.handler.postDelayed(task, 0L)
            return
        }
        val task = SeekLoadRunnable(this, 1)
        MainThread.handler.postDelayed(task, 0L)
    }

    fun showVipBadge() {
        // Hides the VIP tag container, switches the label to the subscribe string and loads the
        // unpressed short-player icon into the title image.
        val activity = target as ShortVideoPlayActivity
        (activity.binding as ActivityShortPlayBinding).ctVipTag.visibility = View.GONE
        (activity.binding as ActivityShortPlayBinding).tvVipSub.text = activity.getString(R.string.subscribe)
        val imgVipTitle: ImageView = (activity.binding as ActivityShortPlayBinding).imgVipTitle
        ViewHelper.loadResourceImage(imgVipTitle, activity, R.drawable.ic_player_short_un_pre)
    }

    override fun topViewCloseAds() {
        (target as kotlin.jvm.internal.Ref.BooleanRef).element = false
        androidx.media3.exoplayer.f_2.v("showAds===topViewCloseAds===", false)
    }

    /**
     * These three callbacks do nothing for any kind or target.
     */
    override fun onCancel() {}

    override fun show() {}

    override fun onSkip() {}

    override fun onScrollChanged(dy: Int, dx: Int) {
        val activity = target as VideoFeatureActivity
        // Title bar fades in over the first 90dp of scrolling
        val alpha = if (dy <= 0) {
            0
        } else if (dy > 0 && dy <= ViewHelper.dpToPx(90.0f)) {
            (dy.toDouble() / ViewHelper.dpToPx(90.0f) * 255).toInt()
        } else {
            255
        }
        val titleBg: View = (activity.binding as VideoFeatureBinding).titleLayout.titleText
        // Maps the 0 to 255 range to the 0 to 1 view alpha. If 90dp is 270px, a scroll of 135
        // gives 127, which is about 0.5.
        val titleAlpha = alpha.toFloat() / 255
        titleBg.alpha = titleAlpha
        (activity.binding as VideoFeatureBinding).titleLayout.titleText.alpha = titleAlpha
        // The log prints the first parameter, then the second, in the order they are named.
        AppHelper.log("onScroll:$dy  $dx ")
    }

}
