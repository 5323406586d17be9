/*
 * Backs the search screen: it builds its repositories lazily, starts loading jobs through the base
 * class's launch, and hands results to the screen through untyped MutableLiveData fields that the
 * screen observes. filmRankList is read by openFilmByRank, so it must be filled before that call
 * can open anything. The restricted flag changes loadHistory so that it reports status 4 and never
 * touches the local database.
 */
package com.nornelix.daqiandy.ui.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filter.FilterRepository
import com.nornelix.daqiandy.ui.mine.ProviderFactory
import navigation.NavHelper

class SearchViewModel : BaseViewModel() {
    /**
     * Each repository is built on first access, and the cast throws ClassCastException if the
     * provider returns an object of another type.
     */
    val repository by lazy { ProviderFactory(18).invoke() as SearchRepository }
    val hotSearchRepository by lazy { ProviderFactory(19).invoke() as FilterRepository }
    /**
     * Here the provider itself is the lazy initializer, so this property's type is whatever
     * ProviderFactory(20) returns when invoked.
     */
    private val appConfigRepository by lazy(ProviderFactory(20))

    var pageIndex = 0

    /**
     * When true, loadHistory reports status 4 and skips the database entirely.
     */
    var restricted = false

    /**
     * Ordered ranking read by openFilmByRank, where rank 1 maps to index 0.
     */
    var filmRankList: MutableList<FilmRankBean> = arrayListOf()

    val listLiveData = MutableLiveData<Any>()

    val rankListLiveData = MutableLiveData<Any>()

    val rankItemsLiveData = MutableLiveData<Any>()

    val list = ArrayList<Any>()

    val hotSearchListLiveData = MutableLiveData<Any>()

    val statusLiveData = MutableLiveData<Any>()

    val historyLiveData = MutableLiveData<Any>()

    val toastLiveData = MutableLiveData<Any>()

    val detailLiveData = MutableLiveData<Any>()

    val searchResultLiveData = MutableLiveData<Any>()

    val refreshLiveData = MutableLiveData<Any>()

    val suggestLiveData = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Any>()

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Opens the entry at position rank - 1 for ranks 1 to 3. Any other rank, an empty list, a list
     * shorter than rank, or a null id does nothing. For example, rank 2 with a two-item list opens
     * filmRankList[1]: movieType 4 goes to the short-video screen, and any other type goes to the
     * video page with inputType "400".
     */
    fun openFilmByRank(rank: Int, context: Context) {
        if (filmRankList.isEmpty()) return
        when (rank) {
            1 -> {
                // Rank 1 needs no size check because the early return above already guarantees at
                // least one element.
                val filmBean = filmRankList[0]
                if (filmBean.movieType == 4)
                    filmBean.id?.let {
                        NavHelper.openShortVideo(context, it.toLong())
                    }
                else
                    filmBean.id?.let {
                        VideoContentLauncher.startVideoActivity(
                            context = context,
                            filmId = it.toLong(),
                            inputType = "400"
                        )
                    }
            }

            2 -> {
                if (filmRankList.size >= 2) {
                    val filmBean = filmRankList[1]
                    if (filmBean.movieType == 4)
                        filmBean.id?.let {
                            NavHelper.openShortVideo(context, it.toLong())
                        }
                    else
                        filmBean.id?.let {
                            VideoContentLauncher.startVideoActivity(
                                context = context,
                                filmId = it.toLong(),
                                inputType = "400"
                            )
                        }
                }

            }

            3 -> {
                if (filmRankList.size >= 3) {
                    val filmBean = filmRankList[2]
                    if (filmBean.movieType == 4)
                        filmBean.id?.let {
                            NavHelper.openShortVideo(context, it.toLong())
                        }
                    else
                        filmBean.id?.let {
                            VideoContentLauncher.startVideoActivity(
                                context = context,
                                filmId = it.toLong(),
                                inputType = "400"
                            )
                        }
                }
            }
        }
    }

    /** The search box's hint: the server's search tip, posted to detailLiveData. */
    fun getHotSearch() {
        launch({ LoadSuggestCoroutine(this) }, {}, {}, false)
    }

    /** Whether the search page's native ad is on, posted to refreshLiveData. */
    fun getSearchSuggestList() {
        launch({ loadFlag() }, {}, {}, false)
    }

    /** The ranking: the whole list to rankListLiveData; toastLiveData gets true once it ends. */
    fun getSearchList() {
        launch({ LoadHotSearchCoroutine(this) }, { AdCallbackCoroutine(it) }, { MembershipUpdateCoroutine(this) }, false)
    }

    /** Asks for a movie the search did not find. */
    fun submitReport(name: String, country: String, language: String) {
        launch(SubmitReportCoroutine(this, name, country, language), {}, {}, false)
    }

    /** 读取本地搜索历史，有记录时状态为 1 并发布历史列表，否则状态为 0 */
    fun loadHistory(context: Context) {
        if (restricted) {
            // setValue runs synchronously, so this branch must be called from the main thread, as
            // LiveData requires.
            statusLiveData.value = 4
            return
        }
        launch({
            repository // 确保仓库已创建
            // The query runs inside launch, and its results are delivered with postValue rather
            // than setValue.
            val value = AppDatabase.getInstance(context).searchHistoryDao().queryAll()
            // A null result is treated like an empty one, which gives status 0 and no history
            // post.
            if (!value.isNullOrEmpty()) {
                SharedHelpers.postValue(1, statusLiveData)
                historyLiveData.postValue(value)
            } else {
                SharedHelpers.postValue(0, statusLiveData)
            }
        }, {

        }, {})
    }
}
