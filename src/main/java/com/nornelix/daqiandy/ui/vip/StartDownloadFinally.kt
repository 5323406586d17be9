package com.nornelix.daqiandy.ui.vip

/**
 * Holds no state and has no side effects, so calling finish is harmless.
 */
final class StartDownloadFinally  {

    // Nothing to do once the task finishes.
    suspend fun finish() {
    }
}
