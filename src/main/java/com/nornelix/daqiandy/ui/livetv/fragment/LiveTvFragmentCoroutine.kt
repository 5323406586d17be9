package com.nornelix.daqiandy.ui.livetv.fragment

import apierror.ApiException

// Error callback that ignores the error.
val sensor2Ready: suspend (ApiException) -> Unit = { }
