/*
 * Suspend lambda whose invoke does nothing and returns Unit at once.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class IdleNoOpSuspendLambda : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
