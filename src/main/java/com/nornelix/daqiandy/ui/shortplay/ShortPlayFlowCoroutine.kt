/*
 * A suspend function with an empty body: calling it does no work.
 */
package com.nornelix.daqiandy.ui.shortplay

internal suspend fun shortPlayFlowCoroutine() {}
