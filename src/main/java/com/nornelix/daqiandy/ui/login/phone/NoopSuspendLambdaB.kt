/*
 * Suspend function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.login.phone

internal suspend fun NoopSuspendLambdaB() {
    // no-op
}
