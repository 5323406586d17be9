/*
 * A second do-nothing suspend lambda of type suspend () -> Unit.
 */
package com.nornelix.daqiandy.ui.main

val EmptySuspendLambdaB: suspend () -> Unit = {}
