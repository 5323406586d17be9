/*
 * Suspend function with an empty body; calling it does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

suspend fun EmptySuspendTaskA() {
}
