/*
 * Waits, then focuses binding.piv and opens the soft keyboard on it.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun EmailCodeBottomSheetFragment.showKeyboardLambda() {
    delay(timeMillis = 500L)
    binding.piv.apply {
        // The focusable flags are set before requestFocus(), because a view that cannot take focus
        // cannot receive keyboard input.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                as InputMethodManager).showSoftInput(this, 0)
    }
}
