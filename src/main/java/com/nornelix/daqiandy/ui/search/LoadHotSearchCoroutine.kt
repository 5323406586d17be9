package com.nornelix.daqiandy.ui.search

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmRankBean

@Suppress("FunctionName")
internal suspend fun LoadHotSearchCoroutine(viewModel: SearchViewModel) {
    when (val result = viewModel.repository.fetchSearchConfig()) {
        is Success<*> -> {
            val data = result.data
            if (data != null) {
                // rankListLiveData always gets the full list. rankItemsLiveData gets only the first
                // three when there are more than three: 10 entries post 3, and 3 or fewer post
                // nothing.
                viewModel.filmRankList = data as MutableList<FilmRankBean>
                viewModel.rankListLiveData.postValue(viewModel.filmRankList)
                //只显示3个
                if (data.size > 3) {
                    viewModel.rankItemsLiveData.postValue(data.take(3) as MutableList<FilmRankBean>)
                }
            }
        }

        is ErrorResult -> {
            val exception = result.exception
            // A failure only posts a toast message and leaves the stored lists unchanged.
            viewModel.toastStr.postValue(exception.msg)
        }
    }
}
