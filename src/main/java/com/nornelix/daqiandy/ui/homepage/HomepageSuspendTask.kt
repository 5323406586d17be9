package com.nornelix.daqiandy.ui.homepage

// Suspend handler that does nothing.
internal val homepageSuspendTask: suspend () -> Unit = {}
