package com.nornelix.daqiandy.ui.language

/** Empty suspend block. */
suspend fun emptySuspendLambda() {
}
