/*
 * Suspend lambda that completes immediately with Unit and does no work.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

class ResumeNoOpSuspendLambda : suspend () -> Unit {

    override suspend fun invoke() = Unit
}
