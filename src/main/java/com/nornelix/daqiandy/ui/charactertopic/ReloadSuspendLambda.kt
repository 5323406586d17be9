/*
 * Resets the collect state with updateCollectState(0), whatever the exception.
 */
package com.nornelix.daqiandy.ui.charactertopic

import apierror.ApiException

suspend fun CharacterTopicViewModel.reloadAfterError(exception: ApiException) {
    updateCollectState(0)
}
