/*
 * Runs one fragment UI update chosen by callbackId, using the value passed to invoke. The updates
 * are the season and rank pickers, sports list data, labels, standings, hot matches, the schedule
 * screen, the ends of refresh and load-more, and the ad banner. Each id casts the value to the
 * type it expects, so callers must pass that type; any id not listed replaces the sports list.
 */
package com.nornelix.daqiandy.ui.sportcircket

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.logging.DispatchAdapter
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import kotlinx.coroutines.launch
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketYearBean
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.hugewaves.vidiwave.R
import app.bottomsheet.BottomSelectListFragment
import logging.LogUtil
import app.analytics.EventTracker

class CricketUiUpdater(
    private val fragment: CricketFragment,
    private val callbackId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(ob: Any?) {
        when (callbackId) {
            // Builds a MatchSeriesBean for each squadList entry whose key and value are both
            // non-null. It then opens a bottom sheet titled with the season string and hands it
            // DispatchAdapter(fragment, 20).
            0 -> {
                EventTracker.logCricketEvent(5)
                val parameter = ArrayList<Any>()
                fragment.viewModel.squadList.forEach {
                    if (null != it.value && null != it.key) {
                        parameter.add(
                            MatchSeriesBean(
                                it.key,
                                it.value,
                                null,
                            ),
                        )
                    }
                }
                BottomSelectListFragment().showSelectList(
                    fragment.childFragmentManager,
                    fragment.getString(R.string.cricket_season),
                    parameter,
                    DispatchAdapter(fragment, 20),
                )
            }
            1 -> {
                // Appends the given items after the current sports rows.
                fragment.sportsAdapter.addData(ob as List<Any>)
            }
            2 -> {
                fragment.sportsAdapter.updateGroupState(ob as GroupItemLoadMore)
            }
            3 -> {
                // Shows only the first year's value, so the list must be non-empty.
                fragment.layoutBinding?.tvYear?.text = (ob as List<CricketYearBean>)[0].value
            }
            4 -> {
                // Ignores the passed value and shows the view model's chatList.
                fragment.standingAdapter?.setList(fragment.viewModel.chatList)
            }
            5 -> {
            val dqpromotion = ob as List<CricketHotMatchBean>?
            LogUtil.d(
                "hotAdapter?.data===" + fragment.hotMatchAdapter?.data?.size + "===it?.get(0)" +
                        "" + dqpromotion?.size,
            )
            // Same first match: refresh the rows in place instead of diffing the whole list
            val sameFirstMatch = (fragment.hotMatchAdapter?.data?.size ?: 0) > 0 &&
                    (dqpromotion?.size ?: 0) > 0 && (fragment.hotMatchAdapter?.data?.get(0) as CricketHotMatchBean?)?.id ==
                    dqpromotion?.get(0)?.id
            // Either list is empty or the first ids differ, so the new list goes through diffing.
            if (sameFirstMatch != true) {
                fragment.hotMatchAdapter?.setDiffNewData(dqpromotion?.toMutableList<Any>(), null)
            } else {
                // This branch is reached only when both lists are non-empty and the first ids
                // match, so the !! below never meets null. For example, a new list of 5 replaces
                // the rows, then 4 items from position 0 are marked changed with payload 0.
                fragment.hotMatchAdapter?.setList(dqpromotion)
                fragment.hotMatchAdapter?.notifyItemRangeChanged(0, dqpromotion!!.size - 1, 0)
            }
        }
            6 -> {
                // Opens the schedule screen only while the fragment has an activity.
                EventTracker.logCricketEvent(7)
                fragment.activity?.let {
                    it.startActivity(Intent(it, CricketScheduleActivity::class.java))
                }
            }
            7 -> {
                // Hides the banner container and ignores the value.
                fragment.layoutBinding?.flBanner?.isVisible = false
            }
            8 -> {
                // Shows the rank list in an untitled bottom sheet, handing it
                // AdDownloader(fragment, 24).
                BottomSelectListFragment().showSelectList(
                    fragment.childFragmentManager,
                    "",
                    ArrayList<Any>(fragment.viewModel.rankList),
                    AdDownloader(fragment, 24),
                )
            }
            9 -> {
                // If STATE_REFRESH is present, a refresh ends; otherwise a load-more ends, read
                // under STATE_MORE. A true flag ends it as a success and anything else as a
                // failure.
                val map = ob as HashMap<String, Boolean>
                if (map.containsKey("STATE_REFRESH")) {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_REFRESH===",
                            map["STATE_REFRESH"],
                            map,
                            "STATE_REFRESH",
                        ) == true
                    ) fragment.binding.refreshLayout.finishRefresh(true)
                    else fragment.binding.refreshLayout.finishRefresh(0, false, null)
                } else {
                    if (com.bytedance.sdk.openadsdk.core.SharedHelpers.logAndGetFlag(
                            "STATE_MORE===",
                            map["STATE_MORE"],
                            map,
                            "STATE_MORE",
                        ) == true
                    ) fragment.binding.refreshLayout.finishLoadMore(true) else fragment.binding.refreshLayout.finishLoadMore(
                        false,
                    )
                }
            }
            10 -> {
                fragment.hideAdViews()
            }
            11 -> {
                val dqAdsInfo = ob as AdsBean?
                fragment.layoutBinding?.adsLayout?.isVisible = true
                // The container was just made visible; with no ownerAds it is hidden again and
                // nothing plays.
                if (dqAdsInfo?.ownerAds == null) {
                    fragment.layoutBinding?.adsLayout?.isVisible = false
                } else {
                    // Plays the video URL, or the image URL when there is none, sized by the ad's
                    // width and height.
                    fragment.layoutBinding?.adsView?.playVideo(
                        dqAdsInfo.width,
                        dqAdsInfo.ownerAds?.videoUrl ?: dqAdsInfo.ownerAds?.imageUrl,
                        dqAdsInfo.ownerAds?.imageUrl,
                        dqAdsInfo.height,
                    )
                    // On each click the view model gets the ad with false, and a
                    // BannerClickHandler runs in the fragment's lifecycleScope, so it is cancelled
                    // with that lifecycle.
                    fragment.layoutBinding?.adsView?.setOnAdsListener(AdClickListener {
                        fragment.viewModel.onBannerClicked(dqAdsInfo.ownerAds, false)
                        fragment.lifecycleScope.launch { BannerClickHandler(dqAdsInfo.ownerAds, fragment.requireActivity())() }
                    })
                    // Runs once with true as soon as the ad is set up, before any click.
                    fragment.viewModel.onBannerClicked(dqAdsInfo.ownerAds, true)
                }
            }
            12 -> {
                fragment.layoutBinding?.tvMatchName?.text = (ob as MatchSeriesBean).name
            }
            13 -> {
                // True ends load-more with no more data; false clears that state so load-more
                // works again.
                if (ob as Boolean) fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData() else fragment.binding.refreshLayout.setNoMoreData(false)
            }
            else -> {
                // Any other id replaces the whole sports list.
                fragment.sportsAdapter.setList(ob as List<Any>?)
            }
        }
    }
}
