/*
 * Waits 500 ms, then makes the reply input focusable, focuses it and asks the input method to show
 * the keyboard for it.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

@JvmSuppressWildcards
suspend fun ShowReplyInputFocus(activity: CommentDetailActivity) {
    delay(500L)
    activity.binding.replyInput.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}
