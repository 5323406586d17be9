/*
 * Suspending function without parameters that returns at once and does nothing.
 */
package com.nornelix.daqiandy.ui.main

suspend fun noOpSuspendFunctionAlt() {}
