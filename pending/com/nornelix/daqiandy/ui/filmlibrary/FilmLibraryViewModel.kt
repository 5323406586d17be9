package com.nornelix.daqiandy.ui.filmlibrary

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.requestBody.LibraryBody

class FilmLibraryViewModel : BaseViewModel(){
    private val channelRepository by lazy {
        FilmLibraryRepository()
    }

    //item是否可以点击编辑
    val editMode = MutableLiveData(false)//true编辑模式 false播放模式
    val filmLibraryLiveData = MutableLiveData<ArrayList<FilmLibrary>>()
    val noMoreData = MutableLiveData<Boolean>()

    var page = 1
    var refreshing = true

    var currentFilm: FilmLibrary? = null
    private val list = ArrayList<FilmLibrary>()

    val hasSelect = MutableLiveData(false)//是否已经选择等死啊删除操作
    val allSelect = MutableLiveData(false)//是否全选

    val recycleViewLoadDataBean = MutableLiveData<RecycleViewLoadDataBean<FilmLibrary>>()
    val itemRemove = MutableLiveData<Int>()
    var currentPosition = -1


    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()
    var isLoading = true

    fun getFilmLibrary() {
        // Pages are requested 15 rows at a time.
        val libraryBody = LibraryBody(page, 15)
        val temStateMap = HashMap<String, Boolean>()
        launch({
            when (val result = channelRepository.getLibrary(libraryBody)) {
                is Success -> {
                    val it = result.data
                    val rows = it?.rows
                    if (!rows.isNullOrEmpty()) {
                        // This cast relies on the returned rows being a MutableList at runtime.
                        val rows = rows as MutableList<FilmLibrary>
                        if (refreshing) {
                            list.clear()
                            list.addAll(rows)
                            filmLibraryLiveData.postValue(list)
                        } else {
                            val oldSize = list.size
                            list.addAll(rows)
                            // oldSize is where the new rows begin. With 15 rows held and 15 more
                            // loaded, they start at index 15.
                            recycleViewLoadDataBean.postValue(RecycleViewLoadDataBean(oldSize, rows))
                        }
                    }

                    if (rows.isNullOrEmpty()) {
                        if (!refreshing) {
                            // An empty load-more page takes page back down by one; on refresh page
                            // is left unchanged.
                            page--
                        }
                    }

                    if (refreshing) {
                        temStateMap["STATE_REFRESH"] = true
                    } else {
                        temStateMap["STATE_MORE"] = true
                    }
                    val pages = it?.pages ?: 0
                    val pageIndex = it?.page ?: 0
                    // True once the reported page index reaches the page total. For example, pages
                    // 3 and page 3 gives true, and page 2 gives false. Missing data makes both 0,
                    // so it reports no more data.
                    noMoreData.postValue(pages <= pageIndex)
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
            // The map holds one key, STATE_REFRESH or STATE_MORE. It tells observers which kind of
            // load ended and whether it succeeded.
            stateLiveData.postValue(temStateMap)
            // Cleared after the first completed request, so later calls pass false to launch.
            isLoading = false
        }, isLoading)
    }
}
