/*
 * Observes three kinds of updates for DownloadFragment, chosen by kind: a new row list (0), a list
 * whose contents are unused (1), and a film to download (any other value). The fragment's loading
 * flag links them: a diff update sets it, and while it is true the row redraws and download starts
 * are skipped. The paused flag makes the first list after a pause replace the adapter data
 * outright instead of being diffed.
 */
package com.nornelix.daqiandy.ui.download

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.bean.MultipleDownloadItem
import com.nornelix.daqiandy.room.entity.FilmEntity
import app.logging2.AppHelper
import app.dispatch.DispatchRunnable2

class DownloadListObserver(
    private val fragment: DownloadFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // This cast is unchecked. A null or differently typed value throws here, and the
                // same holds for the casts in the other branches.
                data as MutableList<MultipleDownloadItem>
                val adapter = fragment.adapter
                if (fragment.paused) {
                    fragment.paused = false
                    AppHelper.logDebugXLog("DownloadFragment setList ${adapter.data.size} ${data.size}")
                    adapter.setNewData(data)
                    if (adapter.isEditMode) {
                        fragment.viewModel.updateList(adapter.data)
                    }
                } else {
                    fragment.loading.set(true)
                    AppHelper.logDebugXLog(
                        "DownloadFragment setDiffNewData setDiffNewDataset " +
                            "DiffNewData ${adapter.data.size} ${data.size}",
                    )
                    adapter.setDiffNewData(data, DispatchRunnable2(fragment, 26))
                }
            }

            1 -> {
                data as List<*>
                if (!fragment.loading.get()) {
                    AppHelper.logDebugXLog(
                        "DownloadFragment notifyItemRangeChanged notifyItemRangeChanged notifyItemRangeChanged",
                    )
                    val adapter = fragment.adapter
                    // Rebinds every row with payload 0 so the adapter can update rows in place
                    // instead of rebuilding them. The incoming list itself is ignored.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
                    AppHelper.logDebugXLog(
                        "DownloadFragment notifyItemRangeChanged notifyItemRangeChanged notifyItemRangeChanged End",
                    )
                }
            }

            else -> {
                val filmEntity = data as FilmEntity
                if (!fragment.loading.get()) {
                    val context = fragment.activity
                    if (context != null) {
                        AppHelper.logDebugXLog("DownloadFragment DOWNLOAD_TASK == filmEntity=" + filmEntity.state)
                        fragment.viewModel.startDownload(context, filmEntity)
                    }
                }
            }
        }
    }
}
