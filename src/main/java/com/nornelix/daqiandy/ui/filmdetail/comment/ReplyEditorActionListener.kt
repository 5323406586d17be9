/*
 * An editor action listener for the reply box. The send key runs CommentActionLambda with action 0
 * once login is confirmed, then hides the soft keyboard from whichever view currently has focus.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class ReplyEditorActionListener(private val activity: CommentDetailActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.viewModel.loginThen(activity) { CommentActionLambda(activity, v, 0)() }
            // 收起软键盘
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Returns true for every action, so the editor also consumes actions other than send.
        return true
    }
}
