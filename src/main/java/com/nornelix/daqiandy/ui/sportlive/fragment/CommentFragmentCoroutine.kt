package com.nornelix.daqiandy.ui.sportlive.fragment

/**
 * Suspend block that does no work.
 */
internal suspend fun onComment() {
}
