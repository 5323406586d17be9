/*
 * Holds the liked-films list state and loads it page by page from the repository, publishing
 * results through LiveData. The listener sets page and isRefresh before calling loadList. A
 * refresh replaces items and posts the whole list. A load-more appends rows and posts only the new
 * slice with its start index.
 */
package com.nornelix.daqiandy.ui.filmlike

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.requestBody.LikeDeleteBody
import com.nornelix.daqiandy.bean.PersonalLikeBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository
import app.store.UserSession
import app.support2.AppUtils
import java.util.HashMap
import java.util.UUID

class FilmLikeViewModel : BaseViewModel() {

    val repository by lazy { PersonalLikeRepository() }

    val selectMode = MutableLiveData(false)

    /**
     * Single backing list shared with the listener and the delete extension; itemsLiveData is
     * posted this same instance rather than a copy.
     */
    val items = arrayListOf<LikeVideoBean>()

    val itemsLiveData = MutableLiveData<ArrayList<LikeVideoBean>>()

    val refreshing = MutableLiveData(false)

    val allSelected = MutableLiveData(false)

    /** Whether any row is selected for deletion. */
    val hasSelection = MutableLiveData(false)

    val loadMoreData = MutableLiveData<RecycleViewLoadDataBean<MutableList<LikeVideoBean>>>()

    val pendingState = MutableLiveData<Any?>()

    var page = 1

    var isRefresh = true

    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()

    /**
     * Passed to launch as its loading argument and set false once a request finishes.
     */
    var loading = true

    val noMoreData = MutableLiveData<Boolean>()

    fun loadList() {
        val stateMap = HashMap<String, Boolean>()
        launch({
            val map = HashMap<String, String>()

            map["page"] = page.toString()
            map["size"] = 15.toString()
            // With no current user the safe call yields null, and toString turns it into the
            // string "null".
            map["uid"] = UserSession.getCurrentUser()?.uid.toString()
            map["currUid"] = UserSession.getCurrentUser()?.uid.toString()
            // Random value, so each request carries different parameters.
            map["cache"] = UUID.randomUUID().toString()
            map["mode"] = User.getUserPrivacyLockStatus().toString()
            User.getUserPrivacyRating()?.let {
                map["rating"] = it.toInt().toString()
            }
            map["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.app).toString()
            ConfigKeys.getContentLang()?.let {
                map["contentLang"] = it
            }

            when (val result = repository.postLikeMap(map)) {
                is Success -> {
                    val data: PersonalLikeBean? = result.data
                    if (data != null && !data.rows.isNullOrEmpty()) {
                        val rows = data.rows!! as MutableList<LikeVideoBean>
                        if (isRefresh) {
                            items.clear()
                            items.addAll(rows)
                            itemsLiveData.postValue(items)
                        } else {
                            // startIndex is the position of the first appended row; e.g. 15
                            // existing items plus 15 new rows posts start 15 together with those
                            // 15 rows.
                            val startIndex = items.size
                            items.addAll(rows)
                            loadMoreData.postValue(RecycleViewLoadDataBean(startIndex, rows))
                        }
                    }

                    // On load-more, an empty page undoes the listener's page++ so the same page is
                    // requested again; on refresh, an empty result clears the list.
                    if (data?.rows.isNullOrEmpty()) {
                        if (!isRefresh) {
                            page--
                        } else {
                            items.clear()
                            itemsLiveData.postValue(items)
                        }
                    }

                    if (isRefresh) {
                        stateMap["STATE_REFRESH"] = true
                    } else {
                        stateMap["STATE_MORE"] = true
                    }

                    // E.g. pages 3 and page 3 gives true; a null data object gives 0 <= 0, also
                    // true.
                    noMoreData.postValue((data?.pages ?: 0) <= (data?.page ?: 0))
                }

                is ErrorResult -> {
                    toastStr.postValue(result.exception.msg)

                    if (!isRefresh) {
                        page--

                        stateMap["STATE_MORE"] = false
                    } else {
                        stateMap["STATE_REFRESH"] = false
                    }
                }
            }
        }, {
            // The second block repeats the error bookkeeping: it rolls back the page on load-more
            // and records a failed state.
            if (!isRefresh) {
                page--

                stateMap["STATE_MORE"] = false
            } else {
                stateMap["STATE_REFRESH"] = false
            }
        }, {
            // The third block publishes whatever entries the other blocks recorded, which may be
            // an empty map.
            stateLiveData.postValue(stateMap)

            loading = false
        }, loading = loading)
    }

    /**
     * Pass-through to the repository that returns its result without touching the local list.
     */
    suspend fun deleteLike(body: LikeDeleteBody) = repository.deleteLike(body)
}
