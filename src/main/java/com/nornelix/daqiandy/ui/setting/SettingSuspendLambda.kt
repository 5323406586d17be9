package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

/** Error callback for setting requests that ignores the failure. */
val ignoreSettingError: suspend (ApiException) -> Unit = {}
