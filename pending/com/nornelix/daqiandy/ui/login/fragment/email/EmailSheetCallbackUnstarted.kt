package com.nornelix.daqiandy.ui.login.fragment.email

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * EmailSheetCallback's kind 1 (closing the code sheet back to the email login screen): no app code
 * constructs EmailSheetCallback, and the branch reads members that stand nowhere in the tree (the
 * sheet's callback and its target, the login view model's onCodeDialogClosed, the login binding's
 * contentRootView and the login screen's globalLayoutListener).
 */
internal class EmailSheetCallbackUnstarted(private val fragment: EmailCodeBottomSheetFragment, private val kind: Int) {
    fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val linearLayout = p1 as LinearLayout
                fragment.context?.let { ctx ->
                    val activity = ctx as Activity
                    val view = activity.window.peekDecorView()
                    if (view != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                // With no callback set, closing only hides the keyboard and dismisses the sheet.
                val closeCallback = fragment.callback
                if (closeCallback != null) {
                    // Reset the login screen and scroll its content back to the top
                    val loginFragment = closeCallback.target as EmailLoginFragment
                    loginFragment.viewModel.onCodeDialogClosed()
                    loginFragment.binding.contentRootView.scrollTo(0, 0)
                    val contentRootView = loginFragment.binding.contentRootView
                    // The login screen's layout listener is registered again on the content root
                    // each time the sheet closes this way.
                    contentRootView.viewTreeObserver.addOnGlobalLayoutListener(loginFragment.globalLayoutListener)
                }
                // The sheet is dismissed only after the keyboard is hidden and the login screen is
                // reset.
                fragment.dismiss()
            }
            else -> null
        }
    }
}
