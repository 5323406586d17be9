/*
 * Routes a preview dialog's callbacks by type. Type 0 passes a permission list to the dialog;
 * types 1 and 2 log a player event for preview types 6 and 7, then close the dialog or press its
 * right button. Any other type presses the left button and dismisses the dialog.
 */
package com.nornelix.daqiandy.ui.vip

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.VipPermission as VipPermissionBean
import ext.DialogExt

final class VipCallbackN(
    private val dialog: VipPreviewDialogFragment,
    private val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (type) {
            // The unchecked cast does not check the elements, so a wrong element type fails only
            // when an element is used.
            0 -> dialog.setVipPreList(it as List<VipPermissionBean>)
            1 -> {
                when (dialog.previewType) {
                    6 -> EventTracker.trackPlayerEvent(10, dialog.movieId)
                    7 -> EventTracker.trackPlayerEvent(5, dialog.movieId)
                }
                dialog.listener?.closeDialog()
                DialogExt.dismissSafely(dialog)
            }
            // Unlike type 1, this type leaves the dialog open, and other preview types log
            // nothing.
            2 -> {
                when (dialog.previewType) {
                    6 -> EventTracker.trackPlayerEvent(9, dialog.movieId)
                    7 -> EventTracker.trackPlayerEvent(4, dialog.movieId)
                }
                dialog.listener?.rightBtnClick()
            }
            else -> {
                dialog.listener?.leftBtnClick()
                DialogExt.dismissSafely(dialog)
            }
        }
    }
}
