package com.nornelix.daqiandy.ui.language.frg

import app.adapter.FilmListAdapter
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FilmLanguageItemBinding2 as FilmLanguageItemBinding
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.vip.WrapGridLayoutManager
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.decoration.GridSpacingDecoration
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import navigation.NavHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.RecyclerUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import app.support2.DeviceInfo

class LanguageFilmListFragment : BaseMvvmFragment<FilmLanguageItemBinding, LanguageViewModel>() {

    private val viewModelLazy by viewModels<LanguageViewModel>()

    var languageId = 0L

    var trackSource: String? = null

    var pageNum = 1

    var tabIndex = 0

    var adapter: FilmListAdapter? = null

    override val viewModel: LanguageViewModel
        get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            languageId = it.getLong("param1")
            tabIndex = it.getInt("param2")
            pageNum = it.getInt("param5")
            trackSource = it.getString("param4")
        }
    }


    override fun initData() {
        // loadData reads these fields, so they must be copied in before it runs.
        with(viewModelLazy) {
            languageId = this@LanguageFilmListFragment.languageId
            viewLifecycleOwner = this@LanguageFilmListFragment.viewLifecycleOwner
            pageNum = this@LanguageFilmListFragment.pageNum
        }

        //布局管理器
        val spanCount = if (DeviceInfo.isTablet(context)) 4 else 3
        binding.recyclerView.layoutManager = WrapGridLayoutManager(requireContext(), spanCount)
        context?.let { context ->
            val space = (context.resources.displayMetrics.density * 14).toInt()
            val topSpace = (context.resources.displayMetrics.density * 10).toInt()
            // The decoration's span count must match the layout manager's (4 on tablets, 3
            // otherwise). At a density of 3.0 the spacing is 42 px and the top spacing is 30 px.
            val spacingDecoration =
                if (DeviceInfo.isTablet(context)) {
                    GridSpacingDecoration(4, space, topSpace)
                } else {
                    GridSpacingDecoration(3, space, topSpace)
                }
            RecyclerUtils.setItemDecoration(binding.recyclerView, spacingDecoration)
        }
        //适配器
        adapter = FilmListAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.layout_empty_view, null, false)
        adapter!!.setEmptyView(emptyView)
        val itemClickListener = object : LoadMoreListener, ItemClickListener {
            override fun onLoadMore(refreshLayout: ContentLayoutHolder) {
                activity?.let {
                    viewModelLazy.apply {
                        // Advances to the next page before loading. LanguageViewModel decrements
                        // it again if the load fails.
                        pageSize++
                        loadData(it)
                    }
                }
            }

            override fun onItemClick(cAdapter: RecyclerAdapter<*, *>, view: View, position: Int) {
                val data = adapter!!.data[position] as FilmLanguageItem
                val movieType = data.movieType
                // movieType 4 opens the short-video screen. All other types, including null, open
                // the detail page.
                if (movieType != null && movieType == 4) { //短剧
                    NavHelper.openShortVideo(context, data.id)
                } else {
                    FilmDetailNavigator.startVideoActivity(
                        context,
                        data.id,
                        inputType = "470_$languageId"
                    )
                }
                EventTracker.logGroupMainEvent(
                    3,
                    0,
                    trackSource
                )
            }
        }
        CoreUtils.setThrottledLongClick(adapter!!, itemClickListener)
        //下拉加载更多
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener(itemClickListener)
        binding.refreshLayout.setEnableAutoLoadMore(true)

        with(viewModelLazy) {
            firstPageData.observe(this@LanguageFilmListFragment) {
                if (this@LanguageFilmListFragment.tabIndex != 1) {
                    // firstPageData is posted only with a non-empty list, so at least one item
                    // exists to drop. The first item is kept only when tabIndex is 1.
                    it.removeAt(0)
                }

                adapter?.setList(it)
            }
            tagsData.observe(this@LanguageFilmListFragment) { hasMore ->
                if (hasMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.setNoMoreData(
                    false
                )
            }
            latestPageData.observe(this@LanguageFilmListFragment) {
                val oldSize = adapter?.data?.size
                adapter?.data?.addAll(it)

                if (oldSize != null) {
                    // Only the appended range is notified. For example, 11 old items plus 12 new
                    // ones inserts positions 11 to 22.
                    adapter?.notifyItemRangeInserted(oldSize, it.size)
                }
            }
            trailerData.observe(this@LanguageFilmListFragment) { map ->
                if (map.containsKey("STATE_REFRESH")) {
                    if (map["STATE_REFRESH"] == true) {
                        binding.refreshLayout.finishRefresh(true)
                    } else {
                        binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else if (map["STATE_MORE"] == true) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            // loadData builds orderType from tabIndex, so it must be set before the first load.
            this.tabIndex = this@LanguageFilmListFragment.tabIndex
        }
    }

    override fun onResume() {
        super.onResume()
        // This retries on every resume until a load has succeeded once.
        if (!viewModelLazy.loaded) {
            activity?.let { viewModelLazy.loadData(it) }
        }
    }
}
