package com.nornelix.daqiandy.ui.download

/**
 * Only isClickDelete is cleared; no other state changes.
 */
internal suspend fun CategoryHost.resetFlag() {
    isClickDelete = false
}
