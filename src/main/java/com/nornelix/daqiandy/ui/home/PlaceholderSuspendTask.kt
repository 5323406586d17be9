/*
 * Declares a private, suspending HomeViewModel extension that performs no work.
 */
package com.nornelix.daqiandy.ui.home

private suspend fun HomeViewModel.PlaceholderSuspendTask(){
}
