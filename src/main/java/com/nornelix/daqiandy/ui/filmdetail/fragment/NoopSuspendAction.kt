package com.nornelix.daqiandy.ui.filmdetail.fragment

import apierror.ApiException

// Helper for lambda: (ApiException) -> Unit (suspending context)
private val noopApiExceptionSuspendAction: suspend (ApiException) -> Unit = { }
