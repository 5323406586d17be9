package com.nornelix.daqiandy.devicefeature

import apierror.ApiException

class ErrorMessageLogger {
    suspend operator fun invoke(e: ApiException) {

        // The message is read but never stored or passed on; the exception is not rethrown.
        e.message
    }
}
