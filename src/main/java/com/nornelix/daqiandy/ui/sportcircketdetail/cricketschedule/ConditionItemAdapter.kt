/*
 * Listens on the schedule fragment's match list: a pull-down refresh reloads through the
 * fragment's view model, and a tapped row opens CricketContentActivity for that match.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import android.view.View
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as ContentLayoutHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as ActivityCallback
import android.content.Intent
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity

/**
 * 比赛列表的下拉刷新与条目点击监听
 */
class ConditionItemAdapter(
    private val fragment: CricketScheduleFragment
) :  ItemClickListener, ActivityCallback {

    override fun onRefresh(refreshLayout: ContentLayoutHolder) {
        fragment.viewModel.refresh(fragment.viewLifecycleOwner, false)
    }

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        // Assumes the adapter holds CricketHotMatchBean rows; any other element type throws
        // ClassCastException here.
        val item = adapter.data[position] as CricketHotMatchBean
        // The detail screen gets the match id under the "match_id" extra.
        fragment.startActivity(Intent(fragment.requireContext(), CricketContentActivity::class.java).putExtra("match_id", item.id))
    }
}
