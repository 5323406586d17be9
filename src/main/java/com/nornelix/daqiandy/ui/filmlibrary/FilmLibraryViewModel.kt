/*
 * Loads one page of 15 film-library rows through LibraryRepository and keeps them in items. A
 * refresh replaces the whole list and publishes it through itemsLive. A load-more appends rows and
 * publishes only the new rows through loadedData. The caller must set page and refreshing before
 * each loadFilmLibrary call, because both decide how the result is merged. Each call's outcome
 * goes into stateLive as one entry, and isLoading is then cleared.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.LibraryBody

class FilmLibraryViewModel : BaseViewModel(){
    val repository by lazy {
        LibraryRepository()
    }

    //item是否可以点击编辑
    val editMode = MutableLiveData(false)//true编辑模式 false播放模式
    val itemsLive = MutableLiveData<ArrayList<FilmLibrary>>()
    val hasMore = MutableLiveData<Boolean>()

    /**
     * Page number sent in the request; this class only ever steps it back, never forward.
     */
    var page = 1
    var refreshing = true

    var currentFilm: FilmLibrary? = null
    val items = ArrayList<FilmLibrary>()

    val hasSelection = MutableLiveData(false)//是否已经选择等死啊删除操作
    val allSelected = MutableLiveData(false)//是否全选

    val loadedData = MutableLiveData<RecycleViewLoadDataBean<MutableList<FilmLibrary>>>()
    val removedPosition = MutableLiveData<Int>()
    var lastPosition = -1


    val stateLive = MutableLiveData<HashMap<String, Boolean>>()
    var isLoading = true

    /**
     * Success merges rows, marks STATE_REFRESH or STATE_MORE as true and posts hasMore.
     * ErrorResult and the second lambda mark the same key false and step back a load-more page.
     * The third lambda posts the map and clears isLoading.
     */
    fun loadFilmLibrary() {
        val libraryBody = LibraryBody(page, 15)
        val temStateMap = HashMap<String, Boolean>()
        launch({
            when (val result = repository.getLibrary(libraryBody)) {
                is Success -> {
                    val it = result.data
                    val rows = it?.rows
                    if (!rows.isNullOrEmpty()) {
                        val rows = rows as MutableList<FilmLibrary>
                        if (refreshing) {
                            items.clear()
                            items.addAll(rows)
                            // Posts items itself rather than a copy, so observers hold the same
                            // list that later loads mutate.
                            itemsLive.postValue(items)
                        } else {
                            val oldSize = items.size
                            items.addAll(rows)
                            // The offset is the size before appending, e.g. 15 existing items plus
                            // 15 new rows gives 15.
                            loadedData.postValue(RecycleViewLoadDataBean(oldSize, rows))
                        }
                    }

                    if (rows.isNullOrEmpty()) {
                        if (!refreshing) {
                            // An empty load-more steps page back, so the same page number is
                            // requested again next time.
                            page--
                        } else {
                            items.clear()
                            itemsLive.postValue(items)
                        }
                    }

                    if (refreshing) {
                        temStateMap["STATE_REFRESH"] = true
                    } else {
                        temStateMap["STATE_MORE"] = true
                    }
                    val pages = it?.pages ?: 0
                    val pageIndex = it?.page ?: 0
                    // True once the reported page reaches the page count, e.g. pages 3 and page 3
                    // give true; a missing body gives 0 and 0, which is also true.
                    hasMore.postValue(pages <= pageIndex)
                }

                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)

                    if (refreshing) {
                        temStateMap["STATE_REFRESH"] = false
                    } else {
                        page--
                        temStateMap["STATE_MORE"] = false
                    }
                }
            }

        }, {
            if (refreshing) {
                temStateMap["STATE_REFRESH"] = false
            } else {
                page--
                temStateMap["STATE_MORE"] = false
            }
        }, {
            stateLive.postValue(temStateMap)
            isLoading = false
        }, isLoading)
    }
}
