/*
 * Handles taps on rows of the episode download list. In edit mode, a tap or a tap on ll_select
 * toggles that row's selection in the adapter, and the view model then recomputes from the adapter
 * data. Outside edit mode, a downloading-type row (itemType 2) switches between start and stop
 * using the same state rules as the handler's status button. A finished row (itemType 3) opens
 * LocalContentPlayActivity with its entity.
 */
package com.nornelix.daqiandy.ui.episode

import android.content.Intent
import android.view.View
import cache.ProxyCacheUtils
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.hugewaves.vidiwave.R
import logging.LogUtil

/**
 * Handles item and child clicks on the download list of EpisodeDownloadActivity.
 */
class EpisodeDownloadItemListener(
    private val activity: EpisodeDownloadActivity
) : com.chad.library.adapter.base.listener.OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ll_select -> {
                activity.downloadAdapter.updateAllSelect(position)
                // The adapter is toggled first, so changeSelectState receives the list with the
                // new selection already applied.
                activity.viewModel.changeSelectState(position, activity.downloadAdapter.data)
            }
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 是否是多选模式
        val adapter = activity.downloadAdapter
        if (adapter.editState) {
            adapter.updateAllSelect(position)
            activity.viewModel.changeSelectState(position, activity.downloadAdapter.data)
            return
        } else {
            val vm = activity.viewModel
            val items = vm.allItems
            // The position comes from the adapter but is used to index vm.allItems. A position at
            // or past that list's size is ignored.
            if (position >= items.size) {
                return
            }
            val allItems = items[position]
            val viewType = allItems.itemType
            if (viewType == 2) {
                val filmEntity = allItems.filmEntity
                LogUtil.i(
                    "LiveBusConstant.DOWNLOAD_TASK_STOP===filmEntity?.state===${filmEntity?.state}"
                )
                val state = filmEntity?.state
                // Any state other than 2 or 4, including a null entity state, starts a download.
                // Here the state is set to 4 only on the entity in memory.
                if (state != 2 && state != 4) {
                    filmEntity!!
                    vm.launch({
                        vm.startDownload(activity, filmEntity)
                    }, {
                        vm.pauseDownload(activity, filmEntity)
                    }, {})
                    filmEntity.state = 4
                } else {
                    DownloadServiceLauncher.stopTask(activity, filmEntity!!.taskId!!)
                    if (filmEntity.m3U8TaskId != null) {
                        val cacheTasks = ProxyCacheUtils.videoCacheTask
                        // If the m3U8 task is still listed in the proxy cache, the item keeps its
                        // state, and this return also skips the errorState post below.
                        if (cacheTasks != null && cacheTasks.contains(filmEntity.m3U8TaskId)) {
                            return
                        }
                    }
                    filmEntity.state = 3
                    vm.updateDownloadState(
                        activity,
                        3,
                        filmEntity.uid
                    )
                }
                vm.errorState.postValue(items)
            } else if (viewType == 3) {
                // The row position is saved so that the handler's default branch can rebind that
                // row later and reset the position to -1.
                vm.selectedPosition = position
                val item = allItems.filmEntity
                val intent = Intent(activity, LocalContentPlayActivity::class.java)
                intent.putExtra("filmEntity", item)
                activity.startActivity(intent)
            }
        }
    }
}
