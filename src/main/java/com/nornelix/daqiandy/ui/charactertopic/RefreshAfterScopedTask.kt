/*
 * Ignores the given exception and calls updateCollectState(1) on the view model.
 */
package com.nornelix.daqiandy.ui.charactertopic

import apierror.ApiException

class RefreshAfterScopedTask(
    private val viewModel: CharacterTopicViewModel
) {
    suspend fun invoke(e: ApiException) {
        viewModel.updateCollectState(1)
    }
}
