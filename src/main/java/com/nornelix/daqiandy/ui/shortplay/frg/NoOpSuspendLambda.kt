package com.nornelix.daqiandy.ui.shortplay.frg

import apierror.ApiException as ErrorInfo

/** Suspend callback that ignores the value it is given. */
val noOpSuspendLambda: suspend (ErrorInfo) -> Unit = {}
