package com.nornelix.daqiandy.app

import apierror.ApiException

// Error handler of the server list request; it ignores the error.
suspend fun IdleSuspendAction(error: ApiException) {
                                    }
