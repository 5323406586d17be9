/*
 * Builds the history screen. initData sets up the multi-type adapter and its empty view, starts
 * the first load, and wires the view model's LiveData and the title bar and bottom buttons to
 * HistoryActionHandler instances, each built with its own action number. Row taps, in-row taps,
 * pull-to-refresh and load-more go to HistoryItemListener instances. Every handler and listener
 * reads historyAdapter through the activity, so none may run before initData assigns it.
 */
package com.nornelix.daqiandy.ui.history

import app.adapter.MultipleHistoryAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HistoryBinding
import com.nornelix.base.base.BaseMvvmActivity
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import app.common.setThrottledClick
import app.common.CoreUtils

class HistoryActivity : BaseMvvmActivity<HistoryBinding, HistoryViewModel>() {

    /**
     * Assigned in initData. HistoryActionHandler and HistoryItemListener both reach the list
     * through this field.
     */
    lateinit var historyAdapter: MultipleHistoryAdapter

    private val historyViewModel: HistoryViewModel by viewModels()

    /**
     * Exposes the activity-scoped instance from viewModels() under the base class's viewModel
     * property, and the handlers reach it through this property.
     */
    override val viewModel: HistoryViewModel get() = historyViewModel

    override fun initData() {
        with(binding) {
            titleBar.tvTitle.text = getString(R.string.history_title)
            // The shared title bar shows its clear button only here.
            titleBar.llClear.visibility = View.VISIBLE
            // Item type 0 uses the film layout, 2 the episode layout and 1 the episode description
            // layout, and each row's item type picks among them.
            val historyAdapter = MultipleHistoryAdapter(0, ArrayList())
            historyAdapter.addItemType(
                0,
                R.layout.rlv_watch_history_film_item
            )
            historyAdapter.addItemType(
                2,
                R.layout.rlv_watch_history_episode_item
            )
            historyAdapter.addItemType(
                1,
                R.layout.rlv_watch_history_episode_des_item
            )
            // Taps on ll_select inside a row go to onItemChildClick, which toggles that row's
            // selection.
            historyAdapter.addChildClickViewIds(R.id.ll_select)
            this@HistoryActivity.historyAdapter = historyAdapter
            rlvHistory.adapter = historyAdapter
            rlvHistory.layoutManager = LinearLayoutManager(this@HistoryActivity)
            // Inflated with a null parent and shown by the adapter while its list is empty.
            val view = LayoutInflater.from(this@HistoryActivity)
                .inflate(R.layout.layout_empty, null, false)
            view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.history_empty)
            historyAdapter.setEmptyView(view)
            // Refresh and load-more each get their own HistoryItemListener, which sets page and
            // isRefresh on the view model before calling loadHistory.
            refreshLayout.setOnRefreshListener(
                HistoryItemListener(this@HistoryActivity)
            )
            refreshLayout.setOnLoadMoreListener(
                HistoryItemListener(this@HistoryActivity)
            )

            // The observers are attached after this call. LiveData delivers its latest value to an
            // observer once that observer becomes active, so a result posted in between still
            // arrives.
            viewModel.loadHistory()
            // Numbers 4 to 10 pick the HistoryActionHandler branch that handles each LiveData's
            // value.
            viewModel.stateLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 4)::invoke
            )
            viewModel.appendLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 5)::invoke
            )
            viewModel.historyItemsLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 6)::invoke
            )

            viewModel.hasItemsLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 7)::invoke
            )

            binding.refreshLayout.setEnableAutoLoadMore(true)

            viewModel.hasMoreLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 8)::invoke
            )
            viewModel.selectAllLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 9)::invoke
            )
            viewModel.pendingLiveData.observe(
                this@HistoryActivity, HistoryActionHandler(this@HistoryActivity, 10)::invoke
            )
            // Action 11 has no branch of its own, so the back button finishes the activity.
            titleBar.llBack.installSafeClick(
                HistoryActionHandler(this@HistoryActivity, 11)
            )

            //条目内子按钮的点击事件
            historyAdapter.addChildClickViewIds(R.id.ll_delete)
            // Row taps and in-row taps are registered on the adapter with a HistoryItemListener.
            CoreUtils.setThrottledItemClick(
                historyAdapter, HistoryItemListener(this@HistoryActivity)
            )
            historyAdapter.setThrottledClick(
                HistoryItemListener(this@HistoryActivity)
            )

            //分别是 编辑历史记录，弹窗提示删除，删除选中的历史记录，全选功能
            titleBar.llChange.installSafeClick(HistoryActionHandler(this@HistoryActivity, 0))
            titleBar.llClear.installSafeClick(HistoryActionHandler(this@HistoryActivity, 1))
            tvDelete.installSafeClick(HistoryActionHandler(this@HistoryActivity, 2))
            // Select-all runs branch 3, which selects every row, or clears them all when every row
            // is already selected.
            llSelectClick.installSafeClick(HistoryActionHandler(this@HistoryActivity, 3))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
