/*
 * Handles four event sources for DownloadCacheActivity with one Observer class, chosen by the type
 * passed in: 0 for download-stop events, 1 for full lists, 2 for diff lists and anything else for
 * single film entities. Every branch reads or writes the activity's shared fields and adapter.
 */
package com.nornelix.daqiandy.ui.downloadcache

import app.analytics.ModeEvent
import androidx.lifecycle.Observer
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.room.entity.FilmEntity
import app.dispatch.DispatchRunnable2 as DiffCommitCallback
import app.logging2.AppHelper

class DownloadCacheObserver(private val activity: DownloadCacheActivity, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                value as ModeEvent
                AppHelper.logInfoDirect("LiveBusConstant.DOWNLOAD_TASK_STOP")
                // Marks a pending reload only while the activity is paused. The stop itself is
                // always reported, with the current adapter data.
                if (activity.isPaused) {
                    activity.viewModel.requestingFlag.set(true)
                }
                activity.viewModel.onDownloadStopped(activity.downloadAdapter.data)
            }

            1 -> {
                val items = value as MutableList<MultipleDownloadItem>
                // Set before the diff is submitted, so later type-2 and type-3 events skip their
                // work.
                activity.listLoaded.set(true)
                activity.downloadAdapter.setDiffNewData(
                    items,
                    DiffCommitCallback(activity,27)
                )
            }

            2 -> {
                value as MutableList<MultipleDownloadItem>
                // Until a full list has loaded, a diff event only redraws the existing rows with
                // payload 0; the received list itself is not used.
                if (!activity.listLoaded.get()) {
                    activity.downloadAdapter.notifyItemRangeChanged(
                        0,
                        activity.downloadAdapter.itemCount,
                        0
                    )
                }
            }

            else -> {
                val item = value as FilmEntity
                // Film changes go to the view model only while no full list has loaded.
                if (!activity.listLoaded.get()) {
                    activity.viewModel.onDownloadTaskChanged(activity, item)
                }
            }
        }
    }
}
