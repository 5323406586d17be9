package com.nornelix.daqiandy.ui.vip

// Suspend block that does nothing
suspend fun emptySuspendLambda() {
}
