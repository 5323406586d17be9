/*
 * Shows more shorts to watch, without the film whose id arrives in the "film_id" extra. It
 * connects the view model's LiveData and the close button to ShortPlayMoreEventHandler objects;
 * each handler's event type decides what it does. Refresh and load-more gestures go to
 * ShortPlayMoreListener, which sets the paging state in the view model before loading. The first
 * page is requested once everything is connected.
 */
package com.nornelix.daqiandy.ui.shortplaymore

import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.hugewaves.vidiwave.R
import app.binding.ActivityShortPlayMoreBinding
import app.common.setThrottledLongClick

class ShortPlayMoreActivity :
    BaseMvvmActivity<ActivityShortPlayMoreBinding, ShortPlayMoreViewModel>() {

    override val viewModel: ShortPlayMoreViewModel by viewModels()

    var adapter: MultiItemAdapter? = null

    /**
     * 初始化数据
     */
    override fun initData() {
        // If the extra is missing this is -1, and the loader then only drops rows whose redirectId
        // is "-1".
        viewModel.lastId = intent.getLongExtra("film_id", -1)
        // The adapter starts empty. moreLiveData replaces its contents and refreshLiveData appends
        // to them.
        adapter = MultiItemAdapter (R.layout.rlv_short_play_more_item,ArrayList(), 26)
        binding.shortsList.adapter = adapter
        binding.shortsList.setLayoutManager(LinearLayoutManager(this))
        // Event type 4 finishes the activity.
        installSafeClick(ShortPlayMoreEventHandler(this, 4), binding.closeLayout)
        adapter?.setThrottledLongClick(ShortPlayMoreListener(this))


        // Type 0 is not a named case in the handler, so it falls to the branch that reads the
        // STATE_REFRESH / STATE_MORE map.
        viewModel.pageLiveData.observe(this, FunctionObserver(ShortPlayMoreEventHandler(this, 0), 2))
        viewModel.moreLiveData.observe(this, FunctionObserver(ShortPlayMoreEventHandler(this, 1), 2))
        viewModel.refreshLiveData.observe(this, FunctionObserver(ShortPlayMoreEventHandler(this, 2), 2))

        binding.refreshLayout.setEnableAutoLoadMore(true)
        // Type 3 turns the no-more-data footer on or off from the Boolean the loader posts.
        viewModel.toastLiveData.observe(this, FunctionObserver(ShortPlayMoreEventHandler(this, 3), 2))
        binding.refreshLayout.setOnRefreshListener(ShortPlayMoreListener(this))
        binding.refreshLayout.setOnLoadMoreListener(ShortPlayMoreListener(this))
        viewModel.loadPlayList()

        EventTracker.logShortShowEvent(10, null)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
