/*
 * Suspending function with an empty body, so a call returns at once.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.squads

suspend fun emptySuspendLambda() { }
