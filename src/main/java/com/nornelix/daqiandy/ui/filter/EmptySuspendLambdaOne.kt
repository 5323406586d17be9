/*
 * Declares a suspending function with no parameters whose body does nothing.
 */
package com.nornelix.daqiandy.ui.filter

suspend fun emptySuspendLambdaOne() {}
