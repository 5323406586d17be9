package com.nornelix.daqiandy.ui.fans

// Intentionally does nothing
private suspend fun EmptyFansSuspend() {
}
