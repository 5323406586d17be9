package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

/**
 * ViewModelScope.launch:
 * onApiFailure (e: ApiException)
 */
private suspend inline fun SportLiveScopeAction(e: ApiException) {
}
