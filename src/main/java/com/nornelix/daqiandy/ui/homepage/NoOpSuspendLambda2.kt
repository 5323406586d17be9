package com.nornelix.daqiandy.ui.homepage

/** Suspend action that does nothing. */
val noOpSuspendAction: suspend () -> Unit = {}
