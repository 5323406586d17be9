/*
 * Shows a football match's lineup from one LineupsInfo. setData either hides the whole scroll view
 * when participants or lineups are missing, or splits the lineup entries into home and away
 * starters and bench players. The split uses the participants' "home"/"away" location and each
 * entry's lineupsType. The four resulting lists and both participants are written into
 * MediaHelper's shared fields. After that, the venue, first referee, pitch view, team names, logos
 * and the two bench lists are filled.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BenchPlayerAdapter
import app.binding.SoccerLineupBinding
import app.comparator.SortComparator
import app.image.ImageOptions as ImageLoadOptions
import app.util2.MediaHelper
import com.bumptech.glide.Glide
import com.nornelix.daqiandy.bean.LineupsInfo

/**
 * 足球赛事阵容
 */
class SoccerLineupView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        //默认值
        const val DEFAULT_VALUE = 0

    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and exist before setData runs.
     */
    private val binding = SoccerLineupBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Created on first use in setData; later setData calls reuse the same adapter and just hand it
     * a new list.
     */
    private val mHomeAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BenchPlayerAdapter() }

    //客队替补
    private val mAwayAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BenchPlayerAdapter() }

    fun setData(lineupsInfo: LineupsInfo){
        val participants = lineupsInfo.participants
        // On this early return the MediaHelper fields and every text from an earlier call are left
        // as they were.
        if (participants.isNullOrEmpty() || lineupsInfo.lineups.isNullOrEmpty()){
            binding.scrollView.visibility =GONE
            return
        }else{
            binding.scrollView.visibility = VISIBLE
        }

        // find returns the first match or null; with no "home" participant, the filter below
        // compares teamId with null, so only entries with a null teamId are kept.
        val participantA = participants.find { it?.location == "home" }
        val participantB = participants.find { it?.location == "away" }
        MediaHelper.participantA = participantA
        MediaHelper.participantB = participantB

        // The !! cannot fail here because lineups was checked non-empty above; copy tags each
        // entry with its side without changing the source list.
        MediaHelper.homeLineupPlayers = lineupsInfo.lineups!!.filter { it.teamId == participantA?.id && it.lineupsType == "lineup"  }
            .map { it.copy(isHome = true) }
            .sortedWith(SortComparator(6))
            .toMutableList()
        MediaHelper.awayLineupPlayers = lineupsInfo.lineups!!.filter { it.teamId == participantB?.id && it.lineupsType == "lineup" }
            .map { it.copy(isHome = false) }
            .sortedWith(SortComparator(5))
            .toMutableList()
        // Bench lists are not sorted and keep the order they have in lineups.
        MediaHelper.homeBenchPlayers = lineupsInfo.lineups!!.filter { it.teamId == participantA?.id && it.lineupsType =="bench" }.map { it.copy(isHome = true) }.toMutableList()
        MediaHelper.awayBenchPlayers = lineupsInfo.lineups!!.filter { it.teamId == participantB?.id && it.lineupsType =="bench"}.map { it.copy(isHome = false) }.toMutableList()

        binding.tvVenue.text =  lineupsInfo.venueName
        // With no referees the referee text is cleared and the icon is hidden.
        if (!lineupsInfo.referees.isNullOrEmpty()){
            // Only the first referee's name is shown, even when several are listed.
            binding.tvReferees.text =  lineupsInfo.referees[0]?.name
            binding.ivReferees.visibility = VISIBLE
        }else{
            binding.tvReferees.text = null
            binding.ivReferees.visibility = GONE
        }

        // Called after the MediaHelper fields are written, so they already hold this match's
        // players.
        binding.soccerView.setLineupsInfo(lineupsInfo)

        //主队信息
        binding.tvHomeTeamName.text = participantA?.name
        Glide.with(context).load(participantA?.imagePath).apply(ImageLoadOptions.defaultOptions())
            .into(binding.ivHomeTeamLogo)
        //客队信息
        binding.tvAwayTeamName.text = participantB?.name
        binding.tvAwayTeamName.text = participantB?.name
        Glide.with(context).load(participantB?.imagePath).apply(ImageLoadOptions.defaultOptions())
            .into(binding.ivAwayTeamLogo)

        //设置替补
        val linearLayoutManager4 = LinearLayoutManager(context)
        binding.rvHomeBenchList.layoutManager = linearLayoutManager4
        binding.rvHomeBenchList.adapter =mHomeAdapter
        // The adapter gets the same list object that is stored in MediaHelper.homeBenchPlayers.
        mHomeAdapter.setList(MediaHelper.homeBenchPlayers)

        val linearLayoutManager5 = LinearLayoutManager(context)
        binding.rvAwayBenchList.layoutManager = linearLayoutManager5
        binding.rvAwayBenchList.adapter =mAwayAdapter
        mAwayAdapter.setList(MediaHelper.awayBenchPlayers)

    }



}
