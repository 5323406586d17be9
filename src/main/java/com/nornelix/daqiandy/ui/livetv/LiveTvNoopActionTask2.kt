package com.nornelix.daqiandy.ui.livetv

/**
 * Suspend action with no effect, for callers that need one.
 */
suspend fun LiveTvNoopActionTask2() {
    // Nothing to do.
}
