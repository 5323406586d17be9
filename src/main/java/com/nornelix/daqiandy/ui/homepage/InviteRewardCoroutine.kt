package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

/** Error handler that ignores the failure. */
val ignoreApiError: suspend (ApiException) -> Unit = {}
