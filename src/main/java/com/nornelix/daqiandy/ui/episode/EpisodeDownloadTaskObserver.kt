/*
 * Reacts to download task events for the episode screen, with one branch chosen by observerType. A
 * task update is merged into vm.allItems only when it belongs to the current moveId and
 * startingFlag is clear, which is the case while no delete is running. The merged list is then
 * pushed to downloadingState. Any other observer type resumes waiting tasks for the adapter's
 * current items through vm.launch.
 */
package com.nornelix.daqiandy.ui.episode

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.room.entity.FilmEntity
import logging.LogUtil
import app.analytics.ModeEvent

/**
 * Observes download task events for EpisodeDownloadActivity; observerType selects the handled event.
 */
class EpisodeDownloadTaskObserver(
    private val activity: EpisodeDownloadActivity,
    private val observerType: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (observerType) {
            TYPE_DOWNLOAD_TASK -> {
                val filmEntity = data as FilmEntity?
                LogUtil.d("LiveBusConstant.DOWNLOAD_TASK")
                val vm = activity.viewModel
                val items = vm.allItems
                val movieId = filmEntity!!.movieParentId
                // startingFlag is set by the handler's delete branch, so updates that arrive
                // during a delete are dropped.
                if (movieId == vm.moveId && !vm.startingFlag.get()) {
                    for (t in items) {
                        // This check runs inside the loop, so an entity of type 2 leaves on the
                        // first item without updating anything. If items is empty, the check never
                        // runs and downloadingState is still set.
                        if (filmEntity.type == 2) {
                            return
                        }
                        val body = t.filmEntity
                        if (body != null && body.uid == filmEntity.uid) {
                            if (filmEntity.state == 0) {
                                // State 0 changes the row to itemType 3, which the item listener
                                // opens in the player. State 1 shows the failure toast, and state
                                // 3 shows the pause toast.
                                t.itemType = 3
                            } else if (filmEntity.state == 1) {
                                vm.toastStr.postValue(activity.getString(com.hugewaves.vidiwave.R.string.download_faild))
                            } else if (filmEntity.state == 3) {
                                vm.toastStr.postValue(activity.getString(com.hugewaves.vidiwave.R.string.download_pause))
                            }
                            t.filmEntity = filmEntity
                        }
                    }
                    vm.downloadingState.value = items
                    val isAll = items.all {
                        it.filmEntity?.state == 0
                    }
                    // When every item is in state 0, or the list is empty, deleteState is posted
                    // as 0, which the handler turns into a hidden llDetailInfo.
                    if (isAll) {
                        vm.deleteState.postValue(0)
                    }
                }
            }
            else -> {
                val event = data as ModeEvent?
                LogUtil.i("LiveBusConstant.DOWNLOAD_TASK_STOP")
                val vm = activity.viewModel
                val adapter = activity.downloadAdapter
                val items = adapter.data
                vm.launch({
                    vm.resumeWaitingTasks(activity, items)
                }, {
                }, {}, false, false)
            }
        }
    }

    companion object {
        private const val TYPE_DOWNLOAD_TASK = 0
    }
}
