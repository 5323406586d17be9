/*
 * Clears the view model's isClickDelete flag and changes nothing else.
 */
package com.nornelix.daqiandy.ui.download

internal suspend fun DownloadViewModel2.resetFlag() {
    isClickDelete = false
}
