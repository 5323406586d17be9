/*
 * Suspend function with an empty body; it returns at once.
 */
package com.nornelix.daqiandy.ui.homepage

suspend fun NoopSuspendLambda() {
}
