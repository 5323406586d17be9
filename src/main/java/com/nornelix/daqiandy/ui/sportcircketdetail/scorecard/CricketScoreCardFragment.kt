/*
 * Shows a cricket match scorecard: a header with both teams' names, logos, scores and live
 * markers, above a tab strip and pager with one CricketScoreCardTeamFragment per team entry.
 * initData wires the ad slot and subscribes to the view model's page status and ad events.
 * setupTeamTabs and bindMatchHeader compare an incoming CricketScoreCardBean with the one the view
 * model already holds to decide what to redraw. A Timer started in onResume runs a refresh task at
 * once and then every 10 seconds, and onPause cancels it.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import app.adapter.ActionDispatcher2
import app.analytics.EventTracker
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.CricketPlayerInfo
import com.nornelix.daqiandy.bean.CricketScoreCardBean
import com.nornelix.daqiandy.bean.CricketScoreTeam
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmrank.TextWidthDrawable
import com.nornelix.daqiandy.ui.homepage.TaskRunnable
import com.nornelix.daqiandy.ui.language.MagicIndicatorPageListener
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher
import com.nornelix.daqiandy.ui.search.fragment.SearchCallbackDispatcher
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.CricketScoreCardBinding
import app.util3.AppHelper
import java.util.Timer
import kotlin.jvm.internal.Ref
import logging.LogUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.pager.FragmentListAdapter
import app.view.hooks.observeLayoutChanges
import com.nornelix.daqiandy.config.AdsConfig

class CricketScoreCardFragment : BaseMvvmFragment<CricketScoreCardBinding, ScorecardViewModel>() {

    /** Set when the ad slot shows the app's own ad. */
    @JvmField
    var hasOwnerAds = false

    /**
     * viewModels() scopes the view model to this fragment.
     */
    override val viewModel: ScorecardViewModel by viewModels()

    /**
     * Checks the ad config, watches the ad slot's layout, observes page status and ad events, and
     * runs ad handling 500 ms after setup and again on each cricket_detail_bottom_ads bus event.
     */
    override fun initData() {
        activity?.let { activity ->
            val callback = SearchCallbackDispatcher(activity, this, 3)
            // The Ref carries the value set in the first block to the third block, which passes it
            // to the SearchCallbackDispatcher; it stays null until the first block runs.
            val result = Ref.ObjectRef<Any?>()
            viewModel.launch(
                { result.element = AdsConfig.getAdsBean(1050)?.enable == true },
                { },
                { callback(result.element) },
                false,
                false
            )
        }
        // A new ActionDispatcher2 handles each layout change of adsView, receiving the view and
        // its visibility flag.
        observeLayoutChanges(binding.adsView, emptyList(), true) { view, visible -> ActionDispatcher2(this, 11)(view, visible) }

        viewModel.pageStatus.observe(this, FunctionObserver(ScoreCardHandler(this, 0), 9))
        viewModel.adsEvents.observe(this, FunctionObserver(ScoreCardHandler(this, 1), 9))
        binding.root.postDelayed(ScorecardAdsRunnable(this, 0), 500L)

        // With no activity attached the event is ignored; otherwise the ad handling is posted to
        // the UI thread.
        LiveEventBus.get<Any>("cricket_detail_bottom_ads").observe(this) {
            activity?.runOnUiThread(ScorecardAdsRunnable(this, 1))
        }
    }

    /**
     * Non-null teams in page order; teamFragments holds the page for each team at the same index.
     */
    private val teams: ArrayList<CricketScoreTeam> = ArrayList()
    private val teamFragments = ArrayList<Fragment>()

    private var isResumed = false
    var indicator: MyLinePagerIndicator? = null
    var currentTab = 0

    /**
     * Two labels per innings: indices 0 and 1 read 1st Innings, 2 and 3 read 2nd Innings.
     */
    private val inningsLabels = listOf("1st Innings", "1st Innings", "2nd Innings", "2nd Innings", "3rd Innings", "3rd Innings", )

    /**
     * Refreshes the existing pages in place when the held score card has the same number of team
     * entries; otherwise rebuilds the tab strip and pager.
     */
    fun setupTeamTabs(scoreCard: CricketScoreCardBean) {
        val oldScoreCard = viewModel.scoreCard
        val old = oldScoreCard?.teams?.size ?: 0
        val new = scoreCard.teams?.size ?: 0
        // The counts include null entries, so a refresh can happen even when the filtered team
        // list is shorter.
        if (viewModel.scoreCard != null && old == new) {
            // Same team count: only refresh the existing team pages
            teams.clear()
            scoreCard.teams?.forEach { team ->
                if (team != null) {
                    teams.add(team)
                }
            }
            for (index in teamFragments.indices) {
                // teams is shorter than teamFragments when the new list has nulls, so the loop
                // stops before indexing past its end.
                if (index > teams.size - 1) {
                    break
                }
                val crick = teamFragments[index] as CricketScoreCardTeamFragment
                val team = teams[index]
                // Only added, attached pages get the new team, through a TaskRunnable posted 100
                // ms later on the page's view.
                if (!crick.isDetached && crick.isAdded) {
                    crick.requireView().postDelayed(TaskRunnable(crick, team, 11), 100L)
                }
            }
            return
        }
        val teamCount = scoreCard.teams?.size ?: 0
        // With no teams, the tab strip and pager are hidden and the previous pages stay as they
        // were.
        if (teamCount == 0) {
            binding.magicIndicator.isVisible = false
            binding.viewPager.isVisible = false
            return
        }
        binding.magicIndicator.isVisible = true
        binding.viewPager.isVisible = true
        val teamNames = ArrayList<String>()
        teams.clear()
        scoreCard.teams?.forEachIndexed { index, team ->
            team?.let {
                // With four entries the tabs read "A 1st Innings", "B 1st Innings", "A 2nd
                // Innings", "B 2nd Innings". The index is the position in the raw list, nulls
                // included.
                val teamName = when (teamCount > 2) {
                    true -> (team.name ?: "") + " " + inningsLabels[index]
                    else -> team.name ?: ""
                }
                teamNames.add(teamName)
                teams.add(it)
            }
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = TabIndicatorAdapter(this, teamNames, 11)
        commonNavigator.isFollowTouch = false // 重要是否跟随手指滑动
        binding.magicIndicator.navigator = commonNavigator
        currentTab = 0
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = TextWidthDrawable(this, 3)
        binding.viewPager.registerOnPageChangeCallback(MagicIndicatorPageListener(binding.magicIndicator, 2))
        binding.magicIndicator.onPageSelected(0)

        // Each page receives its team as a Serializable argument under the key CricketScoreTeam.
        teamFragments.clear()
        teams.forEach {
            val args = Bundle()
            args.putSerializable("CricketScoreTeam", it)
            val fragment = CricketScoreCardTeamFragment()
            fragment.arguments = args
            teamFragments.add(fragment)
        }
        commonNavigator.isEnablePivotScroll = true
        binding.viewPager.adapter = FragmentListAdapter(teamFragments, this)
        // Swiping is disabled, so the pager changes page only when set from code.
        binding.viewPager.isUserInputEnabled = false
    }

    /**
     * Live markers and scores update on every call. Team names and logos are set only while
     * viewModel.scoreCard is still null.
     */
    fun bindMatchHeader(model: CricketScoreCardBean) {
        binding.teamLinear.isVisible=true
        binding.team1Read.isVisible=model.matchDetail?.home?.isLive?:false
        binding.team2Read.isVisible=model.matchDetail?.away?.isLive?:false
        // A scoreInfo of 120/3 shows as "(120/3)"; a missing scoreInfo leaves the text empty.
        binding.scoreText1.text=model.matchDetail?.home?.scoreInfo?.let { "(${model.matchDetail?.home?.scoreInfo?:"-"})" } ?: ""
        binding.scoreText2.text=model.matchDetail?.away?.scoreInfo?.let { "(${model.matchDetail?.away?.scoreInfo?:"-"})" } ?: ""
        binding.ovText1.text=model.matchDetail?.home?.score ?: ""
        binding.ovText2.text=model.matchDetail?.away?.score ?: ""
        if(viewModel.scoreCard==null){
            binding.team1Name.text=model.matchDetail?.home?.name?:""
            binding.team2Name.text=model.matchDetail?.away?.name ?: ""
            AppHelper.loadImage(
                binding.team1Image,
                requireContext(),
                model.matchDetail?.home?.logo,
                R.drawable.ic_sport_default,
                24
            )
            AppHelper.loadImage(
                binding.team2Image,
                requireContext(),
                model.matchDetail?.away?.logo,
                R.drawable.ic_sport_default,
                24
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "id" key both give 0.
        viewModel.lastUpdateTime = arguments?.getLong("id") ?: 0
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // A cancelled Timer cannot schedule again, so each resume creates a new one. The task is
        // kept in emailLoginState so that onPause can cancel it.
        viewModel.refreshTimer = Timer()
        val task = TaskDispatcher(viewModel, 8)
        viewModel.emailLoginState = task
        viewModel.refreshTimer?.schedule(task, 0L, 10000L)
        EventTracker.trackCricketDetailEvent(7)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        LogUtil.d("stopTimer===")
        // Clearing both the timer and the task stops refreshes while paused and lets onResume
        // start over.
        viewModel.refreshTimer?.let {
            it.cancel()
            viewModel.refreshTimer = null
        }
        viewModel.emailLoginState?.let {
            it.cancel()
            viewModel.emailLoginState = null
        }
    }

    override fun onDestroyView() {
        // Ad playback is paused before super.onDestroyView runs.
        binding.adsView.pausePlayback()
        super.onDestroyView()
    }

    companion object {
        // Joins the player names with ", "
        @JvmStatic
        fun formatPlayerNames(players: List<CricketPlayerInfo?>?): String {
            val builder = StringBuilder()
            players?.forEach { info ->
                if (info != null) {
                    builder.append(info.name)
                    builder.append(", ")
                }
            }
            return if (builder.toString().isNotEmpty()) {
                builder.substring(0, builder.length - 2)
            } else {
                builder.toString()
            }
        }
    }

}
