package com.nornelix.daqiandy.ui.homepage

// Does nothing.
suspend fun noOpSuspendLambda() {
}
