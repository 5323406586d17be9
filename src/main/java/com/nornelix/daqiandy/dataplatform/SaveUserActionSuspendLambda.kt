package com.nornelix.daqiandy.dataplatform

import com.nornelix.daqiandy.requestBody.UserActionItem

/** Stores a user action, stamped with the current time, through the manager's reporter. */
internal final class SaveUserActionSuspendLambda(
    private val type: Int,
    private val manager: DataPlatformManager,
    private val param: String,
    private val param2: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The cast fails with ClassCastException unless the value is a UserActionReporter.
        val userActionReporter = manager.extraLazy.value as UserActionReporter
        // The time is taken when the block runs, not when it was created.
        val userActionItem = UserActionItem(System.currentTimeMillis(), type, param, param2)
        userActionReporter.saveDataListToMMKV(userActionItem)
    }
}
