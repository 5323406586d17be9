/*
 * LiveEvent carrying the model of a logged-out device, plus a dialog key.
 */
package app.liveevent

import com.jeremyliao.liveeventbus.core.LiveEvent

class DeviceLogOutEvent(val deviceModel: String?) : LiveEvent {
    companion object {
        @JvmStatic
        val logOutDialogKey = "log_out_dialog"
    }
}
