package com.nornelix.daqiandy.ui.homepage

// Suspend handler that ignores its value.
internal val homepageSuspendPairTask: suspend (Any?) -> Unit = {}
