package com.nornelix.daqiandy.app

import apierror.ApiException

// Error handler of the config request; it ignores the error.
suspend fun NoopSuspendPairAction(error: ApiException) {
                                }
