/*
 * Runs the filter page by handing a FilterViewModel's LiveData streams, the refresh layout, list
 * scrolling and the tag layout to handler objects. It also sends submitted search queries to the
 * view model. initData builds one layout manager and the adapter, then registers each observer
 * with this fragment as lifecycle owner. Most observers wrap a FilterUiHandler made from this
 * fragment and an integer code, and several streams share a code. scrollToFilterValue reads the
 * adapter's condition list to scroll the level-7 condition row to a given value.
 */
package com.nornelix.daqiandy.ui.filter

import app.adapter.FilterConditionAdapter as FilterAdapter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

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

import com.ethanhua.skeleton.SkeletonScreen

import app.callback2.CallbackAdapter
import app.callbacks.DelegatingCallbacks
import com.nornelix.daqiandy.ui.setting.FunctionObserver

import app.analytics.EventTracker

import app.support2.DeviceInfo
import app.support2.LiveEventBus2 as EventLiveDataHolder

class FilterFragment : BaseMvvmFragment<FragmentFilterBinding, FilterViewModel>(), SearchQueryListener {


    /**
     * Resolved lazily; the viewModel override reads its value, so the view model is created on
     * first access.
     */
    private val viewModelDelegate = viewModels<FilterViewModel>()
    var filterHelper: SkeletonScreen? = null
    /**
     * Set only in initData; scrollToFilterValue checks isInitialized and returns early when it is
     * not yet set.
     */
    lateinit var filterAdapter: FilterAdapter

    var lastIndex = 0


    /**
     * Forwards the three query strings unchanged to requestFilm.
     */
    override fun onSubmit(movie: String, country: String, language: String) {
        viewModel.requestFilm(movie, country, language)

    }

    override val viewModel: FilterViewModel get() = viewModelDelegate.value


    override fun onResume() {
        super.onResume()
        // Each resume clears the search state and loads the interstitial again.
        viewModel.resetSearch()
        viewModel.loadInterstitialAd()
        // Hides the ad banner when VIP status is valid.
        if (VipManager.lazyHolder.value.isVipValid()) {
            binding.adsView.visibility = View.GONE
        }
        EventTracker.logFindEvent(5)
    }

    override fun initData() {
        // Tablets request 40 items per page and phones 30, and this is set before setupFilter
        // runs.
        if (DeviceInfo.isTablet(context)) {
            viewModel.setPageSize(40)
        } else {
            viewModel.setPageSize(30)
        }

        viewModel.setupFilter(requireContext())
        activity?.let{
            AdUtils.preloadAds(it, "find_mainpage_ads")
        }
        // The same layout manager is shared by the recycler view, the scroll listener and both tag
        // listeners, so they all read one scroll state.
        val layoutManager = WrapContentLinearLayoutManager(context)
        filterAdapter = FilterAdapter(ArrayList(), CallbackAdapter(this, 0), DelegatingCallbacks(this, 0), FilterTagListener(layoutManager, this), this)
        binding.rlvFilter.adapter = filterAdapter
        binding.rlvFilter.layoutManager = layoutManager
        // cachedRows and select share handler code 5, refresh and error share 6, and rawLiveData
        // and selectedIdEvent share 2.
        viewModel.cachedRowsLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 5), 0))
        viewModel.selectLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 5), 0))
        viewModel.refreshLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 6), 0))
        viewModel.loadMoreLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 8), 0))
        viewModel.conditionListLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 7), 0))
        viewModel.rawLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 2), 0))
        viewModel.selectedIdEvent.observe(this, FunctionObserver(FilterUiHandler(this, 2), 0))


        // Refresh and load more each get their own FilterRefreshListener instance.
        binding.refreshLayout.setOnRefreshListener(FilterRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(FilterRefreshListener(this))

        binding.rlvFilter.addOnScrollListener(FilterScrollListener(this, layoutManager))

        binding.tagLayout.setOnTagChangeListener(FilterTagListener(layoutManager, this))

        // This starts as null, so the first event always refreshes the page. After that, only a
        // changed rating refreshes it.
        var lastPrivacyRating: Int? = null
        LiveEventBus.get<Any>("parental_controls").observe(this) {
            val rating = User.getUserPrivacyRating()
            if (lastPrivacyRating != rating) {
                lastPrivacyRating = rating
                binding.refreshLayout.autoRefresh()
            }
        }

        // Language change, login success and leaving safe mode all go to handler code 13.
        LiveEventBus.get<Any>("preference_language_change").observe(this, FunctionObserver(FilterUiHandler(this, 13), 0))

        EventLiveDataHolder.get("login_success").observe(this, FunctionObserver(FilterUiHandler(this, 13), 0))

        EventLiveDataHolder.get("exit_safe_mode").observe(this, FunctionObserver(FilterUiHandler(this, 13), 0))

        // A new search scrolls the list back to the first row.
        viewModel.searchEvent.observe(this) {
            binding.rlvFilter.layoutManager?.scrollToPosition(0)
        }
        viewModel.reloadEvent.observe(this, FunctionObserver(FilterUiHandler(this, 3), 0))
        viewModel.messageLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 4), 0))
        viewModel.errorLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 6), 0))
        viewModel.emptyLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 1), 0))

        binding.refreshLayout.setEnableAutoLoadMore(true)
        //筛选
        viewModel.filterSelectLiveData.observe(this, FunctionObserver(FilterUiHandler(this, 9), 0))
        viewModel.loadingState.observe(this, FunctionObserver(FilterUiHandler(this, 10), 0))
        viewModel.hasConditions.observe(this, FunctionObserver(FilterUiHandler(this, 11), 0))
        // The safe click passes the clicked view to a handler with code 0.
        binding.llSearch.setSafeClickListener { FilterUiHandler(this, 0).invoke(it) }

        observeLayoutChanges(binding.adsView, emptyList(), true) { isPrepared, adId ->

        }
    }

    /** Shows the find page's interstitial once the page is resumed (see FindAdSuspendLambda). */
    suspend fun showFindAd() = FindAdSuspendLambda(this).invoke(lifecycleScope)

    // 定位到等级为7的筛选条件中与value对应的选项
    fun scrollToFilterValue(value: Long) {
        if (!::filterAdapter.isInitialized) return
        val recyclerView = filterAdapter.getFilterRlv() ?: return
        filterAdapter.let {
            // The filter panel is made visible before scrolling to the matching item.
            it.filterHidden = false
            recyclerView.visibility = View.VISIBLE
        }

        // 扁平化处理所有的condition，如果包含匹配的item，那么就进行滑动，否则取消
        val conditionItems = filterAdapter.mConditionList
        // Levels are compared after toInt, so null levels drop out.
        val targetConditionBeans = conditionItems.filter { it.level?.toInt() == 7 }

        targetConditionBeans.forEach { targetConditionBean ->
            // 找到匹配的value在items中的索引
            val index = targetConditionBean.items?.indexOfFirst {
                it.value == value
            } ?: -1

            // 如果找到索引，则进行滚动操作
            if (index != -1) {
                // Each level-7 condition holding the value triggers its own scroll call, in list
                // order.
                filterAdapter.mSearchConditionHideParentAdapter?.scrollToOffset(recyclerView, 0, index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let {
            // Only a MainActivity host passes a timestamp, with -1 when its lastTimestamp is null.
            viewModel.setTimestamp(it.lastTimestamp ?: -1L)
        }
    }

    override fun onDestroyView() {
        // The ad view is released before super, while the binding is still reachable.
        binding.adsView.release()
        super.onDestroyView()
    }

}
