package com.nornelix.daqiandy.ui.shortvideo

import apierror.ApiException

// Suspend handler that ignores the value it receives.
val ignoreApiException: suspend (ApiException) -> Unit = {}
