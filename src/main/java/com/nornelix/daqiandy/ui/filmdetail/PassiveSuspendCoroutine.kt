package com.nornelix.daqiandy.ui.filmdetail

/**
 * Does nothing and returns Unit; calling it never actually suspends.
 */
suspend fun passiveSuspendCoroutine() = Unit
