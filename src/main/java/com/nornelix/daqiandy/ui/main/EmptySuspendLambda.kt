/*
 * Shared do-nothing suspend lambda for any parameter typed suspend () -> Unit.
 */
package com.nornelix.daqiandy.ui.main

val EmptySuspendLambda: suspend () -> Unit = {}
