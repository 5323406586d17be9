/*
 * Sets the view model's loadingFlag to false and does nothing else.
 */
package com.nornelix.daqiandy.ui.homepage

suspend fun ResetLoadingFlagAction(viewModel: HomeViewModel) {
    viewModel.loadingFlag.set(false)
}
