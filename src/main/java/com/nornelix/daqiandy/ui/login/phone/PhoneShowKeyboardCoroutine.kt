package com.nornelix.daqiandy.ui.login.phone

import android.content.Context
import android.view.inputmethod.InputMethodManager

// Focuses the code input and shows the soft keyboard after a short delay
internal suspend fun showPhoneKeyboard(fragment: EnterCodeDialogFragment): Unit {
    // The 500 ms wait comes before any focus change. Cancelling the coroutine during it skips
    // focusing and the keyboard.
    kotlinx.coroutines.delay(500L)
    val inputView = fragment.binding.passwordInput
    fragment.context
    inputView.isFocusable = true
    inputView.isFocusableInTouchMode = true
    // showSoftInput needs a focused view, so the view is made focusable and focused first.
    inputView.requestFocus()
    val imm = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(inputView, 0)
}
