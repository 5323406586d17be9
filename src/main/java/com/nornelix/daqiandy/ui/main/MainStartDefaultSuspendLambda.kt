package com.nornelix.daqiandy.ui.main

/**
 * Suspend callback with no arguments whose empty body does nothing.
 */
class MainStartDefaultSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() {}
}
