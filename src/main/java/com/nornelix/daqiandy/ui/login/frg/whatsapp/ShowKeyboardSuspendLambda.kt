/*
 * Waits 500 ms, then makes the phone input focusable, focuses it and opens the soft keyboard on
 * it.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun WhatsAppLoginFragment.showKeyboardSuspendLambda() {
    delay(500)
    binding.phoneInput.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        // Focus is requested before showSoftInput, which is given this same view.
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}
