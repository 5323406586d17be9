/*
 * Suspend function that does nothing and returns immediately when awaited.
 */
package com.nornelix.daqiandy.ui.login.frg

suspend fun noOpSuspendLambda() {}
