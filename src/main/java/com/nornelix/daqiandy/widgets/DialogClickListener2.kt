/*
 * Click handler for ConfirmDialogFragment2's buttons: type 0 only dismisses, and any other type
 * calls listener.confirm(), if a listener is set, then dismisses.
 */
package com.nornelix.daqiandy.widgets

import android.view.View

class DialogClickListener2(private val dialog: ConfirmDialogFragment2, private val type:Int): Function1<View, Unit> {

    override fun invoke(it: View) {
        when(type){
            0->{
                dialog.dismiss()
            }
            else->{
                dialog.listener?.confirm()
                dialog.dismiss()
            }
        }
    }

}
