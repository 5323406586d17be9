/*
 * Runs the device removal once the user confirms an unbind dialog. Type 0 passes 0 when the device
 * id is null; other types pass the id with a non-null assertion.
 */
package com.nornelix.daqiandy.ui.device

import com.nornelix.daqiandy.widgets.OnConfirmCallback

class UnbindConfirmListener(
    private val activity: DeviceActivity,
    private val requestCode: Int,
    private val deviceId: Int?,
    private val actionType: Int
) : OnConfirmCallback {

    override fun confirm() {
        when (actionType) {
            0 -> {
                activity.viewModel.removeDevice(activity, requestCode, deviceId ?: 0)
            }

            else -> {
                activity.viewModel.removeDevice(activity, requestCode, deviceId!!)
            }
        }
    }


}
