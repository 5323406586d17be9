/*
 * Shows a cricket match's two line-ups as paired rows and runs a scorecard ad slot under them.
 * initData sets up two lists, then starts two coroutines through viewModel.launch. One fetches the
 * squad and posts it to pageStatus, whose observer fills the headers and both lists. The other
 * checks ad location 1050, stores an AdsBean in viewModel.ads and shows or hides adsView, whose
 * own ad plays on a later cricket_detail_bottom_ads event.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

import app.adapter.ActionDispatcher2
import app.adapter.HomeMultiAdapter
import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdNativeBannerBean
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketSquadBean
import com.nornelix.daqiandy.config.AdsConfig
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.CricketSquadsBinding
import app.util3.AppHelper
import app.view.hooks.observeLayoutChanges
import com.nornelix.daqiandy.bean.PlayersBean
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository

class CricketSquadsFragment :
    BaseMvvmFragment<CricketSquadsBinding, SquadsViewModel>() {

    override val viewModel: SquadsViewModel by viewModels()

    /**
     * Read from the "id" argument in onCreate; stays 0 when arguments are missing or lack the key,
     * and is then sent to getMatchSquad unchanged.
     */
    private var squadId: Long = 0

    /** Set when the ad slot shows the app's own ad. */
    @JvmField
    var hasOwnerAds = false

    private var loaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        squadId = arguments?.getLong("id") ?: 0
    }

    /**
     * Both adapters are created in initData, so using them earlier throws; adapter 1 gets the
     * match players and adapter 2 the bench players.
     */
    lateinit var mCricketSquadsAdapter1: HomeMultiAdapter

    lateinit var mCricketSquadsAdapter2: HomeMultiAdapter

    override fun initData() {
        binding.teamRecycler.layoutManager = LinearLayoutManager(activity).also {
            it.orientation = RecyclerView.VERTICAL
        }
        mCricketSquadsAdapter1 = HomeMultiAdapter(R.layout.item_cricket_squads, mutableListOf(), 9)
        binding.teamRecycler.adapter = mCricketSquadsAdapter1

        binding.substitutionRecycler.layoutManager = LinearLayoutManager(activity).also {
            it.orientation = RecyclerView.VERTICAL
        }
        mCricketSquadsAdapter2 = HomeMultiAdapter(R.layout.item_cricket_squads, mutableListOf(), 9)
        binding.substitutionRecycler.adapter = mCricketSquadsAdapter2

        // Every value is cast to CricketSquadBean, so pageStatus must only carry that type; a
        // missing home or away side gives a null name and logo.
        viewModel.pageStatus.observe(this) {
            val squad = it as CricketSquadBean
            binding.team1Name.text = squad.home?.name
            binding.team2Name.text = squad.away?.name
            AppHelper.loadImage(binding.team1Image, context, squad.home?.logo, R.drawable.ic_sport_default, 24)
            AppHelper.loadImage(binding.team2Image, context, squad.away?.logo, R.drawable.ic_sport_default, 24)
            // Each row pairs the home and the away player at the same place.
            mCricketSquadsAdapter1.setNewInstance(pairPlayers(squad.home?.matchPlayers, squad.away?.matchPlayers))
            // Bench rows use the same pairing, and each post replaces both lists rather than
            // appending.
            mCricketSquadsAdapter2.setNewInstance(pairPlayers(squad.home?.benchPlayers, squad.away?.benchPlayers))
        }

        binding.rootLayout.postDelayed({
            loaded = true
        }, 500L)

        // Plays only when viewModel.ads already holds ownerAds; an event arriving before the ad
        // coroutine stores it, or with no ownerAds, does nothing. videoUrl is used first, imageUrl
        // as fallback.
        LiveEventBus.get<Any>("cricket_detail_bottom_ads")
            .observe(this) {
                val ads = viewModel.ads
                if (ads?.ownerAds != null) {
                    binding.adsView.playVideo(
                        ads.width,
                        ads.ownerAds?.videoUrl ?: ads.ownerAds?.imageUrl,
                        ads.ownerAds?.imageUrl,
                        ads.height
                    )
                }
            }

        //数据请求
        viewModel.launch({
            // A Success with null data posts nothing; an ErrorResult and an exception handed to
            // the second lambda both show their msg through toastStr.
            val ownData = (viewModel.`teamRepository$delegate`.value as SportCircleRepository).getMatchSquad(squadId)
            if (ownData is Success) {
                (ownData.data as CricketSquadBean?)?.let {
                    viewModel.pageStatus.postValue(it)
                }
            } else if (ownData is ErrorResult) {
                viewModel.toastStr.postValue(ownData.exception.msg)
            }
        }, {
            viewModel.toastStr.postValue(it.msg)
        }, {

        }, true, false)

        if (activity != null) {
            // Receives whether the scorecard ad slot should be shown
            val callBack: (Boolean) -> Unit = { show ->
                binding.adsView.visibility = if (show) View.VISIBLE else View.GONE
            }
            // Set inside the coroutine and handed to callBack by the third lambda; it stays false
            // when location 1050 is missing or disabled, hiding the slot if that lambda runs.
            var adsState = false
            viewModel.launch({
                // Ad location 1050 must be enabled before its banner is requested
                val state = AdsConfig.getAdsBean(1050)
                if (state == null || !state.enable) return@launch
                val map = HashMap<String, String>()
                map["clientType"] = "1"
                map["locationId"] = 1050.toString()
                androidx.media3.exoplayer.f_2.n(DqApplication.Companion, map, "packageName")
                val result = (viewModel.`squadsRepository$delegate`.value as HomeRepository).fetchHomeConfig(map)
                if (result is Success) {
                    val nativeBanner = AdsConfig.buildNativeBannerBean(result.data as BannerBean?)
                    val type = nativeBanner.type
                    var ads: AdsBean? = null
                    // TYPE_MEMBER_NOT_SHOW keeps ads null and the slot hidden;
                    // TYPE_NON_MEMBER_SHOW_THIRD shows it with an AdsBean holding no banner or
                    // size; any other type carries the banner plus location 1050's height and
                    // width.
                    if (type == AdNativeBannerBean.TYPE_MEMBER_NOT_SHOW) {
                        adsState = false
                    } else if (type == AdNativeBannerBean.TYPE_NON_MEMBER_SHOW_THIRD) {
                        adsState = true
                        ads = AdsBean(null, "cricket_detail_scorecard_ad", null, null)
                    } else {
                        adsState = true
                        ads = AdsBean(
                            nativeBanner.bannerBean,
                            "cricket_detail_scorecard_ad",
                            state.height,
                            state.width
                        )
                    }
                    viewModel.ads = ads
                }
            }, {
                // Ad request errors are only logged, with no toast, unlike the squad request.
                com.bytedance.sdk.openadsdk.core.SharedHelpers.logApiError(it)
            }, {
                callBack(adsState)
            }, false, false)
        }

        // adsView is reported visible only while the fragment is resumed, so a paused screen
        // reports the slot as hidden.
        observeLayoutChanges(binding.adsView, emptyList(), true) { view, visible ->
            ActionDispatcher2(this, 12)(view, visible && isResumed)
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    private var isResumed = false
    override fun onResume() {
        super.onResume()
        isResumed = true
        // Fires on every resume, not only the first showing.
        EventTracker.trackCricketDetailEvent(8)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The row count is the longer list's size, with null on the shorter side; 11 home and 12 away
     * players give 12 rows, the last being (null, player), and two null lists give none.
     */
    private fun pairPlayers(home: List<PlayersBean>?, away: List<PlayersBean>?): MutableList<Any> =
        MutableList(maxOf(home?.size ?: 0, away?.size ?: 0)) { Pair(home?.getOrNull(it), away?.getOrNull(it)) }
}
