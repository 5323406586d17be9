package com.nornelix.daqiandy.ui.episode

import apierror.ApiException

// Extension function
private suspend fun EpisodeDownloadViewModel.noOpSuspendLambda(exception: ApiException) {
}
