package com.nornelix.daqiandy.ui.episode

import apierror.ApiException

// Extension function
suspend fun EpisodeDownloadViewModel.placeholderSuspendLambda(exception: ApiException) {
}
