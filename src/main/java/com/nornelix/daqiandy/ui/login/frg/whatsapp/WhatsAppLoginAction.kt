/*
 * Runs one callback for an EnterCodeBottomSheet, with the branch fixed by the id given at
 * construction. Ids 0 and 3 dismiss the sheet. Id 1 hides the soft keyboard of the sheet's
 * activity. Id 2 passes p1 on as the countdown value. Any other id shows p1 as an error message.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout

class WhatsAppLoginAction(private val owner: EnterCodeBottomSheet,
                          private val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id){
            0->{
                owner.dismiss()
            }
            1->{
                p1 as ConstraintLayout
                //当键盘显示时，隐藏键盘。
                val context = owner.context
                if (context != null) {
                    // The sheet's context must be an Activity, or this cast throws. The keyboard
                    // is hidden only when the window already has a decor view.
                    val activity = context as Activity
                    val view = activity.getWindow().peekDecorView()
                    if (view != null) {
                        val inputmanger = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0)
                    }
                }
            }
            2->{
                owner.updateCountdown(p1 as Int?)
            }
            3->{
                p1 as Boolean
                owner.dismiss()
            }else ->{
            p1 as String
            owner.showErrorMessage(p1)
        }
        }
    }
}
