/*
 * Suspend function that does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.usermessage

internal suspend fun noOpSuspend() = Unit
