/*
 * Holds the search state and runs the search requests. search resets paging for new text and saves
 * history on IO. It then fetches the keyword result and calls loadSearchResults, which requests
 * pages of 30 and records how refresh or load-more ended. onSearchTextChanged drives AI results
 * when they are enabled, and submitFeedback rates the AI result identified by requestId. Helper
 * classes that receive this instance read and update the shared fields keyword, pageNumber,
 * hasNextPage and requestId.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.EventTracker
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.SearchKeyWordBean
import com.nornelix.daqiandy.bean.SearchKeyWorldBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.SaveSearchHistoryBody
import com.nornelix.daqiandy.requestBody.SearchAiLikeBody
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.search.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.LogUtil
import navigation.NavHelper
import app.support2.AppUtils
import java.util.ArrayList
import java.util.HashMap

class SearchViewModel : BaseViewModel() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Created on first use.
     */
    val searchApi: SearchRepository by lazy { SearchRepository() }
    var searchResult: SearchKeyWorldBean? = null
    val emptyStateLiveData: MutableLiveData<Any?> =
        MutableLiveData<Any?>()
    val hotWordsLiveData: MutableLiveData<Any?> =
        MutableLiveData<Any?>()
    val historyList: ArrayList<SearchKeyWord> = ArrayList<SearchKeyWord>()
    val suggestionsLiveData: MutableLiveData<Any?> =
        MutableLiveData<Any?>()
    /**
     * Set only after fetchSearchResult succeeds for that text.
     */
    var currentKeyword: String? = null
    val charactersLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>()
    var isLoadMore = false
    /**
     * Reset to 1 by search before the first page is requested.
     */
    var pageNumber = 1
    val errorLiveData: MutableLiveData<Any?> =
        MutableLiveData<Any?>()
    val filmListLiveData: MutableLiveData<Any?> =
        MutableLiveData<Any?>()
    /**
     * Reset to true on each new search.
     */
    var hasNextPage = true
    /**
     * Written by search and read by loadSearchResults to build the page query.
     */
    private var keyword = ""
    var searchFlow: kotlinx.coroutines.flow.Flow<Any>? = null
    val searchResultsLiveData: MutableLiveData<Any?> = MutableLiveData()
    var lastSearchText = ""
    /**
     * -1 means there is no AI result to rate, and submitFeedback returns early in that case.
     */
    var requestId: Long = -1L
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Removed from mainHandler on each text change, so a pending run for older text does not fire.
     */
    var aiTopResultRunnable: Runnable? = null
    /** Set once the typed search has been reported, so it is reported once. */
    var hasReportedSearch = false
    var inputText = ""

    /**
     * Builds the keyword query map. rating is added only when the user has one.
     */
    suspend fun fetchSearchResult(searchKeyword: String): ApiResult<SearchKeyWordBean> {
        val params = HashMap<String, Any>()
        params["keyword"] = searchKeyword
        params["channel"] = AppUtils.getUmengChannel(AppContextHelper.getApp()).toString()
        params["mode"] = User.getUserPrivacyLockStatus().toString()
        val userPrivacyRating = User.getUserPrivacyRating()
        if (userPrivacyRating != null) {
            params["rating"] = userPrivacyRating.toString()
        }
        params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        return searchApi.submitMapRequest(params)
    }

    /**
     * Null or empty text does nothing. The keyword fetch is launched without waiting for it, so
     * loadSearchResults runs alongside it, and currentKeyword may be set after the page results
     * arrive.
     */
    fun search(
        context: FragmentActivity?,
        text: String?,
        showLoading: Boolean = false
    ) {
        if (!text.isNullOrEmpty()) {
            keyword = text
            pageNumber = 1
            hasNextPage = true
            // History is saved only when an activity is given.
            context?.let { viewModelScope.launch(Dispatchers.IO, block = SearchHistoryInsertLambda(this, it, text)) }

            viewModelScope.launch {
                val result = fetchSearchResult(text)
                if (result is Success) {
                    currentKeyword = text
                }
            }
            loadSearchResults(showLoading)
        }
    }

    /**
     * movieType 4 opens the short-video screen, and any other value, null included, opens the
     * video player with inputType "400". A null id opens nothing and saves no history.
     */
    fun openSearchItem(activity: FragmentActivity, item: SearchKeyWord) {
        val type = item.movieType
        if (type == null || type != 4) {
            item.id?.let {
                val id = it.toLong()
                saveWatchHistory(id)
                VideoContentLauncher.startVideoActivity(
                    activity, id, false, 0L, 0L, false, 0, historyTime = 0L, historyResolution = 0, historyLanguageId = 0, inputType = "400", needBuy = false
                )
            }
        } else {
            // Short drama
            item.id?.let {
                val id = it.toLong()
                saveWatchHistory(id)
                NavHelper.openShortVideo(activity, id)
            }
        }
    }

    /**
     * Hands [onResult] true when [searchStr] can have an AI top result (it is not empty), so the
     * caller clears the old one and asks for it; false leaves the search tip.
     */
    fun getAiTopResult(searchStr: String?, onResult: (Any?) -> Unit) {
        onResult(!searchStr.isNullOrEmpty())
    }

    /**
     * Does nothing while AI search is switched off. Resetting requestId to -1 makes submitFeedback
     * ignore ratings until a new result sets it, and a failure posts null to
     * searchResultsLiveData.
     */
    fun onSearchTextChanged(
        searchStr: String
    ) {
        if (!ConfigKeys.isAiSearchOpen()) return
        if (aiTopResultRunnable != null) {
            LogUtil.log("AiTopResultDelay====111")
            mainHandler.removeCallbacks(aiTopResultRunnable!!)
        }
        lastSearchText = searchStr
        requestId = -1L
        launch(
            {
                SearchResultLoader(this@SearchViewModel, searchStr)()
            },
            {
                searchResultsLiveData.postValue(null)
            },
            {},
            false
        )
    }

    /**
     * Requests one page of 30 for keyword at pageNumber. The secure and contentLang entries are
     * left out when their values are null.
     */
    fun loadSearchResults(showLoading: Boolean) {
        val params = HashMap<String, String>()
        params["keyword"] = keyword.toString()
        params["page"] = pageNumber.toString()
        params["size"] = "30"
        params["mode"] = User.getUserPrivacyLockStatus().toString()
        val userPrivacyRating = User.getUserPrivacyRating()
        if (userPrivacyRating != null) {
            params["rating"] = userPrivacyRating.toString()
        }
        val secure = PhoneDataFeatureManager2.getInstance().getContentSafeMode()
        if (secure != null) {
            params["secure"] = secure.toString()
        }
        val contentLang = ConfigKeys.getContentLanguage()
        if (contentLang != null) {
            params["contentLang"] = contentLang
        }
        params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getApp()).toString()
        var requestParams = HashMap<String, String>()
        // Which of refresh and load-more ended, and how; posted once the request ends.
        val stateMap = Ref.ObjectRef<Any?>()
        // A fresh map on each call keeps one request's end state apart from another's.
        stateMap.element = HashMap<String, Any?>()
        launch(
            {
                // A false showLoading marks the request as load-more, and search's default is
                // false.
                isLoadMore = !showLoading
                requestParams = params
                SearchResultLoader2(this, requestParams, showLoading, stateMap)()
            },
            {
                requestParams = HashMap()
                // The posted message may be null.
                errorLiveData.postValue(it.message)
            },
            {
                requestParams = HashMap()
                // Clears requestParams and hands the collected end state to SearchStateUpdater.
                SearchStateUpdater(this, stateMap).update()
            }
        )
    }

    /**
     * Logs event 8 for a useful result and 9 otherwise, then sends the rating with requestId.
     */
    fun submitFeedback(isUseful: Boolean) {
        if (requestId == -1L)
            return

        if (isUseful) {
            EventTracker.logSearchAiEvent(8, 6, null, null)
        } else {
            EventTracker.logSearchAiEvent(9, 6, null, null)
        }
        launch(
            {
                searchApi.aiLikeSearch(SearchAiLikeBody(isUseful, requestId))
            },
            {},
            {}
        )
    }

    /**
     * Only for logged-in users. The request runs in viewModelScope, its result is not used, and it
     * is cancelled when the ViewModel is cleared.
     */
    fun saveWatchHistory(vodId: Long) {
        if (!isLogin()) return
        viewModelScope.launch {
            searchApi.saveSearchHistory(SaveSearchHistoryBody(vodId))
        }
    }
}
