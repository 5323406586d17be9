package com.nornelix.daqiandy.ui.sportcircketdetail.scorecard

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.ui.sportcircket.SportCircleRepository

/** Loads the score card of the model's match and posts it to pageStatus; errors become a toast. */
class FetchScoreCardLambda(private val viewModel: ScorecardViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = viewModel.`sportsRepository$delegate`.value as SportCircleRepository
        when (val result = repository.getScorecard(viewModel.lastUpdateTime)) {
            is Success -> result.data?.let { viewModel.pageStatus.postValue(it) }
            is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
