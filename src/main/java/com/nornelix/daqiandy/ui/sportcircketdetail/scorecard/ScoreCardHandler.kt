/*
 * Handles score card results or refresh triggers for CricketScoreCardFragment, depending on mode.
 * Mode 0 casts its argument to CricketScoreCardBean, binds the header and team tabs, and stores
 * the card on the fragment's view model. The first card, which arrives while the view model holds
 * none, also shows the bottom section and builds the match information list. Any other mode
 * ignores its argument and may start a score card fetch through the view model.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import app.adapter.HomeMultiAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.daqiandy.bean.CricketScoreCardBean
import com.hugewaves.vidiwave.R

class ScoreCardHandler(
    private val fragment: CricketScoreCardFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the argument is null or of another type.
                val scoreCard = p1 as CricketScoreCardBean
                val binding = fragment.binding
                // The view model holds no card until one is stored below, so this setup branch
                // runs only for the first card each view model receives.
                if (fragment.viewModel.scoreCard == null) {
                    binding.bottomConstraint.visibility = View.VISIBLE
                    val matchDetail = scoreCard.matchDetail
                    binding.timePlace.text = matchDetail?.groudName ?: ""
                    // This builds nine label/value rows. Missing match detail fields become empty
                    // strings, and umpire and referee lists are formatted by formatPlayerNames.
                    val infoList = mutableListOf<Pair<String, String>>().apply {
                        add(Pair(fragment.getString(R.string.toss), matchDetail?.toss ?: ""))
                        add(Pair(fragment.getString(R.string.series), matchDetail?.seriesName ?: ""))
                        add(Pair(fragment.getString(R.string.season), matchDetail?.season ?: ""))
                        add(Pair(fragment.getString(R.string.match_days), matchDetail?.matchDays ?: ""))
                        add(Pair(fragment.getString(R.string.hours_of_play), matchDetail?.hoursOfPlay ?: ""))
                        add(Pair(fragment.getString(R.string.umpires), CricketScoreCardFragment.formatPlayerNames(matchDetail?.umpiresPlayers)))
                        add(Pair(fragment.getString(R.string.tv_umpire), CricketScoreCardFragment.formatPlayerNames(matchDetail?.tvUmpiresPlayers)))
                        add(Pair(fragment.getString(R.string.reserve_umpire), CricketScoreCardFragment.formatPlayerNames(matchDetail?.reserveUmpiresPlayers)))
                        add(Pair(fragment.getString(R.string.match_referee), CricketScoreCardFragment.formatPlayerNames(matchDetail?.matchRefereesPlayers)))
                    }
                    binding.competitionInformationRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())
                    binding.competitionInformationRecycler.adapter =
                        HomeMultiAdapter(R.layout.item_cricket_score_competition_info, infoList, 8)
                    binding.competitionInformationRecycler.isNestedScrollingEnabled = false
                    fragment.bindMatchHeader(scoreCard)
                    fragment.setupTeamTabs(scoreCard)
                    // Storing the card sends later results to the else branch, which only rebinds
                    // the header and tabs.
                    fragment.viewModel.scoreCard = scoreCard
                } else {
                    fragment.bindMatchHeader(scoreCard)
                    fragment.setupTeamTabs(scoreCard)
                    fragment.viewModel.scoreCard = scoreCard
                }
            }

            else -> {
                val vm = fragment.viewModel
                // A fetch runs when no card is stored yet or the current tab is not 2. For
                // example, tab 2 with a stored card skips the request.
                if (vm.scoreCard == null || fragment.currentTab != 2) {
                    // Errors go to ScoreCardErrorLambda, which ignores them. The second callback
                    // does nothing, and both flags are passed as false.
                    vm.launch(FetchScoreCardLambda(vm), { ScoreCardErrorLambda()(it) }, { PlaceholderLambda()() }, false, false)
                }

            }
        }

    }
}
