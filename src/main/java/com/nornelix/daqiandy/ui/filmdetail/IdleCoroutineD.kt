package com.nornelix.daqiandy.ui.filmdetail

// Step of a launch that has nothing to do
private val emptyBlock: suspend () -> Unit = {}
