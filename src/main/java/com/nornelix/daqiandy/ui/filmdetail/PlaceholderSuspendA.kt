/*
 * The body is empty, so a call returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail

suspend fun VideoContentViewModel.PlaceholderSuspendA() {

}
