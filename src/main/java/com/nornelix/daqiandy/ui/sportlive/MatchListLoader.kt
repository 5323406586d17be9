package com.nornelix.daqiandy.ui.sportlive

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun MatchListLoader(
    matchId: Long,
    matchType: Int,
    viewModel: SportLiveViewModel,
    o: Any?,
) {
    val map = SharedHelpers.paramMap(o)
    // Set after SharedHelpers.paramMap(o), so these values replace any keys of the same name.
    map["matchId"] = matchId.toString()
    map["matchType"] = matchType.toString()

    when (val result = viewModel.scoreCardLazy.value.fetchChannelData(map)) {
        is Success -> {
            // Null data on success posts nothing, so observers keep their last value.
            result.data?.let { data ->
                viewModel.scheduleLiveData.postValue(data)
            }
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}

/** Asks for fresh play addresses of the match; they arrive in scheduleLiveData. */
fun SportLiveViewModel.getSportEventLink(matchId: Long, matchType: Int) =
    launch({ MatchListLoader(matchId, matchType, this, null) }, { MatchToastErrorNotifier(this, it) }, {})
