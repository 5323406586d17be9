/*
 * Focuses the search field and opens the soft keyboard for it after a half-second pause.
 */
package com.nornelix.daqiandy.ui.livetv

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/**
 * Show the search keyboard.
 */
internal suspend fun LiveTvFragment.showSearchKeyboard() {
    // If the calling coroutine is cancelled during this wait, focus and the keyboard are never
    // requested.
    delay(500)
    val editText = binding.etSearch
    val activity = activity
    // The field is made focusable first, because requestFocus does nothing on a view that cannot
    // take focus.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, 0)
}
