/*
 * Sets the email field to the email-address input type and suspends for half a second. It then
 * makes the field focusable, focuses it and asks the input method manager to show the keyboard for
 * it.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/**
 * 显示键盘
 */
private suspend fun EmailLoginFragment.ShowKeyboardSuspend() {
    binding.etEmail.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    // 延迟弹出键盘
    delay(500)
    with(binding.etEmail) {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
    }
}
