package com.nornelix.daqiandy.ui.filmdetail.fragment

// Suspend block that does no work.
private suspend fun noopSuspend() {
}
