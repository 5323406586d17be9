/*
 * Declares a private suspend function whose empty body does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun emptyCallbackTaskB() {}
