package com.nornelix.daqiandy.ui.sportcircket

import android.content.Intent
import androidx.core.view.isVisible
import callback.SeasonSelectCallback
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketYearBean
import com.nornelix.daqiandy.bean.GroupItemLoadMore
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.hugewaves.vidiwave.R
import app.bottomsheet.BottomSelectListFragment
import logging.LogUtil
import app.analytics.EventTracker

/**
 * callbackId picks the UI update. The type of ob depends on it, and a wrong type throws
 * ClassCastException.
 */
class CricketUiUpdater(
    private val fragment: CricketFragment,
    private val callbackId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(ob: Any?) {
        when (callbackId) {
            0 -> {
                EventTracker.logCricketEvent(5)
                val parameter = ArrayList<MatchSeriesBean>()
                fragment.viewModel.squadList.forEach {
                    // Entries with a null key or value are left out of the season list.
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
                BottomSelectListFragment().show(
                    fragment.childFragmentManager,
                    fragment.getString(R.string.cricket_season),
                    parameter,
                    SeasonSelectCallback(fragment, 20),
                )
            }
            1 -> {
                fragment.sportsAdapter.e(ob as List<Any?>)
            }
            2 -> {
                fragment.sportsAdapter.updateLoadMore(ob as GroupItemLoadMore)
            }
            3 -> {
                // ob must be a non-empty list, and the first year is shown.
                fragment.headBinding?.tvYear?.text = (ob as List<CricketYearBean>)[0].value
            }
            4 -> {
                fragment.standingAdapter?.F(fragment.viewModel.chatList)
            }
            5 -> {
            val dqpromotion = ob as List<CricketHotMatchBean>?
            LogUtil.d(
                "hotAdapter?.data===" + fragment.hotMatchAdapter?.b?.size + "===it?.get(0)" +
                        "" + dqpromotion?.size,
            )
            // Same first match: refresh the rows in place instead of diffing the whole list
            val i = (fragment.hotMatchAdapter?.b?.size ?: 0) > 0 &&
                    (dqpromotion?.size ?: 0) > 0 && fragment.hotMatchAdapter?.b?.get(0)?.id ==
                    dqpromotion?.get(0)?.id
            // A full replace is used when the first match differs or either list is empty.
            if (i != true) {
                fragment.hotMatchAdapter?.D(dqpromotion, null)
            } else {
                fragment.hotMatchAdapter?.F(dqpromotion)
                fragment.hotMatchAdapter?.notifyItemRangeChanged(0, dqpromotion!!.size - 1, 0)
            }
        }
            6 -> {
                EventTracker.logCricketEvent(7)
                fragment.activity?.let {
                    it.startActivity(Intent(it, CricketScheduleActivity::class.java))
                }
            }
            7 -> {
                fragment.headBinding?.closableLayout?.isVisible = false
            }
            8 -> {
                BottomSelectListFragment().show(
                    fragment.childFragmentManager,
                    "",
                    fragment.viewModel.rankList,
                    AdDownloader(fragment, 24),
                )
            }
            9 -> {
                val map = ob as HashMap<String, Any>
                // The STATE_REFRESH key marks a refresh result; without it the map is read as a
                // load-more result.
                if (map.containsKey("STATE_REFRESH")) {
                    if (com.bytedance.sdk.openadsdk.core.a_2.h(
                            "STATE_REFRESH===",
                            map["STATE_REFRESH"],
                            map,
                            "STATE_REFRESH",
                        ) == true
                    ) fragment.binding.sportList.s(true)
                    else fragment.binding.sportList.r(0, false, null)
                } else {
                    if (com.bytedance.sdk.openadsdk.core.a_2.h(
                            "STATE_MORE===",
                            map["STATE_MORE"],
                            map,
                            "STATE_MORE",
                        ) == true
                    ) fragment.binding.sportList.p(true) else fragment.binding.sportList.p(
                        false,
                    )
                }
            }
            10 -> {
                fragment.hideAdViews()
            }
            11 -> {
                val dqAdsInfo = ob as AdsBean?
                fragment.headBinding?.adsLayout?.isVisible = true
                if (dqAdsInfo?.ownerAds == null) {
                    fragment.headBinding?.adsLayout?.isVisible = false
                } else {
                    fragment.headBinding?.adsView?.setAdsData(
                        dqAdsInfo.width,
                        dqAdsInfo.ownerAds?.videoUrl ?: dqAdsInfo.ownerAds?.imageUrl,
                        dqAdsInfo.ownerAds?.imageUrl,
                        dqAdsInfo.height,
                    )
                    fragment.headBinding?.adsView?.setOnAdsListener(
                        LanguageSelectCallback(fragment, dqAdsInfo, 19)
                    )
                    // A show is reported only when ad data was actually set.
                    fragment.viewModel.reportAdsShow(dqAdsInfo.ownerAds, true)
                }
            }
            12 -> {
                fragment.headBinding?.tvMatchName?.text = (ob as MatchSeriesBean).name
            }
            13 -> {
                if (ob as Boolean) fragment.binding.sportList.q() else fragment.binding.sportList.A(false)
            }
            else -> {
                // Any other id replaces the sports list with ob.
                fragment.sportsAdapter.F(ob as List<Any?>)
            }
        }
    }
}
