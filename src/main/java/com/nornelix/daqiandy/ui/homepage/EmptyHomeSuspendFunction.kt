/*
 * A suspending function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.homepage

internal suspend fun emptyHomeSuspendFunction() {
}
