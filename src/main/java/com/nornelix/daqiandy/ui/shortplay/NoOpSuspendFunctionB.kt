/*
 * Suspending function with no parameters whose body is empty.
 */
package com.nornelix.daqiandy.ui.shortplay

private suspend fun noOpSuspendFunctionB() { }
