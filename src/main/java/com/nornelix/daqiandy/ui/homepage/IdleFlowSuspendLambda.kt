package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException

// No-op error block
internal val idleFlow: suspend (ApiException) -> Unit = {}
