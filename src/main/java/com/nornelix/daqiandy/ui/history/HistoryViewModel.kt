/*
 * Holds the watch-history screen's state and runs its server calls through BaseViewModel's launch.
 * loadHistory fetches one page and maps its rows to list items. On refresh it replaces
 * historyItems; otherwise it appends to the list and publishes the added slice. The outcome of
 * each load is collected in a map that is posted when the request ends. Clearing and deleting go
 * through ClearHistoryLambda and DeleteSelectedHistoryLambda, which edit the same historyItems
 * list.
 */
package com.nornelix.daqiandy.ui.history

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.MultipleHistoryItem
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.HistoryBody
import kotlin.jvm.internal.Ref

class HistoryViewModel : BaseViewModel() {

    val apiService: HistoryRepository by lazy {
        // Created on first access; the cast throws ClassCastException if the factory's result for
        // 0 is not a HistoryRepository.
        ProviderFactory(0).invoke() as HistoryRepository
    }
    /**
     * Keyed STATE_REFRESH or STATE_MORE by loadHistory; the value is true when that load succeeded
     * and false when it failed.
     */
    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()
    val appendLiveData = MutableLiveData<RecycleViewLoadDataBean<ArrayList<MultipleHistoryItem>>>()

    var isRefresh = true
    var page = 1
    val historyItems = arrayListOf<MultipleHistoryItem>()
    val historyItemsLiveData = MutableLiveData<ArrayList<MultipleHistoryItem>>()
    val hasItemsLiveData = MutableLiveData<Boolean>(false)
    val hasMoreLiveData = MutableLiveData<Boolean>()
    val selectAllLiveData = MutableLiveData<Boolean>(false)

    val pendingLiveData:MutableLiveData<Any?> = MutableLiveData()

    init {
        MutableLiveData<Any?>()
    }

    /**
     * Posts true only when data has more than type items and all of them are selected, otherwise
     * false; when the size is at or below type, nothing is posted. setValue needs the main thread.
     */
    fun updateSelectAll(type: Int, data: List<MultipleHistoryItem>) {
        if(data.size > type) {
            var boolean = true
            for (history in data) {
                if(history.selectState == false) {
                    boolean = false
                }
            }
            selectAllLiveData.value = boolean
        }
    }

    fun clearHistory() {
        launch(
            {
            ClearHistoryLambda(this).invoke()
            },
            { EmptyFlowCollectLambda().invoke(it) },
            { EmptyInvokeLambda().invoke() },
        )
    }

    /** Clears the whole watch history; the list empties once the server has done it. */
    fun fetchWatchHistory() {
        launch({ ClearHistoryLambda(this)() }, {}, {})
    }

    fun loadHistory() {
        // The body captures page now, so later changes to page do not affect this request.
        val historyBody = HistoryBody(page)
        // Filled by the result or failure callback and posted by the final callback, once per
        // request.
        var loadMoreStateMap = hashMapOf<String, Boolean>()
        launch({

            var result = apiService.queryWatchHistory(historyBody)
            when (result) {
                is Success -> {
                    if (result.data?.rows?.isNotEmpty() == true) {
                        val newDataList = arrayListOf<MultipleHistoryItem>()
                        for (item in result.data?.rows!!) {
                            // movie type 2 uses the default item type, the other known types use item type 1
                            when (item.movieType) {
                                // Rows with any other movieType are skipped, so newDataList may
                                // hold fewer items than rows.
                                1, 4, 5, 6, 3 -> {
                                    newDataList.add(MultipleHistoryItem(1, item))
                                }
                                2 -> {
                                    newDataList.add(MultipleHistoryItem(DEFAULT_TYPE, item))
                                }
                            }
                        }
                        if (isRefresh) {
                            historyItems?.clear()
                            historyItems!!.addAll(newDataList)
                            historyItemsLiveData.postValue(historyItems)
                        } else {
                            // The size is read before addAll so it gives the first inserted index:
                            // 20 existing items plus 10 new ones posts (20, the 10 items).
                            var lastDataSize = historyItems!!.size
                            historyItems!!.addAll(newDataList)
                            appendLiveData.postValue(
                                RecycleViewLoadDataBean(
                                    lastDataSize,
                                    newDataList
                                )
                            )
                        }
                    }
                    // An empty page on load-more undoes one page step; a refresh keeps page.
                    if (result.data?.rows.isNullOrEmpty()) {
                        if (!isRefresh) {
                            page--
                        }
                    }

                    if (isRefresh) {
                        loadMoreStateMap["STATE_REFRESH"] = true
                    } else {
                        loadMoreStateMap["STATE_MORE"] = true
                    }
                    // True once page reaches pages: pages 3 with page 3 gives true, and page 2
                    // gives false; missing data gives 0 <= 0, so true.
                    if ((result.data?.pages ?: 0) <= (result.data?.page ?: 0)) {
                        hasMoreLiveData.postValue(true)
                    } else {
                        hasMoreLiveData.postValue(false)
                    }
                }
                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)
                    if (!isRefresh) {
                        page--
                        loadMoreStateMap["STATE_MORE"] = false
                    } else {
                        loadMoreStateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            // Second callback to launch, which receives an exception; it applies the same page
            // rollback and false state as the ErrorResult branch.
            if (!isRefresh) {
                page--
                loadMoreStateMap["STATE_MORE"] = false
            } else {
                loadMoreStateMap["STATE_REFRESH"] = false
            }
        }, {
            // 请求结束,刷新UI
            stateLiveData.postValue(loadMoreStateMap)
        }, false)
    }


    fun deleteSelectedHistory(data: List<MultipleHistoryItem>) {
        val selectMoveId = Ref.ObjectRef<List<MultipleHistoryItem>>()
        // The selected items are fixed here for the ids that are sent, while the removal loop
        // re-reads selectState after the server replies.
        selectMoveId.element = data.filter{ it.selectState }
        launch({
            DeleteSelectedHistoryLambda(selectMoveId, this, data).invoke()
        }, {
            EmptyCollectorLambda().invoke(it)
        }, {
            EmptySuspendLambda().invoke()
        })
    }

    companion object {
        /** Read by the history screen's repository factory (ProviderFactory case 0) before it touches this class. */
        const val initialIndex = 0
        private const val DEFAULT_TYPE = 0
    }
}
