/*
 * After a 500 ms wait, makes the redeem code input focusable, focuses it and asks the input method
 * to show the keyboard for it.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/**
 * [VipCodeDialog] 兑换码弹窗：500ms后让输入框获取焦点并弹出键盘
 */
class ShowKeyboardCoroutine(private val dialog: VipCodeDialog) {
    suspend fun execute() {
        delay(500)
        with(dialog.binding.redeemCodeInput) {
            dialog.context
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // This context is the input view's own, not the dialog's.
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(this, 0)
        }
    }
}
