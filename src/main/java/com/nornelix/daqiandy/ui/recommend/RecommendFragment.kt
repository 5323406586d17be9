/*
 * Shows a horizontally paged feed of short videos and native ads, which share one player that is
 * built in code. initData builds the player, adapter, layout and listeners, requests the first
 * list and attaches observers that pass each LiveData or bus event to a RecommendObserver under
 * its own code. onPause pauses playback and every ad view. onResume acts only when the parent look
 * screen has short videos selected: it restores mute, may restart the current item, and two
 * seconds later resumes ads that are at least half on screen. The helpers built here receive this
 * fragment and can reach its public fields.
 */
package com.nornelix.daqiandy.ui.recommend

import app.ui.controller.ActionHandler
import app.adapter.VideoMultiAdapter as RecommendAdapter
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.setting.FunctionObserver as ObserverWrapper
import com.nornelix.daqiandy.ui.livetv.fragment.AdsVisibilityAction
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.widgets.player.RecommendPlayer
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yc.videocache.cache.PreloadManager
import compat.ColorCompat as ColorHelper
import app.binding.RecommendFragmentBinding as FragmentRecommendBinding
import decoration.RecommendItemDecoration
import app.support2.LiveEventBus2 as AppEventBus
import app.view.hooks.observeScrolling
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.adapter.diff.MultiTypeDiffCallback as RecyclerCallback
import app.logging2.AppHelper
import app.analytics.EventTracker as PlayTracker
import app.common.CoreUtils
import java.util.HashSet
import java.util.LinkedHashMap
import com.nornelix.daqiandy.ui.recommend.RecommendPlayerRecycler as RecommendChildAttachListener

class RecommendFragment : BaseMvvmFragment<FragmentRecommendBinding, RecommendViewModel>() {
    lateinit var recommendAdapter: RecommendAdapter
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var eventsRegistered = false
    /**
     * Position of the item being played, or -1 before any; onResume checks it against the
     * adapter's size before reading.
     */
    var currentPosition = -1

    /** The row chosen to play and its child, set with currentPosition when autoplay moves on. */
    var selectPosition = -1
    var selectChildPosition = 0

    /** Set once autoplay has started on the first scroll after the list arrives. */
    var initialized = false
    /**
     * Ids counted as shown; after a restart in onResume it holds only the current item's id.
     */
    val setVisibility = HashSet<String>()
    /**
     * The mute flag read from config in initData and copied to both the adapter and the player.
     */
    private var getVisibilityWithLimit = true
    lateinit var jzvdStdRv: RecommendPlayer

    /** The feed's one player, the list's layout manager and the ids counted as shown, under the names autoplay's switch uses. */
    val recommendPlayer: RecommendPlayer get() = jzvdStdRv
    val layoutManager: WrapContentLinearLayoutManager get() = mLayoutManager
    val playedIds: HashSet<String> get() = setVisibility
    private val adsListener = RecommendItemEventHandler(this)
    private val recommendViewModel: RecommendViewModel by viewModels()

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending preload so none runs on after the feed is gone.
        PreloadManager.getInstance(context).removeAllPreloadTask()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current Jzvd playback so that it can be resumed later.
        Jzvd.goOnPlayOnPause()
        AppHelper.logInfoTagged("RecommendFragment onPause")
        // Every ad view kept by the adapter is paused too; null entries are skipped by the safe
        // call.
        if ((recommendAdapter.adsViews as Map<*, *>).isNotEmpty()) {
            (recommendAdapter.adsViews as Map<*, *>).values.forEach {
                (it as NativeAdsView?)?.pausePlayback()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val tempFragment = parentFragment
        if (tempFragment is LookQuicklyFragment) {
            if (tempFragment.isShortVideoSelected) {
                // Mute comes from the adapter's shared flag, so a change made elsewhere carries
                // over when the page comes back.
                jzvdStdRv.setMute(RecommendAdapter.isMute)

                if (currentPosition >= 0 && recommendAdapter.data.size > currentPosition) {
                    val item = recommendAdapter.data[currentPosition] as ShortVideoCommendListBean
                    // Playback restarts only for an item whose state is 1 while the view model's
                    // isPaused flag holds; initData first sets that flag to whether Wi-Fi was
                    // connected.
                    if (item.state == 1 && viewModel.isPaused) {
                        // The Exo media engine is set before startVideo so that playback starts on
                        // it.
                        jzvdStdRv.setMediaInterface(JZMediaExo::class.java)
                        jzvdStdRv.startVideo()
                        setVisibility.clear()
                        setVisibility.add(item.id.toString())
                        PlayTracker.logShortsRecommendEvent(1)
                    }
                }

                AppHelper.logInfoTagged( "RecommendFragment onResume")
                // The lifecycle scope cancels this wait if the fragment is destroyed. The
                // two-second delay lets the list settle before its visible children are measured.
                lifecycleScope.launch {
                    delay(2000)
                    val arr =intArrayOf(0,1)
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    arr[0] = layoutManager.findFirstVisibleItemPosition()
                    arr[1] = layoutManager.findLastVisibleItemPosition()
                    // With an empty list both ends are RecyclerView.NO_POSITION (-1), and the
                    // single pass finds no view.
                    for (position in arr[0]..arr[1]) {
                        val view: View? = layoutManager.findViewByPosition(position)
                        // getGlobalVisibleRect is true only when some part of the view is on
                        // screen.
                        if (view != null && view.visibility == View.VISIBLE && view.isShown && view.getGlobalVisibleRect(Rect())) {
                            val top = view.top
                            val half = view.height / 2
                            // Falls back to 0 when the fragment has no context, which marks almost
                            // every child as not visible.
                            val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 0
                            var isAdsVisible = false

                            // A child counts as visible when at least half its height is on
                            // screen. With height 400 (half 200) and screenHeight 2000: top -150 is visible,
                            // top -250 is not, and top 1900 is not because it exceeds 1800.
                            if (top < 0) {
                                val abs = Math.abs(top)
                                if (abs <= half && top <= screenHeight - half) {
                                    isAdsVisible = true
                                }
                            } else {
                                isAdsVisible = true
                                if (top > screenHeight - half) {
                                    isAdsVisible = false
                                }
                            }

                            if (isAdsVisible) {
                                // Items without an ad have no adsView, so the lookup can be null.
                                val adContainer = view.findViewById<NativeAdsView>(R.id.adsView)
                                adContainer?.resumePlayback()

                            }
                        }
                    }
                }

            }
        }
    }

    override val viewModel: RecommendViewModel get() = recommendViewModel

    override fun initData() {
        arguments?.getString("tab_title")
        // The player starts muted when the config's mute state is 0 or 1, and unmuted for any
        // other value.
        val isMuteEnabled = (ConfigKeys.getMuteStat() == 1 || ConfigKeys.getMuteStat() == 0)
        getVisibilityWithLimit = isMuteEnabled
        AppHelper.logInfoTagged("muteStat===$isMuteEnabled ${ConfigKeys.getMuteStat()}")

        // The one player for the whole feed is created in code rather than inflated. It starts
        // with lastPosition -1, meaning no item has played yet.
        jzvdStdRv = RecommendPlayer(requireContext(), null)
        jzvdStdRv.lastPosition = -1

        // A 15 dp radius on the top corners; at density 3.0 that is 45 px.
        jzvdStdRv.setLeftTopRadius((15 * requireActivity().resources.displayMetrics.density).toInt())
        jzvdStdRv.setRightTopRadius((15 * requireActivity().resources.displayMetrics.density).toInt())

        // The player is not inflated from a layout, so it gets its id here.
        jzvdStdRv.id = R.id.jzvdplayer
        RecommendAdapter.isMute = getVisibilityWithLimit
        jzvdStdRv.setMute(getVisibilityWithLimit)
        jzvdStdRv.setOnProgressListener(AdDownloader(this, 22))

        // On a connection other than Wi-Fi the flag starts false, and onResume will not restart
        // playback.
        viewModel.isPaused = JZUtils.isWifiConnected(context)

        recommendAdapter =
            RecommendAdapter(R.layout.rlv_recommend_item, ArrayList<Any>())
        // Clicks on these child views reach the child-click handler set at the end of this method.
        recommendAdapter.addChildClickViewIds(
            R.id.ll_sound,
            R.id.ll_lib,
            R.id.ll_play,
            R.id.ll_lib1,
            R.id.ll_replay,
            R.id.ctl_replay
        )
        // Both maps start empty. onPause walks adsViews to pause each ad.
        recommendAdapter.sportAdapters = LinkedHashMap()
        recommendAdapter.adsViews = LinkedHashMap<Any?, Any?>()
        binding.recyclerView.adapter = recommendAdapter

        mLayoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL)
        binding.recyclerView.layoutManager = mLayoutManager
        // One row at a time: a drag or fling comes to rest on a whole row, which then plays.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        // The divider is 16 dp wide; at density 2.0 that is 32 px.
        val dividerItemDecoration = RecommendItemDecoration(
            ColorHelper.getColor(
                requireActivity(),
                R.color.frg_recommend_recyclerview_divide
            ),
            (16 * requireActivity().resources.displayMetrics.density).toInt(),
            null
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        recommendAdapter.setDiffCallback(RecyclerCallback(5))

        binding.recyclerView.addOnChildAttachStateChangeListener(RecommendChildAttachListener())
        binding.recyclerView.addOnScrollListener(RecommendScrollListener(this))
        // Refresh, load-more and the two click listeners each get their own handler instance.
        binding.refreshLayout.setOnRefreshListener(RecommendItemEventHandler(this))
        binding.refreshLayout.setOnLoadMoreListener(RecommendItemEventHandler(this))
        // The first feed request is made only while the fragment is attached to an activity.
        activity?.let { viewModel.requestCommendList(it) }

        // Shared state captured by the parental-controls observer
        val extraObserver = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // Each feed LiveData gets a RecommendObserver with its own code, so one class handles
        // every kind of update.
        viewModel.commendListLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 1), 24))
        viewModel.errorLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 2), 24))
        viewModel.stateLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 3), 24))

        binding.refreshLayout.setEnableLoadMore(true)

        viewModel.loadingLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 4), 24))
        viewModel.itemChangedLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 5), 24))
        AppEventBus.instance.channel("logout").observe(this, ObserverWrapper(RecommendObserver(this, 6), 24))
        AppEventBus.instance.channel("login_success").observe(this, ObserverWrapper(RecommendObserver(this, 7), 24))
        // A parental-controls event uses code 6, the same as logout, so both get the same
        // handling.
        LiveEventBus.get<Any>("parental_controls")
            .observe(this, ObserverWrapper(RecommendObserver(this, 6), 24))
        // Refresh results are handled under code 0.
        viewModel.refreshLiveData.observe(this, ObserverWrapper(RecommendObserver(this, 0), 24))
        LiveEventBus.get<Any>("vip_pay_success_info")
            .observe(this, androidx.camera.core.impl.BusEventObserver(this, 12))

        CoreUtils.setOnItemClick(recommendAdapter, RecommendItemEventHandler(this))
        CoreUtils.setOnItemChildClick(recommendAdapter, RecommendItemEventHandler(this))

        // The adapter calls back into the fragment through this host.
        recommendAdapter.recommendHost = ActionHandler(this, 21)
        binding.recyclerView.observeScrolling(AdsVisibilityAction(1))
    }

    companion object {
        /** A feed page titled [title], as the look screen's pager shows it. */
        fun newInstance(title: String) = RecommendFragment().apply {
            arguments = android.os.Bundle().apply { putString("tab_title", title) }
        }
    }
}
