package com.nornelix.daqiandy.ui.filter

import app.adapter.FilterConditionAdapter as FilterAdapter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import ads.display.AdUtils

import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.search.SearchQueryListener
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

import app.binding.FragmentFilterBinding

import app.view.hooks.observeLayoutChanges
import app.view.hooks.setSafeClickListener

import helper.FilterScrollHelper

import statistics.PageStatistics

import app.analytics.EventTracker

import app.support2.DeviceInfo
import app.support2.LiveEventBus2 as EventLiveDataHolder

/**
 * Shows the filter conditions and the filtered films. As a SearchQueryListener it also receives
 * search submissions.
 */
class FilterFragment : BaseMvvmFragment<FragmentFilterBinding, FilterViewModel>(), SearchQueryListener {


    private val viewModelDelegate = viewModels<FilterViewModel>()
    var filterHelper: FilterScrollHelper? = null
    lateinit var filterAdapter: FilterAdapter

    /**
     * Last visible adapter position, recorded when a condition row is collapsed. It is passed to
     * scrollToOffset when onScrollToPosition fires.
     */
    var lastIndex = 0


    override fun onSubmit(movie: String, country: String, language: String) {
        viewModel.loadFilterFilms(movie, country, language)

    }

    override val viewModel: FilterViewModel get() = viewModelDelegate.value


    /**
     * Every time the page comes back, this resets the search and loads the interstitial again. The
     * ads view is hidden for members and never shown again here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resetSearch()
        viewModel.loadInterstitialAd()
        if (VipManager.lazyHolder.value.isVipValid()) {
            binding.adsView.visibility = View.GONE
        }
        EventTracker.logFindEvent(5)
    }

    override fun initData() {
        // Tablets get 40 items per page and other devices get 30. The size is set before
        // setupFilter runs.
        if (DeviceInfo.isTablet(context)) {
            viewModel.setPageSize(40)
        } else {
            viewModel.setPageSize(30)
        }

        viewModel.setupFilter(requireContext())
        activity?.let{
            AdUtils.preloadAds(it, "find_mainpage_ads")
        }
        val layoutManager = WrapContentLinearLayoutManager(context)
        filterAdapter = FilterAdapter(ArrayList(), onSearch = { conditionText ->
            viewModel.searchFilms(conditionText)
            SearchActivity.start(requireContext())
        }, onScrollToPosition = { position, view ->
            filterHelper?.let {
                it.scrollToOffset(view, lastIndex, position)
            }
        }, onSubSearch = { condition, layoutPosition, view ->
            if (layoutPosition == 0) {
                // This is the flat offset of each condition: all of its items plus one for its own
                // row. For example, with conditions of 5 and 3 items, the third starts at 5+1+3+1
                // = 10.
                var positionCount = 0
                //记一下位点， 记住上一个展开的
                lastIndex = layoutManager.findLastVisibleItemPosition()
                // Only conditions at the tapped condition's level are checked. Only the first one
                // that is expandable and expanded gets collapsed, then the loop stops.
                for ((index, con) in viewModel.conditionList.withIndex()) {
                    if (con.level == condition.level) {
                        if (con.showExpandAll && con.isExpanded) {
                            con.isExpanded = false
                            val stagger =  filterAdapter.getHideParentAdapter()
                            stagger?.run {
                                scrollToOffset(binding.rlvFilter, positionCount, 0)
                            }

                            // The changed condition is written back into the view model's list.
                            viewModel.conditionList[index] = con
                            break
                        }
                    }
                    positionCount += con.items?.size ?: 0
                    positionCount++
                }

            }
        }, this).apply {
            setOnFilterDeletedListener { condition, value ->
                viewModel.removeFilter(condition, value)
            }
        }
        binding.rlvFilter.adapter = filterAdapter
        binding.rlvFilter.layoutManager = layoutManager
        viewModel.conditionLiveData.observe(this) {
            filterAdapter.showFilters()
        }


        binding.refreshLayout.setOnRefreshListener(FilterRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(FilterRefreshListener(this))

        binding.rlvFilter.addOnScrollListener(FilterScrollListener(this, layoutManager))

        binding.tagLayout.setOnTagChangeListener(FilterTagListener(layoutManager, this))

        // This starts as null, so the first event always clears the filter params. After that,
        // only a changed rating clears them.
        var lastPrivacyRating: Int? = null
        LiveEventBus.get<Any>("parental_controls").observe(this) {
            val rating = User.getUserPrivacyRating()
            if (lastPrivacyRating != rating) {
                lastPrivacyRating = rating
                viewModel.clearFilterParams()
            }
        }

        LiveEventBus.get<Any>("preference_language_change").observe(this) {
            filterAdapter.onLanguageChange()
            viewModel.loadFilterFilms()
        }

        EventLiveDataHolder.get("login_success").observe(this) {
            viewModel.loadFilterFilms()
        }

        EventLiveDataHolder.get("exit_safe_mode").observe(this) {
            viewModel.clearHistory()
            viewModel.loadFilterFilms()
        }

        viewModel.searchEvent.observe(this) {
            binding.rlvFilter.layoutManager?.scrollToPosition(0)
        }
        viewModel.filterList.observe(this) {
            filterAdapter.submitList(it)
        }
        viewModel.reloadEvent.observe(this) {
            viewModel.loadFilterFilms()
        }
        viewModel.messageLiveData.observe(this){
            toast(it)
        }
        viewModel.loadingLiveData2.observe(this){
            // The first "leave_message" item is marked Loading. If its value is not a DataBean,
            // null is passed to updateFilterItem.
            if (it == true){
                viewModel.filterList.value?.let { list ->
                    for ((index, item) in list.withIndex()) {
                        if (item.type == "leave_message") {
                            val dataBean = item.objectValue as? Content.DataBean
                            val newData = dataBean?.copy(loadingState = LoadingState.Loading)
                            viewModel.updateFilterItem(index, newData)
                            break
                        }
                    }
                }

            }
        }
        viewModel.errorLiveData.observe(this){
            viewModel.filterList.value?.let { list ->
                for ((index, item) in list.withIndex()) {
                    // Only the first FILTER_MOVIE item gets the Error state.
                    if (item.type == FilterItem.FILTER_MOVIE){
                        val dataBean =  item.objectValue as? Content.DataBean
                        val newData = dataBean?.copy(loadingState = LoadingState.Error)
                        viewModel.updateFilterItem(index, newData)
                        break
                    }
                }
            }
        }
        viewModel.emptyLiveData.observe(this){
            viewModel.filterList.value?.let { list ->
                for ((index, item) in list.withIndex()) {
                    // Only the first FILTER_MOVIE item gets the Empty state.
                    if (item.type == FilterItem.FILTER_MOVIE){
                        val dataBean = item.objectValue as? Content.DataBean
                        val newData = dataBean?.copy(loadingState = LoadingState.Empty)
                        viewModel.updateFilterItem(index, newData)
                        break
                    }
                }
            }
        }

        binding.refreshLayout.setEnableAutoLoadMore(true)
        //筛选
        viewModel.filterSelectLiveData.observe(this){

            filterAdapter.setConditionList(it)
            filterAdapter.showFilters()

        }

        viewModel.loadingState.observe(this){
            // The refresh indicator is finished only when true is emitted.
            if (it){
                binding.refreshLayout.finishRefresh()
            }
        }

        viewModel.hasConditions.observe(this){
            filterAdapter.setHasConditions(it)
        }

        setSafeClickListener({
            SearchActivity.start(requireContext())
        }, binding.llSearch)

        PageStatistics.getInstance().bindPage(this, FilterFragment::class.java.simpleName)
        observeLayoutChanges(binding.adsView, emptyList(), true) { isPrepared, adId ->

        }
    }

    // 定位到等级为7的筛选条件中与value对应的选项
    fun scrollToFilterValue(value: Long) {
        // This may be called before initData. It returns silently if the adapter or its filter
        // RecyclerView is not available yet.
        if (!::filterAdapter.isInitialized) return
        val recyclerView = filterAdapter.getFilterRecyclerOrNull() ?: return
        filterAdapter.let {
            it.showFilters()
            recyclerView.visibility = View.VISIBLE
        }

        // 扁平化处理所有的condition，如果包含匹配的item，那么就进行滑动，否则取消
        val conditionItems = filterAdapter.conditionList
        // Levels are converted with toInt before comparing to 7. Conditions with a null level
        // never match.
        val targetConditionBeans = conditionItems.filter { it.level?.toInt() == 7 }

        targetConditionBeans.forEach { targetConditionBean ->
            // 找到匹配的value在items中的索引
            val index = targetConditionBean.items?.indexOfFirst {
                it.value == value
            } ?: -1

            // 如果找到索引，则进行滚动操作
            if (index != -1) {
                // Every level-7 condition that contains the value scrolls, so when several match,
                // the last one decides the final position.
                filterAdapter.hideParentAdapter?.scrollToOffset(recyclerView, 0, index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let {
            // The timestamp is taken only when the host is a MainActivity.
            viewModel.setTimestamp(it.lastTimestamp)
        }
    }

    override fun onDestroyView() {
        // The ads view is destroyed before super.onDestroyView, while binding can still be used.
        binding.adsView.release()
        super.onDestroyView()
    }

}
