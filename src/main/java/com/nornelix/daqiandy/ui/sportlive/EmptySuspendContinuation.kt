/*
 * Declares a private suspend function whose body does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive

private suspend fun emptySuspend() {}
