/*
 * A suspending function that does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.recommend

internal suspend fun noOpSuspend() = Unit
