package com.nornelix.daqiandy.ui.shortplay.frg

/** Suspend block that does nothing. */
val idleSuspendLambda: suspend () -> Unit = {}
