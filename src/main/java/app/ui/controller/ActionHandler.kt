/*
 * Routes cancel, close, ad-click and confirm callbacks to the object held in target, choosing the
 * action by the integer kind read at call time. Most branches cast target and then hide an ad
 * view, prompt for login or show a permission toast, open system settings, or forward to the
 * target's own callback. Since kind is a var, changing it after construction redirects later
 * callbacks. dismissPopup and reportFinish ignore kind and treat target as a reward listener whose
 * ad holder gates calls on the shared ads manager.
 */
package app.ui.controller

import com.nornelix.daqiandy.widgets.CancelListener as CancelableAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import analytics.CricketPlayEvent
import app.dispatch2.AppUtils
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.util3.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicActivity
import com.nornelix.daqiandy.widgets.CancelListener as CancelAction
import com.nornelix.daqiandy.ui.filmdetail.ConfirmAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.BannerClickAction
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.EmptyActionInvoker
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.ErrorEventDispatcher
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentPostLambda
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendListener
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoDetailFragment as SportVideoFragment
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.ScrollBottomListener
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.ActivityFilmLanguageBinding
import app.binding.CharacterTopicBinding
import app.binding.FragmentFilterBinding
import app.binding.HomePageBinding
import app.widget.listeners.AppExecutors
import netstate.NetworkChangeListener
import cn.jzvd.JZUtils
import ads.RewardVideoListener as TopViewUtil
import ads.display.AdsShowManager as TopOneRewardView
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import com.nornelix.daqiandy.widgets.CancelListener
import visibility.PageVisibilityListener

/**
 * One handler serves many callbacks. Kind picks the branch, and target holds the object that
 * branch casts to. A kind that doesn't match the target's real type fails with ClassCastException.
 * The callbacks and the branch (kind 11) that no constructed kind reaches wait out of the build
 * in [ActionHandlerUnstarted].
 */
class ActionHandler(
    @JvmField val target: Any,
    @JvmField var kind: Int
) : CancelListener, CloseListener, AdClickListener, OnConfirmCallback {

    /**
     * Kinds 10 and 19 both call the target's own cancel, since both aliases name the same listener
     * type. Kinds 12 and 18 prompt for login, and every other kind is handled as a sport video
     * detail screen.
     */
    override fun cancel() {
        when (kind) {
            10 ->
                (target as CancelableAction).cancel()

            // If the user is already logged in, the cancel means access was refused, so a
            // permission-denied toast is shown; otherwise a login dialog opens. requireActivity
            // throws when the fragment is detached, whereas the activity?.let in later branches
            // just does nothing.
            CANCEL_TYPE_LOGIN_VIEW_AT_FILM_DETAIL ->
                (target as FilmDetailFragment).let {
                    when {
                        it.viewModel.isLogin() ->
                            AppHelpers.showFragmentToast(it, R.string.permission_denied)

                        else ->
                            LoginViewModel.showLoginDialog(it.requireActivity(), null)
                    }
                }

            // Same logged-in check as the film detail case, but login goes through the view model
            // and is skipped when the fragment has no activity.
            CANCEL_TYPE_LOGOUT_AT_MINE_PAGE ->
                (target as MineFragment).let {
                    when {
                        it.viewModel.isLogin() ->
                            AppHelpers.showFragmentToast(it, R.string.permission_denied)

                        else ->
                            it.activity?.let { it1 ->
                                it.viewModel.goLogin(it1)
                            }
                    }
                }

            CANCEL_TYPE_ON_BACKPRESSED -> (target as CancelAction).cancel()

            else -> {
                // Reached for every kind not listed above, so a target of any other type fails
                // this cast.
                val videoFragment = target as SportVideoFragment
                when {
                    videoFragment.viewModel.isLogin() ->
                        AppHelpers.showFragmentToast(
                            videoFragment,
                            R.string.permission_denied
                        )

                    else ->
                        videoFragment.activity?.let {
                            videoFragment.viewModel.goLogin(it)
                        }
                }
            }
        }
    }

    override fun click() {
        when (kind) {
            else -> {
                val fragment = target as CricketDetailFragment
                // With no attached activity nothing happens. Otherwise data is reloaded with
                // argument 1. Then a block is launched with an error dispatcher and an empty
                // action invoker; it builds and invokes a BannerClickAction for the current owner
                // ad, which is null when no ads bean is loaded.
                fragment.activity?.let {
                    fragment.viewModel.loadData(1, it)
                    fragment.viewModel.launch(
                        { BannerClickAction(
                            fragment.viewModel.adsBean?.ownerAds,
                            it
                        )() },
                        ErrorEventDispatcher(),
                        EmptyActionInvoker(),
                        false, false
                    )
                }
            }
        }
    }

    /**
     * Each branch hides the ad view in the target's binding: 9 uses the character topic screen, 13
     * the filter screen, and any other kind the film language screen. A binding of another type
     * fails its cast.
     */
    override fun close() {
        when (kind) {
            9 ->
                (target as CharacterTopicActivity)
                    .let {
                        it.binding.let { binding ->
                            (binding as CharacterTopicBinding).adsView.visibility = View.GONE
                        }
                    }

            13 -> {
                (target as FilterFragment)
                    .let {
                        it.binding.let { binding ->
                            (binding as FragmentFilterBinding).adsView
                        }
                    }.visibility = View.GONE
            }

            else -> {
                (target as FilmLanguageActivity)
                    .let {
                        it.binding.let { binding ->
                            (binding as ActivityFilmLanguageBinding).adsView
                        }
                            .visibility = View.GONE
                    }
            }
        }
    }

    /**
     * Kind 2 closes the top reward ad, and 20 opens app settings so scan permission can be
     * granted. Every other kind forwards to the target's onConfirm.
     */
    override fun confirm() {
        when (kind) {
            2 -> {
                AppHelper.log("TopOneRewardView===topVIewUtil===confirm")

                val topOneRewardView = (target as TopViewUtil).adHolder

                // The close call happens only when the listener has an ad holder and the shared
                // manager has a callback; otherwise the confirm does nothing beyond logging.
                topOneRewardView?.let { TopOneRewardView.instance.callback?.topViewCloseAds() }
            }

            CONFIRM_SCAN_CODE_PERMISSION -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val qrCodeScanActivity = target as QRCodeScanActivity
                // fromParts builds a package-scheme URI from the app's package name, the form the
                // application-details settings action reads as its data.
                intent.data =
                    Uri.fromParts("package", AppUtils.packageNameOf(qrCodeScanActivity), null)
                qrCodeScanActivity.startActivity(intent)
            }

            else -> (target as ConfirmAction).onConfirm()
        }
    }

    /**
     * Like kind 2 of confirm, but asks the manager's callback to close the pop-up instead of the
     * ads.
     */
    fun dismissPopup() {
        AppHelper.log("TopOneRewardView===topVIewUtil===closePop")

        val topOneRewardView = (target as TopViewUtil).adHolder
        topOneRewardView?.let { TopOneRewardView.instance.callback?.topViewClosePop() }
    }

    fun reportFinish() {
        AppHelper.log("TopOneRewardView===topVIewUtil===onFinish")
        val topOneRewardView = (target as TopViewUtil).adHolder
        topOneRewardView?.let {
            val layerManager = TopOneRewardView.instance
            // The manager's reported flag limits this upload to once. It is set before uploading,
            // so any later call is skipped even if the upload throws.
            if (!layerManager.reported) {
                layerManager.reported = true

                val now = System.currentTimeMillis()
                // Integer division truncates to whole seconds. A start 2500 ms before now gives 2,
                // and anything under 1000 ms gives 0.
                val duration = (now - layerManager.startTime) / 1000
                val dataPlatformManager = DataPlatformManager.getInstance()
                dataPlatformManager.uploadTimingRecord(layerManager.startTime, null, null, 9, 1, duration)
            }
        }
    }

    companion object {
        const val CANCEL_TYPE_LOGIN_VIEW_AT_FILM_DETAIL = 12

        const val CANCEL_TYPE_LOGOUT_AT_MINE_PAGE = 18

        private const val CANCEL_TYPE_ON_BACKPRESSED = 19

        /**
         * No when in this class matches 11, so a handler built with it takes each else branch: the
         * sport video screen on cancel, the film language screen on close, and ConfirmAction on
         * confirm.
         */
        const val CONFIRM_CANCEL_TYPE_OPEN_PREMIUM_PAGE_AT_FILM_DETAIL_FRAGMENT = 11

        private const val CONFIRM_SCAN_CODE_PERMISSION = 20
    }
}
