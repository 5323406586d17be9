/*
 * After a 500 ms pause, makes etSearch focusable, focuses it and asks the input method to show the
 * soft keyboard.
 */
package com.nornelix.daqiandy.ui.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

private suspend fun ShowKeyboardCoroutine(activity: SearchActivity) {
    // If the coroutine is cancelled during this delay, none of the steps after it run.
    delay(500)
    activity.binding.etSearch.isFocusable = true
    activity.binding.etSearch.isFocusableInTouchMode = true
    activity.binding.etSearch.requestFocus()
    val inputMethodManager =
        activity.binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(activity.binding.etSearch, 0)
}
