package com.nornelix.daqiandy.ui.web

// Step that does nothing.
suspend fun unitSuspendLambda() {
}
