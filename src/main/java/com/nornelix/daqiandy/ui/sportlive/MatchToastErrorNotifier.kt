/*
 * Serves as getSportEventLink's error handler by posting the exception message to toastStr.
 */
package com.nornelix.daqiandy.ui.sportlive

import apierror.ApiException

internal suspend fun MatchToastErrorNotifier(
    viewModel: SportLiveViewModel,
    e: ApiException
) {
    viewModel.toastStr.postValue(e.msg)
}
