/*
 * Routes one kind of event on the episode download screen. Each instance is bound to one
 * actionType, and invoke casts the untyped data to the type that branch expects before it works on
 * activity.viewModel, activity.downloadAdapter and activity.binding. LiveData branches turn item
 * lists, the select-all flag, the total size, the edit state and the delete state into adapter
 * refreshes, labels and visibility. Click branches change view-model state, start or stop
 * downloads and post new values back to view-model LiveData. Deleting works with the task observer
 * through vm.startingFlag, and the start/stop label and imgStart selection are kept in step
 * between the status-button and delete-state branches.
 */
package com.nornelix.daqiandy.ui.episode

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.support2.LiveEventBus2
import cache.ProxyCacheUtils
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.DownloadDialogFragment
import dialog.showDialog
import format.NumberFormatter
import logging.LogUtil
import app.analytics.EventTracker

/**
 * Handles clicks and LiveData updates of EpisodeDownloadActivity; actionType selects the handled event.
 *
 * @param activity The EpisodeDownloadActivity instance
 * @param actionType The type of action to handle
 */
class EpisodeDownloadActionHandler(
    private val activity: EpisodeDownloadActivity,
    private val actionType: Int
) : Function1<Any?, Unit> {

    /**
     * Counts the delete blocks this handler instance has launched that have not finished yet. Only
     * when the last one finishes does the count reach zero and startingFlag get cleared, so a new
     * delete that starts while older ones are running keeps the flag set.
     */
    private val pendingDeletes = java.util.concurrent.atomic.AtomicInteger(0)

    override fun invoke(data: Any?) {
        when (actionType) {
            TYPE_FILM_ENTITY_SELECTED -> {
                val filmEntity = data as FilmEntity?
                val dialog = DownloadDialogFragment()
                // The dialog is stored on the activity before it is shown, so other activity code
                // can reach this same instance.
                activity.downloadDialog = dialog
                dialog.showDialog(activity.supportFragmentManager, "DownloadPremiumFragment")
            }
            TYPE_FILMS_UPDATE -> {
                val items = data as MutableList<MultipleDownloadItem>?
                activity.downloadAdapter.setDiffNewData(items, null)
            }
            TYPE_FILMS_UPDATE_1 -> {
                val items = data as List<MultipleDownloadItem>?
                activity.downloadAdapter.notifyItemRangeChanged(0, activity.downloadAdapter.itemCount, 0)
            }
            TYPE_FILMS_SELECTED_UPDATE -> {
                val items = data as List<MultipleDownloadItem>?
                val adapter = activity.downloadAdapter
                // setList replaces the adapter's data outright, with no diffing.
                adapter.setList(items)
            }
            TYPE_ONLY_MOVIE_CLEAR -> {
                val isOnly = data as Boolean
                // A false value does nothing. A true value broadcasts the current moveId on
                // download_local_clear and then closes the screen.
                if (!isOnly) return
                LiveEventBus2.instance.with("download_local_clear").postValue(activity.viewModel.moveId)
                activity.finish()
            }
            TYPE_SELECT_ALL_STATE -> {
                val isAllSelected = data as Boolean
                activity.binding.imgSelect.isSelected = isAllSelected
            }
            TYPE_SELECTED_FILMS -> {
                val items = data as List<MultipleDownloadItem>?
                activity.downloadAdapter.notifyItemRangeChanged(0, activity.downloadAdapter.data.size, 0)
            }
            TYPE_TOTAL_SIZE_UPDATE -> {
                val total = data as Long?
                if (total == 0L) {
                    activity.binding.tvDelete.text = activity.getString(com.hugewaves.vidiwave.R.string.download_btn_delete)
                } else {
                    val format = activity.getString(com.hugewaves.vidiwave.R.string.download_btn_delete_size)
                    activity.binding.tvDelete.text = String.format(format, NumberFormatter.formatSize(total!!))
                }
                activity.binding.tvDelete.isClickable = true
            }
            TYPE_CLEAR_BUTTON_CLICK -> {
                val clearButton = data as LinearLayout
                val currentState = activity.viewModel.isDeleteOnly
                // Flips isDeleteOnly. It needs a non-null current value, because of the !! unwrap.
                currentState.value = !currentState.value!!
            }
            TYPE_DELETE_ITEMS -> {
                val view = data as TextView
                // Event code 4 is logged for each press, even when no item is selected.
                EventTracker.logDownloadMainEvent(4)
                val vm = activity.viewModel
                val adapter = activity.downloadAdapter
                // Walking from the last index down keeps removeAt(i) from shifting entries not yet
                // visited. Indices of adapter.data are used on vm.allItems, so the two lists are
                // expected to line up position by position.
                for (i in adapter.data.indices.reversed()) {
                    if (adapter.data[i].selectState) {
                        val allItems = vm.allItems
                        val item = allItems[i]
                        // startingFlag stays set until every launched delete block finishes. While it is set,
                        // the task observer ignores DOWNLOAD_TASK events, so progress updates do
                        // not rewrite the list mid-delete.
                        pendingDeletes.incrementAndGet()
                        // The flag is set before launch, so an event that arrives while the block
                        // is still running is already ignored.
                        vm.startingFlag.set(true)
                        vm.launch({ vm.deleteDownload(activity, item) }, { }, {
                            // The third block runs when a delete ends. Whichever ending block
                            // brings the counter to 0 clears the flag.
                            if (pendingDeletes.decrementAndGet() == 0) vm.startingFlag.set(false)
                        })
                        LogUtil.d("episodes===${allItems.size}  position==${i} ")
                        allItems.removeAt(i)
                        val isEmpty = allItems.isEmpty()
                        // When the last item is removed, the empty view is shown and the list is
                        // not reposted. Otherwise, the removed item is broadcast on
                        // download_local_item and the shortened list is posted again.
                        if (isEmpty) {
                            vm.isShowEmptyView.postValue(true)
                        } else {
                            LiveEventBus2.instance.with("download_local_item").postValue(item)
                            vm.downloadedData.postValue(allItems)
                        }
                    }
                }
                // After the loop, the selected size goes back to 0. A total of 0 is the value that
                // TYPE_TOTAL_SIZE_UPDATE shows as the plain delete label.
                vm.selectedSize = 0L
                vm.totalSizeState.postValue(0L)
            }
            TYPE_SELECT_BUTTON_CLICK -> {
                val selectButton = data as LinearLayout
                val vm = activity.viewModel
                val adapter = activity.downloadAdapter
                val items = adapter.data
                val lds = vm.allSelectedState
                val tds = vm.totalSizeState
                // For an empty list, all() returns true, so the clear branch runs and the
                // select-all flag is set to false.
                val hasAll = items.all { it.selectState }
                if (hasAll) {
                    vm.selectedSize = 0L
                    tds.postValue(0L)
                    // Every item is true at this point, so flipping each one clears the selection.
                    items.forEach { it.selectState = !it.selectState }
                    lds.value = false
                    EventTracker.logDownloadMainEvent(3)
                } else {
                    vm.selectedSize = 0L
                    items.forEach { item ->
                        item.selectState = true
                        // State 0 counts the full size, states 1..3 the downloaded share
                        vm.selectedSize += when (item.filmEntity?.state ?: 0) {
                            0 -> item.filmEntity?.total ?: 0L
                            1, 2, 3 -> {
                                ((item.filmEntity?.downloadPosition ?: 0L) / 100.0 * (item.filmEntity?.total ?: 1L)).toLong()
                            }
                            else -> 0L
                        }
                    }
                    lds.value = true
                    tds.postValue(vm.selectedSize)
                }
                // completedState ends up with the same value as the select-all flag that one of
                // the branches above just set.
                vm.completedState.value = lds.value
            }
            TYPE_STATUS_BUTTON_CLICK -> {
                val statusButton = data as LinearLayout
                val vm = activity.viewModel
                val isStartState = activity.binding.imgStart.isSelected
                val adapter = activity.downloadAdapter
                val items = adapter.data
                val allItems = vm.allItems
                val loadingState = vm.errorState

                // When imgStart is selected, the next click starts downloads: items in state 1, 3
                // or 4 are launched and marked as state 4. Otherwise, items in state 2 or 4 are
                // stopped and marked as state 3.
                if (isStartState) {
                    items
                        .filter { adapterItem: MultipleDownloadItem ->
                            adapterItem.filmEntity?.state == 1 || adapterItem.filmEntity?.state == 3 || adapterItem.filmEntity?.state == 4
                        }
                        .forEach { item ->
                            val filmEntity = item.filmEntity!!
                            vm.launch(
                                { vm.startDownload(activity, filmEntity) },
                                { vm.pauseDownload(activity, filmEntity) },
                                { }
                            )
                            filmEntity.state = 4
                            // The new state is written to both the entity in memory and through
                            // updateDownloadState. errorState is posted again for each item that
                            // changes.
                            vm.updateDownloadState(activity, 4, filmEntity.uid)
                            loadingState.postValue(allItems)
                        }
                } else {
                    for (adapterItem in items) {
                        if (adapterItem.filmEntity?.state == 2 || adapterItem.filmEntity?.state == 4) {
                            val filmEntity = adapterItem.filmEntity!!
                            // taskId must not be null for an item in state 2 or 4.
                            DownloadServiceLauncher.stopTask(activity, filmEntity.taskId!!)
                            if (filmEntity.m3U8TaskId != null) {
                                val cacheTasks = ProxyCacheUtils.videoCacheTask
                                // If the m3U8 task is still listed in the proxy cache, this item
                                // keeps its state and the loop goes on to the later items.
                                if (cacheTasks != null && cacheTasks.contains(filmEntity.m3U8TaskId)) {
                                    continue
                                }
                            }
                            filmEntity.state = 3
                            vm.updateDownloadState(activity, 3, filmEntity.uid)
                            loadingState.postValue(allItems)
                        }
                    }
                }
                // imgStart is read before it is toggled below, so code 6 is logged for a start
                // click and code 5 for a stop click.
                EventTracker.logDownloadMainEvent(if (activity.binding.imgStart.isSelected) 6 else 5)
                // After a start click, the button reads pause all and imgStart is cleared. After a
                // stop click, it reads start all and imgStart is selected. Both cases leave
                // llDetailInfo visible.
                if (activity.binding.imgStart.isSelected) {
                    activity.binding.llDetailInfo.visibility = View.VISIBLE
                    activity.binding.startBtn.text = activity.getString(com.hugewaves.vidiwave.R.string.download_pause_all)
                    activity.binding.imgStart.isSelected = false
                } else {
                    activity.binding.llDetailInfo.visibility = View.VISIBLE
                    activity.binding.startBtn.text = activity.getString(com.hugewaves.vidiwave.R.string.download_start_all)
                    activity.binding.imgStart.isSelected = true
                }
            }
            TYPE_EDIT_STATE_UPDATE -> {
                val isEditMode = data as Boolean
                val vm = activity.viewModel
                val title = activity.binding.title.tvTitle
                val text: String
                if (isEditMode) {
                    // Starting edit mode resets the selected size and the delete label, because
                    // each edit session starts with no selection.
                    vm.selectedSize = 0L
                    activity.binding.tvDelete.text = activity.getString(com.hugewaves.vidiwave.R.string.download_btn_delete)
                    activity.binding.rlvDownload.visibility = View.VISIBLE
                    text = activity.getString(com.hugewaves.vidiwave.R.string.download_edit_cancel)
                } else {
                    activity.binding.rlvDownload.visibility = View.GONE
                    activity.binding.imgSelect.isSelected = false
                    text = activity.getString(com.hugewaves.vidiwave.R.string.download_edit)
                }
                title.text = text
                val deleteValue = vm.deleteState.value
                // When deleteState is 0, llDetailInfo is left as it is, since
                // TYPE_DELETE_STATE_UPDATE has already hidden it for that value. For any other
                // value, or null, llDetailInfo is hidden during editing and shown otherwise.
                if (deleteValue == null || deleteValue != 0) {
                    if (isEditMode) {
                        activity.binding.llDetailInfo.visibility = View.INVISIBLE
                    } else {
                        activity.binding.llDetailInfo.visibility = View.VISIBLE
                    }
                }
                // The adapter gets the edit flag last, after the bar and title have been updated.
                activity.downloadAdapter.setNotify(isEditMode)
            }
            TYPE_DELETE_STATE_UPDATE -> {
                val newState = data as Int?
                if (null == newState || newState != 0) {
                    // A state of 1 sets the same pause all label and cleared imgStart that a start
                    // click leaves. A state of 2 sets start all and a selected imgStart. A state
                    // of 0 hides the bar. Null and any other value change nothing.
                    if (newState != null && newState == 1) {
                        activity.binding.llDetailInfo.visibility = View.VISIBLE
                        activity.binding.startBtn.text = activity.getString(com.hugewaves.vidiwave.R.string.download_pause_all)
                        activity.binding.imgStart.isSelected = false
                    } else if (newState != null && newState == 2) {
                        activity.binding.llDetailInfo.visibility = View.VISIBLE
                        activity.binding.startBtn.text = activity.getString(com.hugewaves.vidiwave.R.string.download_start_all)
                        activity.binding.imgStart.isSelected = true
                    }
                } else {
                    activity.binding.llDetailInfo.visibility = View.GONE
                }
            }
            TYPE_BACK_BUTTON_CLICK -> {
                val earlyFinish = data as LinearLayout
                activity.finish()
            }
            else -> {
                val selectedItem = data as Boolean
                if (selectedItem) {
                    val vm = activity.viewModel
                    activity.downloadAdapter.notifyItemChanged(vm.selectedPosition, 0)
                    vm.selectedPosition = -1
                }
            }
        }
    }

    /**
     * Each action value from 0 to 14 is used exactly once. The order in which the constants are
     * declared has no effect.
     */
    companion object {
        private const val TYPE_FILM_ENTITY_SELECTED = 1
        private const val TYPE_FILMS_UPDATE = 2
        private const val TYPE_CLEAR_BUTTON_CLICK = 9
        private const val TYPE_FILMS_UPDATE_1 = 3
        private const val TYPE_FILMS_SELECTED_UPDATE = 4
        private const val TYPE_ONLY_MOVIE_CLEAR = 5
        private const val TYPE_SELECT_ALL_STATE = 6
        private const val TYPE_SELECTED_FILMS = 7
        private const val TYPE_TOTAL_SIZE_UPDATE = 8
        private const val TYPE_DELETE_ITEMS = 10
        private const val TYPE_SELECT_BUTTON_CLICK = 11
        private const val TYPE_STATUS_BUTTON_CLICK = 12
        private const val TYPE_EDIT_STATE_UPDATE = 13
        private const val TYPE_DELETE_STATE_UPDATE = 14
        private const val TYPE_BACK_BUTTON_CLICK = 0
    }
}
