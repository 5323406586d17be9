/*
 * Shows one category's live TV channels in a pull-to-refresh, load-more list, or a blocked view in
 * its place. onCreate reads the category, the selected channel and a hidden flag from the
 * arguments. initData then builds the adapter, hands the view lifecycle owner and category to
 * LiveTvDetailViewModel, and starts the first page load. It also wires one LiveTvListener per
 * gesture and one LiveTvDetailObserver per LiveData, so results flow back from the view model into
 * the adapter and refresh layout.
 */
package com.nornelix.daqiandy.ui.livetvdetail.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChannelAdapter
import app.binding.FragmentFullScreenSelectChannelBinding
import app.decoration.ColorDividerDecoration
import app.common.CoreUtils
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.Channel
import com.hugewaves.vidiwave.R
import androidx.core.content.ContextCompat

class LiveTvDetailFragment :
    BaseMvvmFragment<FragmentFullScreenSelectChannelBinding, LiveTvDetailViewModel>() {

    var categoryId: Long = 0
    var selectedChannelId: Long = 0
    var privacyHidden: Boolean = false
    override val viewModel: LiveTvDetailViewModel by viewModels()
    /**
     * This is lateinit and assigned in initData; LiveTvListener and LiveTvDetailObserver both read
     * it, so neither may run before initData.
     */
    lateinit var liveTvAdapter: ChannelAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or a key is absent, the defaults stay: getLong gives 0 and
        // getBoolean gives false.
        arguments?.let {
            categoryId = it.getLong(ARG_PARAM1)
            selectedChannelId = it.getLong(ARG_PARAM3)
            privacyHidden = it.getBoolean(ARG_PARAM2)
        }
    }

    override fun initData() {
        // The list is swapped for the forbidden view only when the lock status is 2 and this
        // fragment was flagged hidden. The channel load below still runs in both cases.
        if (User.getUserPrivacyLockStatus() == 2 && privacyHidden) {
            binding.refreshLayout.visibility = View.GONE
            binding.tvForbiddenView.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.tvForbiddenView.visibility = View.GONE
        }
        val items = ArrayList<Channel>()
        // playingId lets the adapter mark the already selected channel. The list starts empty and
        // is filled once refreshChannelsLiveData reaches the kind 2 observer.
        liveTvAdapter = ChannelAdapter(R.layout.rlv_live_tv_select_channel_item, items).apply {
            playingId = selectedChannelId
        }

        binding.rlvNews.adapter = liveTvAdapter
        val emptyView =
            LayoutInflater.from(this.requireContext()).inflate(R.layout.layout_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_content).text =
            getString(R.string.history_empty)
        liveTvAdapter.setEmptyView(emptyView)

        binding.rlvNews.layoutManager = LinearLayoutManager(this.requireContext())
        val owner = viewLifecycleOwner
        val context = requireContext()
        // The view model's launch needs this owner. Its lateinit field must be set before
        // loadChannels, or the access throws UninitializedPropertyAccessException.
        viewModel.mViewLifecycleOwner = owner
        viewModel.categoryId = categoryId
        viewModel.loadChannels(categoryId, context)

        val decoration = ColorDividerDecoration(
            ContextCompat.getColor(requireContext(), R.color.transparent),
            (requireActivity().resources.displayMetrics.density * 8).toInt(),
            null
        )
        binding.rlvNews.addItemDecoration(decoration)
        binding.refreshLayout.setOnRefreshListener(LiveTvListener(this))
        binding.refreshLayout.setOnLoadMoreListener(LiveTvListener(this))
        CoreUtils.setThrottledItemClick(liveTvAdapter, LiveTvListener(this))

        // The kind code picks the branch in LiveTvDetailObserver: 0 finishes a refresh or
        // load-more, 1 toggles no-more-data, 2 replaces the list and 3 appends to it.
        viewModel.stateLiveData.observe(owner) { LiveTvDetailObserver(0, this)(it) }

        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.noMoreDataLiveData.observe(owner) { LiveTvDetailObserver(1, this)(it) }
        viewModel.refreshChannelsLiveData.observe(owner) { LiveTvDetailObserver(2, this)(it) }
        viewModel.loadMoreChannelsLiveData.observe(owner) { LiveTvDetailObserver(3, this)(it) }
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
    }
}
