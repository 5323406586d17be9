/*
 * Runs one listener of the email code bottom sheet, and the kind fixed at construction picks which
 * one. Each branch first casts the argument to the type that listener passes. Kinds 0 and 4 hide
 * the soft keyboard through the hosting activity's decor view. Kinds 2 and 4 dismiss the sheet,
 * and kind 3 passes the countdown value on. Any other kind shows the argument as an error.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

// kind selects which of the email code sheet's listeners this instance handles
internal class EmailSheetCallback(private val fragment: EmailCodeBottomSheetFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val constraintLayout = p1 as ConstraintLayout
                // When the sheet has no context, keyboard hiding is skipped. A context that is not
                // an Activity throws ClassCastException here.
                fragment.context?.let { ctx ->
                    val activity = ctx as Activity
                    val view = activity.window.peekDecorView()
                    if (view != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
            1 -> {
                val linearLayout = p1 as LinearLayout
            }
            2 -> {
                val n = p1 as Int?
                fragment.dismiss()
            }
            3 -> {
                val seconds = p1 as Int?
                fragment.updateCountdown(seconds)
            }
            4 -> {
                val b = p1 as Boolean?
                fragment.context?.let { ctx ->
                    val activity = ctx as Activity
                    val view = activity.window.peekDecorView()
                    if (view != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                fragment.dismiss()
            }
            else -> {
                // Every kind outside 0 to 4 ends up here and needs a non-null String, or the cast
                // throws.
                val message = p1 as String
                fragment.showError(message)
            }
        }
    }
}
