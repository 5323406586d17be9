/*
 * Click handler for RetainRechargeFragment: mode 0 closes the owner's loadingDialog, while any
 * other mode passes selectedMonth to its onProgress; both then dismiss the fragment.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import dialog.DialogHelper

class ClickHandler(private val owner: RetainRechargeFragment, private val mode: Int) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                owner.loadingDialog?.close()
                DialogHelper.safeDismiss(owner)
            }
            else -> {
                owner.loadingDialog?.onProgress(owner.selectedMonth)
                DialogHelper.safeDismiss(owner)
            }
        }
    }
}
