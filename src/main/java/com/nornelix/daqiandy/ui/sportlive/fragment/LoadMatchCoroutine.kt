/*
 * Fetches a match's live TV detail, then posts the data on success or the error message on
 * failure.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

suspend fun SportLiveFragmentViewModel.loadMatch(matchId : Long) {
    when (val json = repoLazy.value.fetchLiveTvDetail(matchId)) {
        is Success -> dataLiveData.postValue(json.data)
        is ErrorResult -> toastStr.postValue(json.exception.msg)
    }
}
