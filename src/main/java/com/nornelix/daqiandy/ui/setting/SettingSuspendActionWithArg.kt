package com.nornelix.daqiandy.ui.setting

import apierror.ApiException

// The error is ignored.
suspend fun SettingSuspendActionWithArg(e: ApiException) {
}
