/*
 * Declares a private suspend function with an empty body that returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun NoOpSuspendAction() {
}
