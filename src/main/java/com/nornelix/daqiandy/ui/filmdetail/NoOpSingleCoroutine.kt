/*
 * Private suspending function with no arguments that returns Unit without suspending.
 */
package com.nornelix.daqiandy.ui.filmdetail

private suspend fun noOpSingleCoroutine() = Unit
