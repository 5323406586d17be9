/*
 * Applies view model results and UI actions to the live TV fragment, where the caseId given at
 * construction picks the branch and the type the single payload is cast to. Most branches change
 * fragment views or view model state directly. Channel details, channel lists and cricket line
 * lists are instead handed to tasks inside coroutines that start only once the fragment is
 * resumed. Case 11 creates another handler with caseId 14 as its callback, so the guest order
 * result comes back here to choose between login and premium purchase. A payload of the wrong type
 * for its case fails at the cast.
 */
package com.nornelix.daqiandy.ui.livetv

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.LiveTVLanguageBean
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.LiveTvChannelSearch
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.download.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmdetail.comment.CommentActionLambda
import com.nornelix.daqiandy.ui.filmrank.TextWidthDrawable
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.utils.RegionUtils
import launcher.ActivityLauncher
import app.logging2.AppHelper
import app.pager.FragmentListAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class LiveTvUiEventHandler(
    private val owner: LiveTvFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val state = owner
        val payload = arg

        // Any caseId not listed, such as 20, falls to the VideoBean branch at the end.
        when (caseId) {
            19 -> {
                val hasData = payload as Boolean
                // Only a true payload shows the empty view. False leaves the view as it is.
                if (!hasData) return
                state.setEmptyVisible(true)
            }

            0 -> {
                // The fragment's channelList is replaced by the tabs, and then one LiveTvFragment2
                // page is built per tab with its value under param1. A null value becomes 0.
                val tabs = payload as List<LiveTVLanguageBean>
                with(state) {
                    setEmptyVisible(false)
                    channelList.apply {
                        clear()
                        addAll(tabs)
                    }

                    val brazilSet = RegionUtils.brazilSources

                    // In Brazil or Mexico the tab indicator is hidden. Elsewhere it is shown, and
                    // swiping is switched off for every region further below.
                    if (RegionUtils.isBrazilOrMexico(requireContext())) {
                        binding.indicator.visibility = View.GONE
                        binding.pager.isUserInputEnabled = false
                    } else {
                        binding.indicator.visibility = View.VISIBLE
                    }

                    CommonNavigator(context).apply {
                        scrollPivotX = 0.65f
                        adapter = TabIndicatorAdapter(state, tabs)
                        isFollowTouch = false
                        binding.indicator.navigator = this

                        titleContainer.apply {
                            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                            dividerDrawable = TextWidthDrawable(state, 2)
                        }

                        // The page callback keeps the indicator in step with the pager, and
                        // onPageSelected(0) marks the first tab as selected.
                        binding.pager.registerOnPageChangeCallback(
                            MagicIndicatorPageListener(binding.indicator, state, 3)
                        )
                        binding.indicator.onPageSelected(0)

                        val fragments = arrayListOf<Fragment>().apply {
                            for (tab in tabs) {
                                val channelId = tab.value ?: 0L
                                add(
                                    LiveTvFragment2().apply {
                                        arguments = Bundle().apply {
                                            putLong("param1", channelId)
                                        }
                                    }
                                )
                            }
                        }

                        binding.pager.apply {
                            adapter = FragmentListAdapter(fragments, state)
                            currentItem = 0
                            // Pager state is not saved, so a recreated view starts again from item
                            // 0 of the fresh adapter.
                            isSaveEnabled = false

                            isUserInputEnabled = false

                        }
                    }
                }
            }
            1 -> {

                val tvList = payload as LiveTvChannelDetailBean
                // The block waits until the fragment is resumed, so details that arrive while it
                // is in the background are handled on return.
                state.lifecycleScope.launchWhenResumed {
                    ApplyChannelDetailTask(
                        state,
                        tvList
                    )
                }
            }

            2 -> {
                val url = payload as List<Channel>
                state.lifecycleScope.launchWhenResumed {
                    ShowChannelSelectTask(
                        state,
                        url
                    )
                }
            }

            3 -> {
                val ads = payload as LiveTvCategory
                // Without its own ads, a third-party placement is set up only when adsPlacementID
                // is present and a host activity exists. With its own ads, the view plays the
                // video URL, falling back to the image URL when there is no video, then becomes
                // visible and is reported through reportBannerClick with true.
                if (ads.ownerAds == null) {
                    val placementId = ads.adsPlacementID
                    if (placementId != null) {
                        state.activity?.let {
                            state.binding.adsView.initPlacement(it, placementId)
                        }
                        state.binding.adsView.setOnAdsNativeListener(AdDownloader(state, 17))
                    }
                } else {
                    state.binding.adsView.playVideo(
                        ads.adsWidth,
                        if (ads.ownerAds != null && ads.ownerAds
                                ?.videoUrl != null
                        ) ads.ownerAds?.videoUrl else ads.ownerAds?.imageUrl,
                        ads.ownerAds?.imageUrl,
                        ads.adsHeight
                    )
                    state.binding.adsView.setOnAdsListener(ContextualCallbackDispatcher(state, ads, 13))
                    state.binding.adsView.visibility = View.VISIBLE
                    state.viewModel.reportBannerClick(ads.ownerAds, true)
                }
            }

            4 -> {
                val isAttention = payload as Boolean
                state.run {
                    binding.player.setAttentionState(isAttention)
                }
            }

            5 -> {
                val isPause = payload as Boolean
                // The Boolean is not read, so any value pauses the video, shows the premium layout
                // and tracks click code 7.
                with(state) {
                    pauseCurrentVideo()

                    binding.premiumLayout.visibility = View.VISIBLE
                    EventTracker.trackLiveTvClick(7, null, null, null)
                }
            }

            6 -> {
                EventTracker.trackLiveTvClick(5, null, null, null)
                state.setChannelListVisible(true)
                // The keyboard is requested only once the fragment is resumed, after the channel
                // list has been made visible.
                state.lifecycleScope.launchWhenResumed {
                    state.showSearchKeyboard()
                }

            }

            7 -> {
                state.binding.etSearch.text.clear()
                state.setChannelListVisible(false)
            }

            8 -> {
                val vipStatus = payload as Int
                // The status value is not consulted; the premium layout is hidden only when
                // VipManager reports a valid VIP.
                if (VipManager.lazyHolder.value.isVipValid()) {


                    state.binding.premiumLayout.visibility = View.GONE

                }
            }

            9 -> {
                // A null adapter skips the update, and a null list is passed straight to setList.
                state.adapter?.setList(payload as List<LiveTvChannelSearch>?)
            }

            10 -> {
                state.viewModel.loadDefaultChannels()
            }

            11 -> {
                EventTracker.trackLiveTvClick(8, null, null, null)
                val viewModel = state.viewModel
                val callback = LiveTvUiEventHandler(state, 14)
                // The guest order check runs through viewModel.launch with two empty lambdas and
                // both flags false. Its answer arrives as case 14 through the callback handler.
                viewModel.launch(
                    { viewModel.checkGuestOrderState(callback) },
                    {},
                    {},
                    false,
                    false
                )
            }

            12 -> {
                val index = payload as Int
                // The index must lie inside the adapter data, or get throws. A null adapter gives
                // a null item, and nothing is toggled.
                val item = state.adapter?.data?.get(index) as LiveTvChannelSearch?
                if (item != null) {
                    // Flips the follow state locally and redraws only that row.
                    item.attentionState = !item.attentionState
                    state.adapter?.notifyItemChanged(index)
                }
            }

            13 -> {
                val errorMessage = payload as String?
                state.viewModel.cancelAdTimer()
            }

            14 -> {
                // True asks for login and then runs CommentActionLambda with 3. False opens
                // premium purchase with source 29 through resultLauncher. Both paths need an
                // attached activity.
                if (payload as Boolean) {
                    state.activity?.let {
                        state.viewModel.loginWithCallback(
                            it,
                            { CommentActionLambda(it, state, 3)() }
                        )
                    }
                } else {
                    state.activity?.let {
                        ActivityLauncher.startPremiumPurchase(
                            it,
                            launcher = state.resultLauncher,
                            from = 29
                        )
                    }
                }

            }

            15 -> {

                val videos = payload as List<*>
                state.lifecycleScope.launchWhenResumed {
                    LiveTvUpdateLinesTask(
                        state,
                        videos as List<CricketLiveBean>
                    )
                }
            }

            16->{
                val sportList = payload as CricketLiveBean?

                if (sportList != null) {
                    state.playCricket(sportList,true)
                }

            }
            17->{
                val isShow = payload as Boolean
                // Only true hides the ad view; false leaves its visibility unchanged.
                if (isShow){
                    state.binding.adsView.visibility = View.GONE
                }
            }
            18->{
                val lineData = payload as List<PlayInfo>
                AppHelper.logInfoTagged("LiveTvSportEvent====Line size===" + lineData.size)

                // With more than one line, the picker shows and an out-of-range selection resets,
                // so index 3 with 2 lines becomes 0. One line or none hides the picker and resets
                // the index.
                if (lineData.size > 1) {
                    with(state.binding.player) {
                        setLineVisible(true)
                        setSportLineData(lineData.toMutableList())
                        if (state.selectedIndex >= lineData.size) {
                            state.selectedIndex = 0
                        }
                        setSportSelectedIndex(state.selectedIndex)
                    }
                } else {
                    with(state.binding.player) {
                        setLineVisible(false)
                        state.selectedIndex = 0
                    }
                }
                // An empty list plays nothing, because 0 is not below size 0.
                if (lineData.size > state.selectedIndex) {
                    state.playSportLive(lineData.get(state.selectedIndex))
                }

            }
            else -> {
                val bean = payload as VideoBean
                val videos = state.currentChannel?.videos
                // An urlIndex past the end skips the URL refresh, but the current channel still
                // replays.
                if (videos != null) {
                    // Refresh the stream address of the current video and let it expire in 25 minutes
                    if (videos.size > state.urlIndex) {
                        videos[state.urlIndex].videoUrl = bean.videoUrl
                        videos[state.urlIndex].expireTime = System.currentTimeMillis() + 1500000L
                    }
                    state.playChannel(state.currentChannel!!)
                }
            }
        }
    }
}
