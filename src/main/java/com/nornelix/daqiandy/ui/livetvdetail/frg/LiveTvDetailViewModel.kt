/*
 * Loads one page of a category's channels through LiveTvRepository and reports the outcome to the
 * fragment through LiveData. LiveTvListener sets the paging fields currentPage and isRefreshing
 * before each loadChannels call; a refresh replaces channelList and a load-more appends to it.
 * Each call builds a fresh status map keyed STATE_REFRESH or STATE_MORE and fills it in the
 * success or error path. The final callback passed to launch then posts that map.
 */
package com.nornelix.daqiandy.ui.livetvdetail.frg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvChannelBean
import com.nornelix.daqiandy.ui.livetv.LiveTvRepository

class LiveTvDetailViewModel : BaseViewModel() {
    companion object {
        const val INITIAL_VALUE = 0
        const val STATE_REFRESH = "STATE_REFRESH"
        const val STATE_MORE = "STATE_MORE"
    }

    private val repository: LiveTvRepository by lazy {
        LiveTvRepository()
    }
    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()
    val noMoreDataLiveData = MutableLiveData<Boolean>()
    val refreshChannelsLiveData = MutableLiveData<ArrayList<Channel>>()

    val loadMoreChannelsLiveData = MutableLiveData<List<Channel>>()

    /**
     * Holds every page loaded since the last refresh, and refreshChannelsLiveData is posted this
     * same list.
     */
    val channelList = ArrayList<Channel>()

    val pageSize = 10
    /**
     * The 1-based page number sent to the server; the failure and empty-result paths below roll it
     * back.
     */
    var currentPage = 1
    var isRefreshing = true
    var categoryId: Long = 0

    lateinit var mViewLifecycleOwner: LifecycleOwner
    fun loadChannels(categoryId: Long, context: Context) {
        val map = HashMap<String, Boolean>()
        launch(mViewLifecycleOwner, {
            val params = HashMap<String, String>()

            params["clientType"] = "1"
            params["categoryId"] = "$categoryId"
            params["packageName"] = AppUtils.getPackageName(context) ?: ""
            params["page"] = "$currentPage"
            params["size"] = "$pageSize"
            params["mode"] = User.getUserPrivacyLockStatus().toString()
            params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApplication()).toString()
            val r = repository.queryAttentionList(params)
            when (r) {
                is Success<*> -> {
                    val result = r.data as LiveTvChannelBean?
                    val newData = result?.rows
                    // When rows are empty or missing, no list is posted, so the adapter keeps what
                    // it already shows.
                    if (newData?.isNotEmpty() == true) {
                        if (isRefreshing) {
                            channelList.clear()
                            channelList.addAll(newData)
                            refreshChannelsLiveData.postValue(channelList)
                        } else {
                            channelList.addAll(newData)
                            loadMoreChannelsLiveData.postValue(newData)
                        }
                    }
                    // This rolls back a load-more that returned nothing. For example, page 1 is
                    // loaded, onLoadMore raises currentPage to 2, no rows come back, it drops back
                    // to 1, and the next load-more asks for page 2 again.
                    if (newData.isNullOrEmpty()) {
                        if (!isRefreshing) {
                            currentPage--
                        }
                    }

                    // A success marks the finished action true even when no rows came back; only
                    // the error paths mark it false.
                    if (isRefreshing) {
                        map[STATE_REFRESH] = true
                    } else {
                        map[STATE_MORE] = true
                    }
                    // Missing values count as 0, so a null result gives 0 <= 0 and posts
                    // no-more-data. For example, pages 3 with page 2 posts false, and pages 3 with
                    // page 3 posts true.
                    val totalPages = result?.pages ?: 0
                    val page = result?.page ?: 0
                    // true once the last page has been reached
                    if (totalPages <= page) {
                        noMoreDataLiveData.postValue(true)
                    } else {
                        noMoreDataLiveData.postValue(false)
                    }

                }
                is ErrorResult -> {//view层给与error提示信息
                    toastStr.postValue(r.exception.msg)
                    if (isRefreshing) {
                        map[STATE_REFRESH] = false
                    } else {
                        map[STATE_MORE] = false
                        // The failed page is given back so the next load-more requests it again. A
                        // failed refresh leaves currentPage at the 1 the refresh set.
                        currentPage--
                    }
                }
            }
        },
            {
                // The second callback mirrors the ErrorResult branch: it shows the message, marks
                // the action failed and rolls back a load-more page.
                toastStr.postValue(it?.msg)
                if (isRefreshing) {
                    map[STATE_REFRESH] = false
                } else {
                    map[STATE_MORE] = false
                    currentPage--
                }
            },
            {
                stateLiveData.postValue(map)
            })
    }


}
