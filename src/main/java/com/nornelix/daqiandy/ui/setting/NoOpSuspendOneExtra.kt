/*
 * Suspend function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.setting

private suspend fun NoOpSuspendOneExtra() {
}
