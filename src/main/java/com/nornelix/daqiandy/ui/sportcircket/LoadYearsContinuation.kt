/*
 * Keeps and posts the data from each stage: series go to rankList and tournamentLiveData, seasons
 * to squadList and scoreLiveData, and standings grouped by buildStandGroups to chatList and
 * videoLiveData. A null or empty stage silently ends the chain, and an ErrorResult posts its
 * message to toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.MatchSeriesBean

// Loads the series, then the seasons of the first one, then the rounds of its first season.
internal suspend fun CricketCircleViewModel.LoadYearsContinuation() {
    when (val r = standsLazy.value.getSeriesGroups()) {
        is Success -> r.data?.let { live ->
            val matchesList = rankList
            val team = squadList
            // Empties the old rankList object before the field is pointed at a fresh copy of live.
            matchesList.clear()
            rankList = ArrayList(live)
            tournamentLiveData.postValue(live.firstOrNull() ?: return)
            val seasons = live[0].seasons ?: return
            team.clear()
            team.addAll(seasons)
            scoreLiveData.postValue(team)
            // An empty season list stops here, before any standings request.
            val kId = team.firstOrNull()?.key ?: return
            when (val st = standsLazy.value.getTeamStandingsByGroup(kId.toLong())) {
                is Success -> st.data?.let { rs ->
                    val bound = CricketCircleViewModel.buildStandGroups(this, rs)
                    val chatList = chatList
                    chatList.clear()
                    chatList.addAll(bound)
                    videoLiveData.postValue(chatList)
                }
                is ErrorResult -> toastStr.postValue(st.exception.msg)
            }
        }
        is ErrorResult -> toastStr.postValue(r.exception.msg)
    }
}
