/*
 * A second suspending function that does nothing and returns at once.
 */
package com.nornelix.daqiandy.ui.ads

internal suspend fun noopAdsSuspendAlt() {
}
