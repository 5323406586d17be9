package com.nornelix.daqiandy.ui.filmdetail.comment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

@JvmSuppressWildcards
suspend fun ShowReplyInputFocusDelayed(activity: CommentDetailActivity) {
    // Same steps as ShowReplyInputFocus: waits 500 ms, focuses the reply input, then asks the input
    // method to show.
    delay(500L)
    activity.binding.replyInput.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}
