/*
 * Error callback that inverts favoriteToggled and posts the new value to favoriteLiveData, undoing
 * a toggle after an ApiException.
 */
package com.nornelix.daqiandy.ui.livetv

import apierror.ApiException

class ToggleFlagAction(val viewModel: LiveTvViewModel) : suspend (ApiException) -> Unit { override suspend operator fun invoke(exception: ApiException) {
      viewModel.favoriteToggled = viewModel.favoriteToggled xor true
      viewModel.favoriteLiveData.postValue(viewModel.favoriteToggled)
   }
}
