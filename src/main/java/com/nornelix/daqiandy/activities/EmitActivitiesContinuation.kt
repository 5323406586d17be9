/*
 * Logs a marker and then suspends until the manager's dismissFlow accepts the given activities
 * list.
 */
package com.nornelix.daqiandy.activities

import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.ActivitiesBean

/**
 * Emits [list] to the manager's dismiss flow.
 */
class EmitActivitiesContinuation(
    private val manager: CommonPopupManager,
    private val list: List<ActivitiesBean>,
) {
    suspend operator fun invoke() {
        AppHelper.logInfoTagged( "firstRechargeFragment====emit")

        manager.dismissFlow.emit(list)
    }
}
