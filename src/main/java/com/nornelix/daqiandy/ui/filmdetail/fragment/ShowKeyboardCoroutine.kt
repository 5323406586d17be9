/*
 * Waits 500 ms, then focuses sendEdit and asks the input method to show the keyboard.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/**
 * 弹出键盘的协程
 */
suspend fun CommentInputDialogFragment.showKeyboardCoroutine() {
    // If the calling coroutine is cancelled during this wait, the focus and keyboard steps never
    // run.
    delay(500)
    val binding = binding.sendEdit
    // 未附加到 Context 时会抛出异常
    requireContext()
    binding.isFocusable = true
    binding.isFocusableInTouchMode = true
    binding.requestFocus()
    val imm = binding.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 sends no extra show flags.
    imm.showSoftInput(binding, 0)
}
