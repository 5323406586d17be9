/*
 * Waits half a second, then makes the dialog's reply field focusable, requests focus on it and
 * asks the input method manager to show the soft keyboard for it.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowKeyboardLambda(val dialog: CommentSendDialog) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        val editText = dialog.binding.etEditReply
        // requireContext throws IllegalStateException if the dialog is no longer attached, which
        // ends the call before focus changes.
        dialog.requireContext()
        //编辑文本获取外部焦点
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        //编辑文本请求聚焦
        editText.requestFocus()

        // show soft input
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, 0)
    }
}
