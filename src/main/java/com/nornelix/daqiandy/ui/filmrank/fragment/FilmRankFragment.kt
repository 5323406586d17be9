/*
 * Shows a ranked film list in a pull-to-refresh RecyclerView. Sort type, category id and sort
 * order are read from the fragment arguments in onCreate, copied onto the adapter and passed to
 * every list load. initData wires up the adapter, the click and refresh handler, and two LiveData
 * observers: one fills the list and the other stops the refresh animation.
 */
package com.nornelix.daqiandy.ui.filmrank.fragment

import app.adapter.FilmRankAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.ui.filmrank.FilmRankViewModel
import com.hugewaves.vidiwave.R
import app.binding.FilmRankBinding
import app.common.CoreUtils.Companion as FastUtils

class FilmRankFragment :
    BaseMvvmFragment<FilmRankBinding, FilmRankViewModel>() {
    var sortType = 1
    var categoryId : Long = 0
    var sortOrder = 1
    lateinit var filmRankAdapter: FilmRankAdapter
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        if (arguments != null) {
            // A missing argument keeps its default (sort type 1, category 0, sort order 1), and
            // the same defaults stay when there are no arguments at all.
            sortType = arguments.getInt("param1", 1)
            categoryId = arguments.getLong("param2", 0L)
            sortOrder = arguments.getInt("param3", 1)
        }
    }



    override fun initData() {

        val rankAdapter = FilmRankAdapter(
            R.layout.rlv_flim_rank_new_item,
            ArrayList()
        )
        rankAdapter.categoryType = 1
        rankAdapter.sectionType = 3
        filmRankAdapter = rankAdapter

        val adapter = filmRankAdapter

        // The adapter ends up with the sort order as categoryType and the sort type as
        // sectionType, overriding the values set just above.
        adapter.categoryType = sortOrder
        adapter.sectionType = sortType
        adapter.playSourceId = categoryId

        val rv = binding.rlvRank
        rv.setAdapter(filmRankAdapter)
        rv.setLayoutManager( LinearLayoutManager(requireContext()))

        val empty = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty, null, false)
        val tvContent = empty.findViewById<TextView>(R.id.tv_content)
        tvContent.setText(getString(R.string.history_empty))
        filmRankAdapter.setEmptyView(empty)

        viewModel.loadFilmList(getViewLifecycleOwner(), categoryId, sortType, sortOrder)

        // Clicks and refresh use two separate handler instances; each holds only the fragment
        // reference, so they behave the same.
        FastUtils.setThrottledLongClick(filmRankAdapter,
            FilmRankClickHandler(this))
        val refreshListener = FilmRankClickHandler(this)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        // Load-more is turned off, so the list changes only on the first load and on
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)

        // These observers are registered after the first load is requested; LiveData hands a new
        // observer its latest value, so an early result still reaches the adapter.
        viewModel.loadCompleteLiveData.observe(
            getViewLifecycleOwner()
        ) {
            binding.refreshLayout.finishRefresh(true)
        }
        viewModel.filmListLiveData.observe(
            getViewLifecycleOwner()
        ) { data ->
            filmRankAdapter.setList(data)
        }
    }

    override val viewModel: FilmRankViewModel by viewModels()
}
