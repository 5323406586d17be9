package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.VipPermissionBean
import ext.DialogExt

/**
 * One class serves several dialog callbacks; the type given at construction picks which one runs.
 */
final class VipCallbackN(
    private val dialog: VipPreviewDialogFragment,
    private val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (type) {
            // Type 0 expects a list of VipPermissionBean; any other payload fails the cast.
            0 -> dialog.showVipPermissions(it as List<VipPermissionBean>)
            1 -> {
                when (dialog.source) {
                    // Only sources 6 and 7 log an event; other sources close without tracking.
                    6 -> EventTracker.trackVipPreviewEvent(10, dialog.eventParam)
                    7 -> EventTracker.trackVipPreviewEvent(5, dialog.eventParam)
                }
                dialog.listener?.closeClick()
                DialogExt.dismissSafely(dialog)
            }
            2 -> {
                when (dialog.source) {
                    6 -> EventTracker.trackVipPreviewEvent(9, dialog.eventParam)
                    7 -> EventTracker.trackVipPreviewEvent(4, dialog.eventParam)
                }
                // Unlike close and the left button, the right button leaves the dialog open.
                dialog.listener?.rightBtnClick()
            }
            else -> {
                dialog.listener?.leftBtnClick()
                DialogExt.dismissSafely(dialog)
            }
        }
    }
}
