/*
 * Holds the state of a film filter screen: the condition groups offered for each level
 * (conditionBeans), the value chosen at each level (conditionList, kept index-aligned with
 * conditionBeans), and the rows the list shows (multipleFilterList, a condition row followed by
 * film rows). setConditions seeds every level with its first item and puts the condition row
 * first, and appendConditions and addFilmItems then add film rows after it. Loads run through
 * BaseViewModel's launch, often with helper objects that receive this view model, and results
 * reach the page through the LiveData fields. setupFilter does the first load, while refresh
 * repeats it only while pendingRefresh is set, and both clear that flag.
 */
package com.nornelix.daqiandy.ui.filter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.FilterConditionBean
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.bean.SearchConditionFilm
import com.nornelix.daqiandy.ui.search.SearchRepository
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.member.VipManager
import com.hugewaves.vidiwave.R
import app.support2.EventSource
import kotlin.jvm.internal.Ref
import logging.LogUtil as ToStringUtil

class FilterViewModel : BaseViewModel() {

    val filterRepository by lazy {
        FilterRepository()
    }

    val cacheRepository by lazy { SearchRepository() }

    /**
     * Index i here lines up with conditionList[i]; updateSelectedLabel indexes it directly, so it
     * needs at least as many entries as conditionList.
     */
    var conditionBeans: MutableList<SearchConditionBean> = mutableListOf()

    /**
     * Set back to 1 by refresh and loadData.
     */
    var page = 1

    /**
     * The JVM setter is renamed because setPageSize below would otherwise clash with the
     * property's generated setPageSize(int).
     */
    @set:JvmName("pageSizeValue")
    var pageSize = 30

    val conditionListLiveData = MutableLiveData<Map<String, Any?>>()
    var isFirstLoad = true

    /**
     * Renamed for the same reason as pageSize: setTimestamp below has the signature of the
     * generated setter.
     */
    @set:JvmName("timestampValue")
    var timestamp: Long = -1

    var recyclerView: RecyclerView? = null

    /*过滤*/
    val rawLiveData = MutableLiveData<Long>()
    /**
     * The same object as rawLiveData, so a value posted to either reaches observers of both.
     */
    val filterLiveData = rawLiveData

    /**
     * Grows with each appendConditions call and is not emptied by this class, so pageSource stays
     * true once any film has been appended.
     */
    val selectedConditions = mutableListOf<Any>()

    /** Whether the results are narrowed by picked conditions, as a result click reports it (isSort). */
    val pageSource: Boolean get() = selectedConditions.isNotEmpty()
    private val selectedValues = mutableSetOf<Any>()

    // 完整条件列表（含 level）
    val conditionList = mutableListOf<FilterConditionBean>()

    // 条件列表的副本
    private val valueConditionList = mutableListOf<FilterConditionBean>()

    private var isFiltering = false

    val searchEvent = EventSource<Boolean>()

    val reloadEvent = EventSource<Boolean>()

    val messageLiveData = MutableLiveData<String>()
    val message
        get() = messageLiveData

    /* 定义 MultipleFilterBean 集合 */
    val multipleFilterList = mutableListOf<MultipleFilterBean>()

    val cachedRowsLiveData = MutableLiveData<List<MultipleFilterBean>>()

    val errorLiveData = MutableLiveData<List<MultipleFilterBean>>()

    val emptyLiveData = MutableLiveData<Boolean>()

    /**
     * Cache key for the condition groups; filmCacheKey below is the one that cacheKey returns.
     */
    val conditionCacheKey = "filter_conditionCacheKey"

    val filmCacheKey = "filter_conditionFilmCacheKey"
    var isFirstPage = true

    var isAutoRefresh = true

    val filterSelectLiveData = MutableLiveData<Boolean>()

    val filterSelectEvent
        get() = filterSelectLiveData

    /** The id picked for the filter's episode; -1 while none is picked, and then nothing is posted. */
    var selectedId: Long = -1L

    val selectedIdEvent = MutableLiveData<Long>()

    var loadedFlag = false

    var pendingRefresh = false

    /** False while a refresh runs; onLoadMore asks for the next page only when it is true. */
    var isRefresh = true

    /**
     * Bound to the main looper, so the delayed message from setupFilter runs updateSelectedLabel
     * on the UI thread; messages other than what == 1 are ignored.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ToStringUtil.log("handle===\"select 1\"")
                    updateSelectedLabel()
                }
            }
        }
    }

    /**
     * Starts as false; FindAdSuspendLambda reads it through loadingState to decide on the
     * interstitial log.
     */
    val loadingStateLiveData = MutableLiveData<Boolean>(false)
    val loadingState
        get() = loadingStateLiveData

    val hasConditionsLiveData = MutableLiveData<Boolean>(false)
    val hasConditions
        get() = hasConditionsLiveData

    /**
     * The error and finish blocks are empty, so the caller gets neither a result nor an error from
     * this report.
     */
    fun requestFilm(name: String, countryName: String, language: String) {
        launch({
            submitMovieSourceReport(name, countryName, language)
        }, {
        }, {
        }, false, false)
    }

    fun loadInterstitialAd() {
        // Once the insert state is already set, the config is not loaded again.
        if (AdsConfig.adsInsertFindState) {
            return
        }
        launch({
            loadBooleanConfig()
        }, {
        }, {
        }, false, false)
    }

    fun loadFilterAds() {
        // Members skip the ads state load entirely.
        val isMember = VipManager.lazyHolder.value.isVipValid()
        if (!isMember) {
            launch({
                FilterAdsStateLoader(this).load()
            }, {
            }, {
            }, false, false)
        }
    }

    fun isLoaded2() = loadedFlag

    fun loadConditions(firstCheckNeeded: Boolean) {
        ToStringUtil.log("conditionList====${conditionList}")
        // Cleared before the launch, so a refresh() call made while this load runs returns at
        // once.
        pendingRefresh = false

        // One fresh map, wrapped in a Ref, is shared by the fetch, error and finish objects so
        // they can hand state to each other within this load.
        val stateMap = Ref.ObjectRef<MutableMap<String, Boolean>>()
        stateMap.element = HashMap()
        launch(
            FetchFilterSuspendLambda(this, stateMap, firstCheckNeeded),
            FilterErrorSuspendLambda(this, stateMap),
            FilterFinishSuspendLambda(this, stateMap, firstCheckNeeded),
            false
        )
    }

    /**
     * For level i it appends every item of conditionBeans[i] whose value equals the chosen value,
     * skipping names that contain the "all" string. For example, chosen "Action" and "All years"
     * give "Action ", and with nothing appended the label falls back to the "all" string.
     */
    fun updateSelectedLabel() {
        val labelBuilder = StringBuilder()
        conditionList.forEachIndexed { index, conditionBean ->
            conditionBeans[index].items?.forEach {
                if (conditionBean.value == it.value) {
                    if (!it.name.orEmpty().contains(
                            DqApplication.app.getString(
                                R.string.filter_condition_all
                            )
                        )
                    ) {
                        labelBuilder.append(it.name).append(" ")
                    }
                }
            }
        }

        if (labelBuilder.isEmpty()) {
            labelBuilder.append(
                DqApplication.app.getString(
                    R.string.filter_condition_all
                )
            )
        }

    }

    /**
     * 当前已选中的地区名称。未选地区或选中的是第一项时返回 null。
     */
    fun getSelectedRegionName(): String? {
        // Level 7 is looked up in each list separately, so the match goes by level and not by list
        // position.
        val regionSearchCondition =
            conditionBeans.find { it.level == 7L } ?: return null
        val regionFilterCondition = conditionList.find { it.level == 7L } ?: return null
        val selectedValue = regionFilterCondition.value ?: return null
        val firstValue = regionSearchCondition.items?.firstOrNull()?.value
        // Choosing the first item counts as no choice, and a name made only of spaces also gives
        // null after the trim.
        if (selectedValue == firstValue) return null
        val selectedName =
            regionSearchCondition.items?.find { it.value == selectedValue }?.name ?: return null
        return selectedName.trim().takeIf { it.isNotEmpty() }
    }

    fun setConditions(conditions: List<SearchConditionBean>) {
        // Keeps the given list itself rather than a copy, so later changes by the caller show
        // here.
        conditionBeans = conditions as MutableList<SearchConditionBean>

        conditionList.clear()
        for (condition in conditionBeans) {
            val level = condition.level
            val items = condition.items
            // Every level starts at its first item's value, or at null when the group has no item
            // list.
            conditionList.add(
                FilterConditionBean(
                    level = level,
                    value = items?.get(0)?.value
                )
            )
        }

        ToStringUtil.log("conditionList====$conditionList")

        // 创建一条数据
        val newFilterBean = MultipleFilterBean(
            0,
            conditionBeans
        )

        // Clearing first makes the condition row, type 0, always the first row.
        multipleFilterList.clear()
        multipleFilterList.add(newFilterBean)

        updateSelectedLabel()
        isFiltering = false
        // valueConditionList gets new FilterConditionBean objects, so later value changes in
        // conditionList do not reach it.
        valueConditionList.clear()
        for (condition in conditionList) {
            valueConditionList.add(FilterConditionBean(condition.level, condition.value))
        }

    }

    /**
     * Each call adds one row of type 1 after the existing rows, tagged with the current region
     * name. The cast is unchecked, so an element of another type fails only when it is read as a
     * film.
     */
    fun appendConditions(newConditions: List<Any>) {
        ToStringUtil.log("FilterFragment===888===${multipleFilterList.size}")

        selectedConditions.addAll(newConditions)

        // 同时创建 MultipleFilterBean 追加到 multipleFilterList
        val newFilterBean = MultipleFilterBean(
            1, null,
            newConditions as List<SearchConditionFilm>,
            selectedLanguageLabel = getSelectedRegionName()
        )
        multipleFilterList.add(newFilterBean)
        ToStringUtil.log("FilterFragment===999===${multipleFilterList.size}")

    }

    fun setupFilter(context: Context) {
        ToStringUtil.log("handle===start")
        // After 300 ms the handler rebuilds the label, which gives the loads below time to start
        // first.
        val message = handler.obtainMessage()
        message.what = 1
        handler.sendMessageDelayed(message, 300)
        pendingRefresh = false
        // The loader and the search bar tip request run as two separate launches, and loadedFlag
        // is set in the loader's finish block.
        launch({
            FilterDataLoader(this).load()
        }, {
            FilterLoadedFlagCoroutine(this).run(it)
        }, {
            loadedFlag = true
        }, false)
        launch({
            // A success carrying null data posts nothing; an error goes to toastStr instead.
            when (val result = filterRepository.loadCountryList()) {
                is Success -> result.data?.let {
                    messageLiveData.postValue(it)
                }

                is ErrorResult -> toastStr.postValue(result.exception.getMsg())
            }
        }, {
        }, {
        }, false, false)
        // Ads state is requested last, and only for non-members.
        loadFilterAds()
    }

    fun refresh() {
        // Runs only after pendingRefresh is set, and clears it so that a second call does nothing
        // until it is set again.
        if (!pendingRefresh) return
        isFirstLoad = true
        page = 1
        // With conditionList empty, currentConditions returns null and updateSelectedLabel walks
        // no levels until setConditions fills it again.
        conditionList.clear()
        pendingRefresh = false

        // Repeats setupFilter's two loads, without the delayed label message or the ads request.
        launch({
            FilterDataLoader(this).load()
        }, {
            FilterLoadedFlagCoroutine(this).run(it)
        }, {
            loadedFlag = true
        }, false)
        launch({
            when (val result = filterRepository.loadCountryList()) {
                is Success -> result.data?.let {
                    messageLiveData.postValue(it)
                }

                is ErrorResult -> toastStr.postValue(result.exception.getMsg())
            }
        }, {
        }, {
        }, false, false)
    }

    /** The screen's rows in order: the condition row, then one row per loaded film page. */
    val filterItems get() = multipleFilterList

    /** Every film listed so far; a later page adds only the films not in it. */
    val filmList = mutableListOf<SearchConditionFilm>()

    /** The film rows of the first page, which the next first load replaces. */
    val cachedList = mutableListOf<MultipleFilterBean>()

    /** The first page of films is cached under this key. */
    val cacheKey
        get() = filmCacheKey

    val repository
        get() = filterRepository

    /** Rows after a search with newly chosen conditions. */
    val selectLiveData = MutableLiveData<MutableList<MultipleFilterBean>>()

    /** Rows after a refresh with unchanged conditions. */
    val refreshLiveData = MutableLiveData<MutableList<MultipleFilterBean>>()

    /** The rows that a further page adds. */
    val loadMoreLiveData = MutableLiveData<MutableList<MultipleFilterBean>>()

    /** The names of the chosen items, level by level, or null when none is found. */
    fun currentConditions(): String? = conditionList.mapIndexedNotNull { index, chosen ->
        conditionBeans.getOrNull(index)?.items?.find { it.value == chosen.value }?.name
    }.joinToString(" ").takeIf { it.isNotEmpty() }

    /** Replaces the film rows with one row holding [films], the first page. */
    fun addFilmItems(films: List<SearchConditionFilm>) {
        // Only film rows go, so the condition row stays first and the new film row lands after it.
        filterItems.removeAll { it.itemType == MultipleFilterBean.TYPE_FILTER_CONDITION_FILM }
        val item = MultipleFilterBean(
            MultipleFilterBean.TYPE_FILTER_CONDITION_FILM, null, films, false, currentConditions()
        )
        // cachedList then holds just this one row, the first page.
        cachedList.clear()
        cachedList.add(item)
        filterItems.add(item)
    }

    /** Asks again for the search bar's tip, which messageLiveData carries to the page. */
    fun resetSearch() {
        launch({
            when (val result = filterRepository.loadCountryList()) {
                is Success -> result.data?.let {
                    messageLiveData.postValue(it)
                }

                is ErrorResult -> toastStr.postValue(result.exception.getMsg())
            }
        }, {
        }, {
        }, false, false)
    }

    /** Every condition row goes back to its first option, as a new condition list starts. */
    fun clearConditions() {
        // Values change in place on the existing beans, and a level whose group has no items
        // becomes null.
        for ((index, condition) in conditionList.withIndex()) {
            condition.value = conditionBeans.getOrNull(index)?.items?.getOrNull(0)?.value
        }
        updateSelectedLabel()
    }

    /** The films are searched again from page 1 with the conditions as they stand. */
    fun loadData() {
        isFirstLoad = true
        page = 1
        // Passes true as firstCheckNeeded, unlike any other caller shown here.
        loadConditions(true)
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun setPageSize(value: Int) {
        pageSize = value
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
