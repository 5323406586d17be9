/*
 * Routes taps on download rows and on their child views. In edit mode, both a row tap and a tap on
 * its detail area toggle that row's selection and report the change, with the adapter data, to the
 * view model. Otherwise the detail area opens details and a row tap is delegated to the view
 * model. A tap on the ranking child opens the ranking screen. Each handler reaches the adapter and
 * view model through the activity.
 */
package com.nornelix.daqiandy.ui.downloadcache

import app.analytics.EventTracker
import android.content.Intent
import android.view.View
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class DownloadItemClickListener(private val activity: DownloadCacheActivity): OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id){
            // The select box toggles selection whether or not edit mode is on.
            R.id.ll_select -> {
                activity.downloadAdapter.toggleItemSelect(position)
                activity.viewModel.onItemSelectChanged(position, activity.downloadAdapter.data)
            }
            // The detail area acts as a selection toggle in edit mode and opens details otherwise.
            R.id.llDetailInfo -> {
                if (activity.downloadAdapter.isEditMode) {
                    activity.downloadAdapter.toggleItemSelect(position)
                    activity.viewModel.onItemSelectChanged(position, activity.downloadAdapter.data)
                } else {
                    EventTracker.logDownloadMainEvent(1)
                    activity.viewModel.onItemDetailClick(activity, activity.downloadAdapter.data, position)
                }
            }

            R.id.view_download_ranking1 -> {
                EventTracker.logDownloadMainEvent(7)
                val intent = Intent(activity, FilmRankNewActivity::class.java)
                intent.putExtra("rankId", -1L)
                intent.putExtra("movie_type", 2)
                intent.putExtra("rank_type", 2)
                activity.startActivity(intent)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast happens only when the position is in range. A row whose film entity has uid -10
        // ignores taps entirely, while rows without a film entity fall through to the normal
        // handling.
        if (adapter.data.size > position) {
            val item = adapter.data[position] as MultipleDownloadItem
            item.filmEntity?.let {
                if (it.uid == -10L){
                    return
                }
            }
        }
        // Edit mode toggles the row; otherwise the position goes to the view model.
        if (activity.downloadAdapter.isEditMode) {
            activity.downloadAdapter.toggleItemSelect(position)
            activity.viewModel.onItemSelectChanged(position, activity.downloadAdapter.data)
        } else {
            activity.viewModel.onItemClick(position, activity)
        }
    }
}
