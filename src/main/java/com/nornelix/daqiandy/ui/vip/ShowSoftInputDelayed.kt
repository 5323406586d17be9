package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/**
 * Waits briefly, then focuses the name input of the dialog and opens the soft keyboard for it.
 */
class ShowSoftInputDelayed(
    private val dialog: BrazilPayDialog,
) {
    suspend fun run() {
        // Cancellation during this delay skips both focus and keyboard.
        delay(500L)
        val binding = dialog.binding
        val editText = binding.nameInput
        dialog.context
        // Without focusable-in-touch-mode, requestFocus fails while the device is in touch mode.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, 0)
    }
}
