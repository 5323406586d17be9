package com.nornelix.daqiandy.ui.filmdetail.comment

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * type picks the behaviour: 0 hides the keyboard, 1 consumes every touch, and other values are
 * handed off.
 */
class CommentTouchListener(val type: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (type) {
            // Hides the soft keyboard when the view is touched
            0 -> {
                // Acts only on ACTION_DOWN, so a gesture hides the keyboard once. event must not
                // be null here.
                if (event!!.action == MotionEvent.ACTION_DOWN && v != null) {
                    try {
                        (v.context?.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                            v.windowToken,
                            0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Returning false lets the view still handle the touch itself.
                false
            }
            1 -> true
            // 2 and the rest are the ad SDK's own touch handling, in CommentTouchListenerLibraryInternals.
            else -> false
        }
    }
}
