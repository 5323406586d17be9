/*
 * Declares a private suspend function whose empty body returns immediately.
 */
package com.nornelix.daqiandy.ui.shortplay

private suspend fun emptySuspendLambdaOneArgC() {}
