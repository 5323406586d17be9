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
import com.nornelix.daqiandy.ui.filmdetail.fragment.PremiumTipFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvMatchFragment
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.BannerClickAction
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.EmptyActionInvoker
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.ErrorEventDispatcher
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentCompleteLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentErrorLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentPostLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveDanmakuFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendListener
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoFragment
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
import executors.PlayerRefreshTask
import kotlin.jvm.internal.SharedHelpers
import netstate.NetworkChangeListener
import cn.jzvd.JZUtils
import premium.PremiumPageLauncher
import ads.RewardVideoListener as TopViewUtil
import ads.display.AdsShowManager as TopOneRewardView
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import com.nornelix.daqiandy.widgets.CancelListener
import visibility.PageVisibilityListener

/**
 * The callbacks of [ActionHandler] that none of the kinds the app constructs (2, 9, 20, 21, 22,
 * 24, 28) reaches: the home list's refresh and load-more boundary, the live TV detail's scroll to
 * the bottom, the short player's network and page-visibility changes, the live TV match list's
 * item click, the sport comment send, and click()'s kind 11 (the film detail's premium tip). They
 * stay out of the build, unchanged, until a screen hands an ActionHandler of such a kind to them
 * and the screens they cast to stand in the tree.
 */
internal class ActionHandlerUnstarted(val target: Any, var kind: Int) :
    ScrollBoundaryDecider, ScrollBottomListener, NetworkChangeListener, com.chad.library.adapter.base.listener.OnItemClickListener,
    PageVisibilityListener, CommentSendListener {

    /**
     * Returns true when the list is already at its top, or when the first row (the banner row
     * included, when present) starts at or below the top padding.
     */
    override fun canRefresh(scrollView: View): Boolean {
        val fragment = target as HomePageFragment
        val recyclerView = (fragment.binding as HomePageBinding).rvCategoryContents

        if (recyclerView.canScrollVertically(-1)) {
            val bannerContainer = fragment.bannerBinding().clBannerContainer
            // While the banner is showing, a list that can still scroll up is never treated as
            // being at the top.
            if (bannerContainer.visibility == View.VISIBLE) return false

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // If no item is laid out yet, the list counts as being at the top.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) return true

            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
                ?: return true

            // Case when top of the first visible item is fully visible
            val topItemOffset = firstVisibleView.top
            // With a banner, the stream card is row 1, so rows 0 and 1 both count as the top.
            val streamCardPosition = if (fragment.homeViewModel().hasBanner()) 1 else 0

            // The item counts as fully visible if its top is at or below the padding; with
            // paddingTop 24, top 30 passes and top 10 does not.
            val size = recyclerView.paddingTop

            return firstVisiblePosition <= streamCardPosition
                    && topItemOffset >= size
        }

        return true
    }

    override fun onScrolled(scrollView: NestedScrollView, y: Int) {
        val livetvActivity = target as LiveTvVideoDetailActivity
        // This is the scroll range; a 2400 px child inside an 1800 px view gives 600, so y == 600
        // means the bottom.
        val heightDiff = scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight

        // Reports on every arrival at the exact bottom while the ad is visible, so returning to
        // the bottom reports again.
        if (y == heightDiff && livetvActivity.isAdVisible) {
            livetvActivity.viewModel.let { viewModel ->
                viewModel.adsData.value?.let { adsBean ->
                    adsBean.ownerAds?.let {
                        DataPlatformManager.getInstance()
                            .reportAdShow(it.id?.toLong() ?: return@let, null, 2)
                    }
                }
            }
        }
    }

    /**
     * True once the list cannot scroll further down.
     */
    override fun canLoadMore(scrollView: View): Boolean {
        val fragment = target as HomePageFragment
        val recyclerView = (fragment.binding as HomePageBinding).rvCategoryContents
        if (!recyclerView.canScrollVertically(1)) {
            return true
        }

        return false
    }

    override fun onNetworkChanged(z1: Boolean, z2: Boolean) {
        val livetvView = target as AliyunListPlayerShortView

        // The tip appears only while the view is active, z2 is set, the tip hasn't been shown yet,
        // and the device is off wifi.
        if (AliyunListPlayerShortView.isActive(livetvView) && z2 && !livetvView.wifiTipShown) {
            if (!JZUtils.isWifiConnected(livetvView.appContext)) {
                AppUtils.showToast(
                    DqApplication.instance,
                    livetvView.context.getString(R.string.aliplayer_wifi_tip)
                )
                livetvView.wifiTipShown = true
            }
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val liveTvFragment = target as LiveTvMatchFragment
        liveTvFragment.matchAdapter().setSelectedPosition(position)
        val bean = liveTvFragment.matchAdapter().b[position] as CricketHotMatchBean
        // Both ids must be present; the !! calls below rely on this check.
        if (liveTvFragment.category?.id != null && bean.id != null) {
            EventTracker.trackLiveTvClick(12, matchId = bean.id)

            SharedHelpers.liveTvHelper().record(liveTvFragment.tabId, liveTvFragment.category!!.id!!, bean.id!!)

            val matchId = bean.id!!
            // A missing series name is sent as an empty string.
            val seriesName = bean.seriesName ?: ""

            LiveEventBus.get<CricketPlayEvent>("live_tv_sport_play")
                .post(
                    CricketPlayEvent(
                        1,
                        matchId,
                        seriesName
                    )
                )
        }
    }

    override fun onVisibilityChanged(z: Boolean) {
        val aliyunListPlayerShortView = target as AliyunListPlayerShortView
        aliyunListPlayerShortView.pageVisible = z

        // The refresh is posted to the main handler rather than run inline. The second argument is
        // 0 when hidden and 1 when shown.
        if (!z) {
            AppExecutors.mainHandler.postDelayed(PlayerRefreshTask(this, 0), 0L)
        } else {
            AppExecutors.mainHandler.postDelayed(PlayerRefreshTask(this, 1), 0L)
        }
    }

    override fun onSendComment(i: Int, soutId: String?, emojiId: String?) {
        when (kind) {
            //评论
            25 -> {

                val danmakuFragment = target as SportLiveDanmakuFragment

                danmakuFragment.viewModel.let { viewModel ->
                    when {
                        // A silenced user gets a toast and nothing is posted; this check runs
                        // before the empty-content check.
                        viewModel.isSilenced -> {
                            viewModel.toastCenterStr.postValue(
                                AppContextHelper.get().getString(R.string.bullet_chat_silence_toast)
                            )
                            viewModel.updateSilence(true)
                        }

                        // A comment needs text or an emoji; when both are empty only a tip is
                        // shown.
                        soutId.isNullOrEmpty() && emojiId.isNullOrEmpty() ->
                            viewModel.toastStr
                                .value = AppContextHelper.get().getString(
                                R.string.sport_video_comment_tip
                            )

                        else -> {

                            EventTracker.logCommentEvent(7, 0, 0, 14)

                            viewModel.launch(
                                SportCommentPostLambda(
                                    i,
                                    viewModel,
                                    null, soutId, null, null
                                ),
                                SportCommentErrorLambda(2, null),
                                SportCommentCompleteLambda(viewModel, null)
                            )
                        }
                    }
                }
            }

            else -> {
                // Every other kind is forwarded to the video comment view model without checks
                // here.
                val videoCommentFragment = target as SportVideoCommentFragment
                videoCommentFragment.viewModel
                    .sendComment(soutId, emojiId, i, null, null, null, null, null)
            }
        }
    }

    fun click() {
        when (kind) {
            CONFIRM_CANCEL_TYPE_OPEN_PREMIUM_PAGE_AT_FILM_DETAIL_FRAGMENT -> {
                val fragment = target as PremiumTipFragment
                PremiumPageLauncher.start(fragment.requireContext(), source = 56)
            }
        }
    }
}
