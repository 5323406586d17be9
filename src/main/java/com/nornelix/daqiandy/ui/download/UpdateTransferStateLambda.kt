package com.nornelix.daqiandy.ui.download

import kotlinx.coroutines.flow.update

// Writes progress, status, speed, size, enablePlay and role onto the entries whose episode id
// matches; all other entries stay unchanged.
fun UpdateTransferStateLambda(
    viewModel: DownloadViewModel,
    episodeId: String,
    progress: Int,
    status: Int,
    speed: String,
    fileZipSize: String,
    enablePlay: Boolean?, // null keeps the current value
    transferRole: Int?,   // null keeps the current value
) {
    // Every entry with this episode id is updated, not only the first match.
    viewModel.itemsState.update { items ->
        items.map { item ->
            if (item.filmEntity.episodeId == episodeId) {
                val currentRole = item.transferRole
                // A role 0 entry that is not playable can't be switched to playable here, but a
                // playable one can still be set to false.
                val newEnablePlay = if (currentRole == 0 &&
                    item.enablePlay == false && enablePlay == true
                ) {
                    false // a role 0 entry that is not playable is not enabled here
                } else {
                    enablePlay ?: item.enablePlay // Keep current value if no change specified
                }
                val newTransferRole = transferRole ?: item.transferRole
                // Progress, status, speed and size are always overwritten; only enablePlay and
                // role keep their old values on null.
                item.copy(
                    progress = progress,
                    status = status,
                    speed = speed,
                    fileZipSize = fileZipSize,
                    enablePlay = newEnablePlay,
                    transferRole = newTransferRole,
                )
            } else {
                item
            }
        }
    }
}
