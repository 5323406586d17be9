package com.nornelix.daqiandy.ui.homepage

// Suspend action that ignores its argument and does nothing.
val pairSuspendAction: suspend (Any?) -> Unit = {}
