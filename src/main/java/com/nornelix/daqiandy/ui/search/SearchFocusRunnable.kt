/*
 * Focuses the edAi field and asks the input method to show the soft keyboard for it, run as a
 * Runnable. Both kind branches do the same work, and any kind other than 0 first logs a tagged
 * marker.
 */
package com.nornelix.daqiandy.ui.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.logging2.AppHelper

class SearchFocusRunnable(private val activity: SearchActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.edAi.requestFocus()
                val inputMethodManager =
                    activity.binding.edAi.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                activity.binding.edAi.requestFocus()
                // Flag 0 asks for the keyboard with no extra show flags. showSoftInput acts only
                // on the focused view, which is why focus is requested first.
                inputMethodManager.showSoftInput(activity.binding.edAi, 0)
            }

            else -> {
                AppHelper.logInfoTagged("ctAiBtn===555")
                activity.binding.edAi.requestFocus()
                val inputMethodManager =
                    activity.binding.edAi.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                activity.binding.edAi.requestFocus()
                inputMethodManager.showSoftInput(activity.binding.edAi, 0)
            }
        }
    }
}
