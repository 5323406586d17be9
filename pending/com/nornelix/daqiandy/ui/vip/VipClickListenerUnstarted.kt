/*
 * Unstarted: nothing in the app constructs or calls VipClickListener, and it reads onConfirmClicked, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import android.widget.TextView

internal class VipClickListener(
    private val owner: BrazilPayDialog,
    private val kind: Int,
) : (View) -> Unit {
    /**
     * Kind 0 closes the dialog. Any other value confirms, and the clicked view must be a TextView
     * or the cast throws.
     */
    override operator fun invoke(it: View) {
        when (kind) {
            0 -> owner.dismiss()
            else -> owner.onConfirmClicked(it as TextView)
        }
    }
}
