package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.SearchKeyWord
import com.nornelix.daqiandy.bean.HighLightBean
import com.nornelix.daqiandy.bean.RecycleViewLoadDataBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWord
import com.nornelix.daqiandy.bean.SearchKeyWorldBean
import com.nornelix.daqiandy.ui.search.SearchRepository
import com.nornelix.daqiandy.ui.search.frg.searchKeyWordsLoad
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class KeywordSearchViewModel : BaseViewModel() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
    }


    val keywordResults = MutableLiveData<List<HighLightBean>?>()
    var searchResult: SearchKeyWorldBean? = null

    val resultList = ArrayList<SearchWorkerKeyWord>()

    val topResults = MutableLiveData<MutableMap<String, Boolean>>()

    val aiResults = MutableLiveData<MutableList<SearchWorkerKeyWord>>()
    val loadingState = MutableLiveData<Boolean>()
    val recommendations = MutableLiveData<RecycleViewLoadDataBean<MutableList<SearchWorkerKeyWord>>>()
    var page = 1
    var hasMore = true
    var keyword = ""
    /** The word of the newest typed or searched event: the people suggested for an older word are dropped when they come back. */
    @Volatile
    var typedWord = ""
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
        viewModelScope.launch { SearchKeywordLoader(this@KeywordSearchViewModel, key)() }
        fetchPage()
    }

    /** Loads the film workers whose names match [text], highlighted, as it is typed. */
    fun onSearchTextChanged(text: String) {
        launch(SearchKeywordLoader(this, text), {}, {}, false)
    }

    fun fetchPage() {
        val params = HashMap<String, String>()
        params["keyword"] = keyword.toString()
        params["page"] = page.toString()
        params["size"] = "30"
        // The three blocks share this map: the load and error handlers set its flags, and the
        // completion handler posts it.
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>()
        stateMap.element = HashMap()
        launch({
            searchKeyWordsLoad(params, stateMap)
        }, {
            StateMapUpdater(this, stateMap)(it)
        }, {
            StateMapPoster(this, stateMap)()
        })
    }
}
