package com.nornelix.daqiandy.ui.download

import kotlinx.coroutines.flow.update

// Step 1 drops entries that are not playable and have status 0 or 1, step 2 resets the
// progress, speed and size of any remaining entry with status 0 or 1 and sets its status to 3.
fun ResetTransferSpeedLambda(viewModel: DownloadViewModel) {
    // update may run this lambda more than once, so the filter and map must stay pure.
    viewModel.itemsState.update { items ->
        items.filter {
            // If not playable and status is 0 or 1, discard directly
            if (!it.enablePlay && (it.status == 0 || it.status == 1)) {
                return@filter false
            }
            true
        }.map {
            // Every entry still in status 0 or 1 here is playable, because the filter removed the
            // rest.
            if (it.status == 0 || it.status == 1) { // status 0 or 1, reset to status 3
                it.copy(
                    status = 3,
                    speed = "0KB/s",
                    fileZipSize = "",
                    progress = 0
                )
            } else {
                it
            }
        }
    }
}
