/*
 * Run has an empty body and returns at once when called.
 */
package com.nornelix.daqiandy.app

/** Does nothing. */
internal object NoopSuspendTaskC {
    suspend fun run() {
    }
}
