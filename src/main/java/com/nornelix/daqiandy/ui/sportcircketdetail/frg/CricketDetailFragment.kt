/*
 * Shows the cricket detail screen: a two-column grid of live TV channels plus one ad slot. The
 * view model is built lazily through producer objects bound to this fragment. initData wires the
 * list, loads the channels and requests an ad. The ad request's completion step shows the ad and
 * binds its click to BannerClickAction. Observers follow the view lifecycle. isPageResumed mirrors
 * onResume and onPause, and hasLoaded turns true 500 ms after setup.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.frg

import app.adapter.MultiItemAdapter
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.SportLiveTvBean
import com.nornelix.daqiandy.widgets.ads.CloseListener
import kotlin.jvm.internal.Ref
import navigation.LiveTvNavigator
import app.analytics.EventTracker
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.BannerBean
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.CoreUtils
import app.decoration.GridSpacingDecoration
import app.binding.CricketLiveTvBinding

class CricketDetailFragment : BaseMvvmFragment<CricketLiveTvBinding, CricketDetailViewModel>() {

    lateinit var channelAdapter: MultiItemAdapter
    var isPageResumed: Boolean = false
    var hasLoaded = false

    private val viewModelDelegate: Lazy<CricketDetailViewModel>

    init {
        val ownerProducer: () -> Fragment = { this }
        val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The owner resolves lazily to this fragment. Store, extras and factory are all taken from
        // it only when viewModel is first read.
        viewModelDelegate = createViewModelLazy(CricketDetailViewModel::class, ViewModelStoreProducer(viewModelOwner), ViewModelExtrasProducer(viewModelOwner), ViewModelFactoryProducer(this, viewModelOwner))
    }

    override val viewModel: CricketDetailViewModel
        get() = viewModelDelegate.value

    override fun initData() {
        binding.rlvChannel.layoutManager = GridLayoutManager(requireActivity(), 2)
        // Gaps are given in dp and turned into pixels. On a density of 3.0, 10 dp gives 30 px and
        // 11 dp gives 33 px.
        val spacing = (10 * requireActivity().resources.displayMetrics.density).toInt()
        val leftRightSpacing = (11 * requireActivity().resources.displayMetrics.density).toInt()
        binding.rlvChannel.addItemDecoration(GridSpacingDecoration(2, spacing, leftRightSpacing))
        channelAdapter = MultiItemAdapter(R.layout.rlv_live_tv_channel_item, arrayListOf(), 5)
        binding.rlvChannel.adapter = channelAdapter
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty, null, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.history_empty)
        channelAdapter.setEmptyView(emptyView)

        viewModel.adsLiveData.observe(viewLifecycleOwner) {
            // Each value must be a SportLiveTvBean. Its channels replace the whole list, and an
            // empty list shows the empty view set above.
            channelAdapter.setList((it as SportLiveTvBean).channels)
        }

        // hasLoaded becomes true only half a second after setup, once the root view runs the
        // posted action.
        binding.frameRoot.postDelayed({
            hasLoaded = true
        }, 500L)

        // Any post on this channel runs AdsLoadRunnable with argument 1 on the UI thread.
        LiveEventBus.get<BannerBean>("cricket_detail_bottom_ads")
            .observe(viewLifecycleOwner) { data ->
                activity?.runOnUiThread(AdsLoadRunnable(this, 1))
            }

        // Uses throttled long clicks. A channel with a null id opens nothing; otherwise its id
        // goes as a Long to the detail screen.
        CoreUtils.setThrottledLongClick(channelAdapter) { position ->
            (channelAdapter.getItem(position) as Channel).id?.let { LiveTvNavigator.openDetail(it.toLong(), requireActivity()) }
        }

        // Channels load in the view model's scope, and any failure is shown as a toast.
        viewModel.launch({
            LoadLiveTvData(viewModel)()
        }, {
            ShowApiExceptionToast(viewModel)(it)
        }, {})

        activity?.let { activity ->
            val hasAd = Ref.BooleanRef()
            // banner takes whatever the ad request stored when the third block runs; it can be
            // null, and BannerClickAction accepts null.
            viewModel.launch({
                // hasAd starts false and is read in the completion block, so the ad view loads
                // only if this step set it.
                loadScorecardAd(viewModel, hasAd)
            }, {
                onAdCallbackError(it)
            }, {
                if (hasAd.element) activity.runOnUiThread(AdsLoadRunnable(this, 1))
                val banner = viewModel.adsBean?.ownerAds
                // Clicking the ad follows the loaded banner's redirect
                binding.adsView.setOnClickListener {
                    // Each click runs the redirect in a new view model coroutine. Both the error
                    // handler and the completion handler do nothing.
                    viewModel.launch({
                        BannerClickAction(banner, activity)()
                    }, {
                        ErrorEventDispatcher().invoke(it)
                    }, {
                        EmptyActionInvoker().invoke()
                    })
                }
            }, false, false)
        }

        // Closing the ad sets the view to GONE, so it takes no layout space.
        binding.adsView.setOnAdsNativeListener(CloseListener {
            binding.adsView.visibility = View.GONE
        })
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        EventTracker.trackCricketDetailEvent(10)
    }

    /**
     * Playback is paused before super tears down the view, while binding is still reachable.
     */
    override fun onDestroyView() {
        binding.adsView.pausePlayback()
        super.onDestroyView()
    }
}
