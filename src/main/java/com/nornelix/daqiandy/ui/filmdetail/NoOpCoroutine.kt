/*
 * A private suspending function that takes nothing and returns Unit immediately.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun noOpCoroutine() = Unit
