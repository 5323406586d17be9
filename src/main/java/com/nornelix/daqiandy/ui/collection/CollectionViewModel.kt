/*
 * Keeps one shared list of collections for the screen and fills it page by page through
 * CollectionRepository. loadCollections reads the currentPage and isRefresh values set by its
 * caller. A refresh replaces the list and posts it whole, while a load-more appends rows and posts
 * only the new ones with their start index. Every load ends by posting a map to stateLiveData with
 * a single STATE_REFRESH or STATE_MORE flag, and it posts isLastPage from the page counters.
 * DeleteCollectionsAction edits the same list and LiveData fields directly.
 */
package com.nornelix.daqiandy.ui.collection

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.Collection
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.PageSizeBody
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class CollectionViewModel: BaseViewModel() {
    /**
     * The repository is built on the first access of value, not when the view model is
     * constructed.
     */
    val repository = lazy { CollectionRepository() }
    val isLoading =  MutableLiveData<Boolean>(false)
    /**
     * The same list object is posted on every update, so later edits change what observers already
     * hold.
     */
    val collections = ArrayList<Collection>()
    val collectionsLiveData = MutableLiveData<ArrayList<Collection>>()
    val loadMoreLiveData = MutableLiveData<RecycleViewLoadDataBean<MutableList<Collection>>>()
    /**
     * Starts at 1. This class never increments it; it only rolls it back by one when a load-more
     * fails or returns no rows.
     */
    var currentPage = 1
    var isRefresh = true
    val stateLiveData =  MutableLiveData<HashMap<String,Boolean>>()
    val isRefreshing = MutableLiveData<Boolean>(false)
    val isDeleting = MutableLiveData<Boolean>(false)
    var selectedPosition = -1
    /**
     * This is passed as the final argument to launch, and complete sets it to false after any
     * load.
     */
    var canLoadMore = true
    val isLastPage = MutableLiveData<Boolean>()

    fun loadCollections() {
        val body = PageSizeBody(currentPage)
        var state = HashMap<String,Boolean>()
        launch(
            block = {
                val result = repository.value.fetchCollectionPage(body)
                when (result) {
                    is Success -> {
                        val page = result.data
                        page?.rows?.let {
                            if (it.isNotEmpty()) {
                                // The rows are cast to MutableList so they can be appended and
                                // also handed to RecycleViewLoadDataBean.
                                val newCollections = it as MutableList<Collection>
                                // 如果是刷新操作，清空现有数据并添加新数据
                                if (isRefresh) {
                                    collections.clear()
                                    collections.addAll(newCollections)
                                    collectionsLiveData.postValue(collections)

                                } else {
                                    // 如果是加载更多，添加到现有数据中
                                    val startPosition = collections.size
                                    collections.addAll(newCollections)
                                    // For example, with 20 items held and 10 new rows,
                                    // startPosition is 20 and the new rows occupy indices 20 to
                                    // 29.
                                    loadMoreLiveData.postValue(RecycleViewLoadDataBean(startPosition, newCollections))

                                }
                            }
                        }
                        // A refresh with no rows clears the old list and keeps the current page.
                        if (page?.rows == null || page.rows!!.isEmpty()) {
                            // 加载完成
                            if(!isRefresh)currentPage--
                            else {
                                collections.clear()
                                collectionsLiveData.postValue(collections)
                            }
                        }
                        // Only one key is set per call, and it is true because the request
                        // succeeded.
                        if(isRefresh) state["STATE_REFRESH"] = true
                        else state["STATE_MORE"] = true
                        // For example, pages 3 and page 3 marks the last page. A missing page
                        // makes both sides 0, which also counts as last.
                        if((page?.pages ?: 0)<=(page?.page ?: 0)){//最后一页
                            isLastPage.postValue(true)
                        }else{
                            isLastPage.postValue(false)
                        }
                    }

                    is ErrorResult -> {
                        // An ErrorResult shows its message and undoes the page step for a
                        // load-more, so the same page is requested again.
                        toastStr.postValue(result.exception.msg)
                        if(!isRefresh){
                            currentPage--
                            state["STATE_MORE"] = false
                        }else{
                            state["STATE_REFRESH"] = false
                        }
                    }
                }
            },
            error = {
                if(!isRefresh){
                    // This is the thrown-failure path. It applies the same rollback as ErrorResult
                    // but posts no message.
                    currentPage--
                    state["STATE_MORE"] = false
                }else{
                    state["STATE_REFRESH"] = false
                }
            }, complete = {
                stateLiveData.postValue(state)
                canLoadMore = false
            },canLoadMore)
    }


}
