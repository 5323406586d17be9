package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.SearchKeyWorldBean
import com.nornelix.daqiandy.ui.search.SearchRepository
import kotlinx.coroutines.launch

class KeywordSearchViewModel : BaseViewModel() {

    val keywordResults = MutableLiveData<MutableList<HighLightBean>>()
    var searchResult: SearchKeyWorldBean? = null

    val resultList = ArrayList<SearchKeyWord>()

    val topResults = MutableLiveData<MutableList<SearchKeyWord>>()

    val aiResults = MutableLiveData<MutableList<SearchKeyWord>>()
    val loadingState = MutableLiveData<Pair<Int, String?>>()
    val recommendations = MutableLiveData<HashMap<String, ArrayList<SearchKeyWord>>>()
    var page = 1
    var hasMore = true
    var keyword = ""
    val repository by lazy {
        SearchRepository()
    }
    fun search(activity: FragmentActivity, key: String?) {
        // A null or empty key is ignored, so the previous keyword, page and results stay as they
        // are.
        if (key.isNullOrEmpty()){
            return
        }
        keyword = key
        // A new search restarts paging at page 1, with more pages assumed.
        page = 1
        hasMore = true

        // Suggestions run in their own coroutine, so fetchPage starts without waiting for them.
        viewModelScope.launch { suggest(activity = activity, keyword = key) }
        fetchPage()
    }

    fun fetchPage() {
        val params = HashMap<String, String>()
        params["keyword"] = keyword.toString()
        params["page"] = page.toString()
        params["size"] = "30"
        // The three blocks share this map. The error and completion handlers see what
        // requestKeywordPage stored, or this empty map if it never returned.
        var resultMap = HashMap<String, ArrayList<SearchKeyWord>>()
        launch({
            resultMap = requestKeywordPage(params)
        }, {
            onKeywordPageError(resultMap)
        }, {
            onKeywordPageComplete(resultMap)
        })
    }
}
