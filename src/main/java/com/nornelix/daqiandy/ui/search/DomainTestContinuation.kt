package com.nornelix.daqiandy.ui.search

/** 空的挂起代码块，执行时不做任何事。 */
val DomainTestContinuation: suspend () -> Unit = {}
