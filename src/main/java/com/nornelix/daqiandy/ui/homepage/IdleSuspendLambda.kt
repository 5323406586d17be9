package com.nornelix.daqiandy.ui.homepage

// No-op suspend block
internal val idleSuspend: suspend () -> Unit = {}
