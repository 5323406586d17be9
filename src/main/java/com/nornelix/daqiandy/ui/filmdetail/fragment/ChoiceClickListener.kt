/*
 * Reports the chosen option to FilmUnlockDialogFragment's callback, if one is set, and then
 * dismisses the dialog either way. Index 0 or 1 is passed on as is, and any other index is
 * reported as 2.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.constraintlayout.widget.ConstraintLayout

class ChoiceClickListener(
    val dialog: FilmUnlockDialogFragment,
    val index: Int
) : Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) {
        when (index) {
            0 -> {
                dialog.callback?.onSelected(0)
                dialog.dismiss()
            }

            1 -> {
                dialog.callback?.onSelected(1)
                dialog.dismiss()
            }

            else -> {
                dialog.callback?.onSelected(2)
                dialog.dismiss()
            }
        }
    }
}
