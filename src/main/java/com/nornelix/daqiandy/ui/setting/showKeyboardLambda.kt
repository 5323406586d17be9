/*
 * Waits 500 ms, then makes the password input focusable, focuses it, and asks the input method
 * manager to show the soft keyboard.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun ParentalPasswordDialog.showKeyboard() {
    delay(500)
    binding.passwordInput.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}
