package com.nornelix.daqiandy.ui.web

import apierror.ApiException as WebEvent

// Suspend handler that receives a web event and does nothing with it.
val shareSuspendLambda: suspend (WebEvent) -> Unit = { }
