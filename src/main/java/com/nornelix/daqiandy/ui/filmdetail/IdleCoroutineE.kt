package com.nornelix.daqiandy.ui.filmdetail

import apierror.ApiException

// Error handler that ignores the failure
private val ignoreApiError: suspend (ApiException) -> Unit = {}
