package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/** Waits briefly, then focuses the phone input and opens the soft keyboard. */
suspend fun PhoneLoginFragment.showKeyboard() {
        // If the coroutine is cancelled during this wait, the focus and keyboard steps are
        // skipped.
        delay(500)
        binding.etPhone.let {
            // requestFocus fails on a view that is not focusable, so these flags are set first.
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()

            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, 0)
        }
    }
