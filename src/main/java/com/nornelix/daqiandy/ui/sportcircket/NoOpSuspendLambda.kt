package com.nornelix.daqiandy.ui.sportcircket

// Intentionally does nothing.
internal fun NoOpSuspendLambda() {
}
