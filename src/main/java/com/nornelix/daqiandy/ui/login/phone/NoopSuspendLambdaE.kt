/*
 * Does nothing; it runs as the completion step of the content-language launch.
 */
package com.nornelix.daqiandy.ui.login.phone

internal suspend fun NoopSuspendLambdaE() {
    // no-op
}
