package com.nornelix.daqiandy.ui.web

import events.WebEvent

// Suspend handler that receives a web event and does nothing with it.
val shareSuspendLambda: suspend (WebEvent) -> Unit = { }
