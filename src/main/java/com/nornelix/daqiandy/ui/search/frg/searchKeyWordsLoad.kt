/*
 * Loads one page of keyword suggestions through the view model's repository and merges it into
 * resultList, posting either the whole list or an insert position for the UI. hasMore picks
 * between the refresh path and the append path. page is rolled back when an append returns nothing
 * or fails. The caller's stateMap records which request finished and whether it succeeded.
 */
package com.nornelix.daqiandy.ui.search.frg

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.nornelix.daqiandy.ui.search.fragment.KeywordSearchViewModel
import kotlin.jvm.internal.Ref

/**
 * 搜索关键词推荐
 */
internal suspend fun KeywordSearchViewModel.searchKeyWordsLoad(hashMap: HashMap<String, String>, stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) {
    // hashMap goes to the repository unchanged, and only Success and ErrorResult are handled, so
    // every state write below follows this single request.
    when (val result = repository.fetchMapData(hashMap)) {
        is  Success -> {
            val dataBean = result.data
            // A null body or null rows counts as an empty page, which still reaches the flag and
            // page-count handling further down.
            val rows =dataBean?.rows ?: emptyList()
            if (rows.isNotEmpty()) {
                val newRowsList = rows as MutableList<SearchWorkerKeyWord>
                // When hasMore is true, resultList is replaced and the whole list goes to aiResults.
                // Otherwise rows are appended and the old size is posted as the insert start. For
                // example, 20 held plus 10 new gives RecycleViewLoadDataBean(20, 30 items).
                if (hasMore) {
                    resultList.clear()
                    resultList.addAll(newRowsList)
                    aiResults.postValue(resultList)
                }else{
                    val currentSize = resultList.size
                    resultList.addAll(newRowsList)
                    recommendations.postValue(
                        RecycleViewLoadDataBean(
                            currentSize,
                            resultList
                        )
                    )
                }
            }
            // An empty append page steps page back by one, so the next load-more asks for the same
            // page again instead of skipping it. An empty refresh leaves resultList as it was.
            if (rows.isEmpty()) {
                if (!hasMore) {
                    page--
                }
            }

            // Because stateMap is held in a Ref, the caller sees these writes: true under
            // STATE_REFRESH or STATE_MORE marks that request as succeeded.
            if (hasMore) {
                stateMap.element["STATE_REFRESH"] = true
            } else {
                stateMap.element["STATE_MORE"] = true
            }

            // loadingState becomes true when no page follows. With pages 3 and page 3 it is true,
            // with page 2 it is false, and a missing body gives 0 and 0, so true.
            val totalPages = dataBean?.pages ?: 0
            val currentPage = dataBean?.page ?: 0
            if (totalPages <= currentPage) {
                loadingState.postValue(true)
            } else {
                loadingState.postValue(false)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
            // A failed append also rolls page back so that page is retried. Both branches write
            // false under the key the success path sets to true.
            if (!hasMore) {
                page--
                stateMap.element["STATE_MORE"] = false
            } else {
                stateMap.element["STATE_REFRESH"] = false
            }
        }
    }
    return
}
