package com.nornelix.daqiandy.ui.usermessageComplete

import apierror.ApiException

// Error callback that ignores the failure.
suspend fun suspendNoOp(error: ApiException) {
}
