package com.nornelix.daqiandy.ui.homepage

// Suspend action without parameters that does nothing.
val unitSuspendAction: suspend () -> Unit = {}
