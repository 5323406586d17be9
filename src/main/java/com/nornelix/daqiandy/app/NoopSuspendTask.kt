/*
 * Run has an empty body, so it returns at once.
 */
package com.nornelix.daqiandy.app

/** Does nothing. */
internal object NoopSuspendTask {
    suspend fun run() {
    }
}
