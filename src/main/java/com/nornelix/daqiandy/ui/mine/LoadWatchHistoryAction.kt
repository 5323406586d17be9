/*
 * Queries the watch history through the view model's history repository and publishes the outcome
 * to the view model's LiveData fields. On success, the rows are stored in watchHistoryList.
 * Whether that list is non-empty is posted to historyVisibleLiveData, and the rows, wrapped as
 * WatchHistoryType with type 1, are posted to historyListLiveData. On error, the exception is
 * passed to f_2.u and its msg is posted to toastStr.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.WatchHistoryBean
import com.nornelix.daqiandy.bean.WatchHistoryListBean
import com.nornelix.daqiandy.bean.WatchHistoryType
import com.nornelix.daqiandy.requestBody.HistoryBody

/**
 * 观看历史记录获取
 */
class LoadWatchHistoryAction(
    private val viewModel: MineViewModel,
    private val historyBody: HistoryBody
) {
    suspend operator fun invoke() {
        when (val result = viewModel.historyRepository.value.queryWatchHistory(historyBody)) {
            is Success -> {
                val body = result.data as WatchHistoryListBean?
                if (body != null) {
                    // When the body or its rows are null, nothing is posted, so both LiveData
                    // fields keep their earlier values.
                    body.rows?.let { filmBeanList ->
                        viewModel.apply {
                            historyVisibleLiveData.apply {
                                watchHistoryList = filmBeanList as MutableList<WatchHistoryBean>
                                if (watchHistoryList.isEmpty()) {
                                    // postValue allows this to run off the main thread, and
                                    // observers receive the value later on the main thread.
                                    this.postValue(false)
                                } else {
                                    this.postValue(true)
                                }
                            }
                            val watchHistory = ArrayList<WatchHistoryType>()
                            watchHistoryList?.forEach { filmBean ->
                                watchHistory.add(WatchHistoryType(1, filmBean))
                            }
                            historyListLiveData.postValue(watchHistory)
                        }
                    }
                }
            }
            is ErrorResult -> {
                val errorResp = result.exception
                f_2.u(
                    "loadProjectTree: ResState.===",
                    errorResp
                )
                viewModel.toastStr.postValue(errorResp.msg)
            }
        }
    }
}
