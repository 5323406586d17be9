package com.nornelix.daqiandy.ui.login.phone

import apierror.ApiException

/**
 * Error block that ignores the error.
 */
fun ignoreErrorBlock(): suspend (ApiException) -> Unit = {
}
