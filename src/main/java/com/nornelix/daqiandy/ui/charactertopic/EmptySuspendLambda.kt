package com.nornelix.daqiandy.ui.charactertopic

// Does nothing when run.
suspend fun emptySuspend() {
}
