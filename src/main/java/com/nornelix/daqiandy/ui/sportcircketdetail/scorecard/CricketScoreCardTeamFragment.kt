package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MixedItemAdapter
import app.binding.FragmentCricketScoreCardTeamInfoBinding
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.CricketScoreTeam
import com.nornelix.daqiandy.ui.homepage.TaskRunnable

/**
 * One team's innings on the score card: its extras, its total, its batsmen and its bowlers. The
 * team comes in the "CricketScoreTeam" argument; later score cards arrive through TaskRunnable.
 */
class CricketScoreCardTeamFragment :
    BaseMvvmFragment<FragmentCricketScoreCardTeamInfoBinding, ScorecardTeamViewModel>() {

    override val viewModel: ScorecardTeamViewModel by viewModels()

    var cardLoaded = false
    lateinit var cricketScoreCardTeamAdapter1: MixedItemAdapter
    lateinit var cricketScoreCardTeamAdapter2: MixedItemAdapter

    override fun initData() {
        (arguments?.getSerializable("CricketScoreTeam") as CricketScoreTeam?)?.let {
            TaskRunnable(this, it, 11).run()
        }
    }

    /** Batsmen with the batting columns, bowlers with the bowling columns. */
    fun initRecyclerViews() {
        cricketScoreCardTeamAdapter1 = MixedItemAdapter(1, ArrayList<Any>(viewModel.team?.batsmenPlayers ?: emptyList()), true)
        binding.batsmanRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.batsmanRecyclerview.adapter = cricketScoreCardTeamAdapter1
        cricketScoreCardTeamAdapter2 = MixedItemAdapter(1, ArrayList<Any>(viewModel.team?.bowlerPlayers ?: emptyList()), false)
        binding.bowlerRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.bowlerRecyclerview.adapter = cricketScoreCardTeamAdapter2
        cardLoaded = true
    }
}
