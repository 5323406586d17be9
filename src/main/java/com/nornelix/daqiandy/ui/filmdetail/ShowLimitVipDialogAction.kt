package com.nornelix.daqiandy.ui.filmdetail

import dialog.DialogHelper

// Shows the activity's VIP dialog, if there is one.
class ShowLimitVipDialogAction(
    private val activity: VideoContentActivity
) : () -> Unit {
    override fun invoke() {
        // Nothing is shown when vipGuideDialog is null.
        activity.vipGuideDialog?.let { dialog ->
            DialogHelper.showDialog(dialog, activity.supportFragmentManager, "LimitShowVipDialog")
        }
    }
}
