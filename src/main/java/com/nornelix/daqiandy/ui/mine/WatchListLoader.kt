/*
 * Loads the mine screen's watch list. invoke fetches the library with LibraryBody(1, 5). Non-empty
 * rows become type-1 WatchListBean items, followed by one type-0 item, and are posted to
 * watchListLiveData. Empty or missing rows instead launch WatchLibListFetcher through the view
 * model. loadCollectionRank fetches collection entries. When one or two come back, it posts a list
 * holding only a type-0 item. When three or more come back, it converts them into FilmLibrary
 * items, appends them to watchListItems, posts them on addedLiveData and then calls
 * refreshWatchLists.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmLibraryBean
import com.nornelix.daqiandy.bean.WatchListBean
import com.nornelix.daqiandy.requestBody.LibraryBody
import app.support2.AppUtils
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.FilmLibrary
import com.nornelix.daqiandy.bean.WatchLibBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2

class WatchListLoader(private val viewModel: MineViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val libraryBody = LibraryBody(1, 5);
        val libraryRepository = viewModel.libraryRepository.value
        when (val r = libraryRepository.getLibrary(libraryBody)) {
            is Success -> {
                val list = mutableListOf<WatchListBean>()
                (r.data as? FilmLibraryBean)?.let { data ->
                    data.rows?.let { temp ->
                        temp.forEach {
                            // Each row becomes a type-1 item, and a type-0 item with null data is
                            // always appended last; for example, 3 rows give 4 items.
                            list.add(WatchListBean(1, it))
                        }
                        list.add(WatchListBean(0, null))
                        // With empty rows the list holds only the type-0 item and is not posted
                        // here; it is handed to the fetcher below instead.
                        if (temp.isNotEmpty()) {
                            viewModel.watchListLiveData.postValue(list)
                        }
                    }
                }
                // No library rows: load the watch-library list instead
                if ((r.data as? FilmLibraryBean)?.rows.isNullOrEmpty()) {
                    // If the data is not a FilmLibraryBean or rows is null, the list passed on is
                    // empty. If rows is empty, the list holds only the type-0 item. Errors go to
                    // emptyErrorHandler and completion goes to CompleteBlock.
                    viewModel.launch(
                        { WatchLibListFetcher(viewModel, list)() },
                        emptyErrorHandler,
                        ::CompleteBlock,
                        false,
                        false
                    )
                }
            }
            is ErrorResult -> {
                // The error is logged together with the exception, and its msg is posted as a
                // toast; watchListLiveData is left unchanged.
                f_2.u("loadProjectTree: ResState.===", r.exception)
                viewModel.toastStr.postValue(r.exception.msg)
            }
        }

    }

    /**
     * 加载观看列表数据
     */
    suspend fun loadCollectionRank() {
        // Unlike invoke's string maps, this map holds Any values, so page and size are sent as
        // integers, while mode, rating and secure keep the types they are read with.
        val map = HashMap<String, Any>()
        map["clientType"] = "1"
        map["page"] = 1
        map["size"] = 12

        // 隐私设置
        map["mode"] = User.getUserPrivacyLockStatus()
        User.getUserPrivacyRating()?.let { map["rating"] = it }
        // The secure key is added only when the content safe mode is non-null.
        PhoneDataFeatureManager2.getInstance().getContentSafeMode()?.let { map["secure"] = it }

        // A null market channel becomes an empty string.
        map["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).orEmpty()
        ConfigKeys.getContentLang()?.let { map["contentLang"] = it }

        val watchlistRepo = viewModel.watchlistRepository.value
        when (val result = watchlistRepo.fetchCollectionStatus(map)) {
            is Success<*> -> {
                // This uses as, not as?, so non-null data of any other type throws
                // ClassCastException.
                val rows = (result.data as WatchLibBean?)?.rows
                if (!rows.isNullOrEmpty()) {
                    // Null or empty rows post nothing. One or two rows replace the watch list with
                    // a single type-0 item.
                    if (rows.size < 3) {
                        // 数据不足3条
                        val watchListData = ArrayList<WatchListBean>().apply {
                            add(WatchListBean(0, null))
                        }
                        viewModel.watchListLiveData.postValue(watchListData)
                    } else {
                        // 转换数据
                        val listData = ArrayList<WatchListBean>()
                        // Each row maps to a type-1 item whose FilmLibrary carries only the two
                        // cover images, the score and the title; the other fields are null and the
                        // last flag is false.
                        rows.forEach { item ->
                            listData.add(WatchListBean(
                                1,
                                FilmLibrary(
                                    item.coverHorizontalImage,
                                    item.coverVerticalImage,
                                    null,
                                    null,
                                    null,
                                    null,
                                    item.score,
                                    item.title,
                                    null,
                                    null,
                                    false
                                )
                            ))
                        }
                        // 保存到列表缓存
                        viewModel.watchListItems.addAll(listData)
                        // 发布新增数据
                        viewModel.addedLiveData.postValue(listData)
                        // By the time this runs, watchListItems already holds the new rows; for
                        // example, 12 rows add 12 items.
                        viewModel.refreshWatchLists()
                    }
                }
            }
            is ErrorResult -> {
                // On error only a toast is posted, and both lists stay unchanged.
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}
