package com.nornelix.daqiandy.widgets

import android.widget.TextView

class DialogClickListener2(private val dialog: ConfirmDialogFragment2, private val type:Int): Function1<TextView, Unit> {

    override fun invoke(it: TextView) {
        // Type 0 only dismisses; any other type calls the confirm handler, if one is set, before
        // dismissing.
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
