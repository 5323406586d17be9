/*
 * Reacts to edits in one of the profile text fields, with the type given at construction deciding
 * which field. Type 0 clears the name field's error and exists states, and any other type checks
 * the age. Both paths then ask the activity to refresh its confirm button, except when the age
 * text is not a number.
 */
package com.nornelix.daqiandy.ui.usermessageComplete

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.hugewaves.vidiwave.R

class UserMessageCompleteTextWatcher(
    private val activity: UserMessageCompleteActivity,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                activity.binding.tvNameError.visibility = View.GONE
                activity.binding.tvNameExist.visibility = View.GONE
                activity.binding.ctName.setBackgroundResource(R.drawable.shape_edit_bg)
                activity.refreshConfirmButton()
            }
            else -> {
                // The age comes from the binding, not from the Editable passed in, and it is
                // trimmed first.
                val ageString = activity.binding.etAge.text.trim()
                val ageText = ageString?.toString().orEmpty()
                try {
                    val age = if (ageText.isEmpty()) 0 else ageText.toInt()
                    // For example, empty text becomes 0 and hides the error, "0" or "125" show it,
                    // and "30" hides it.
                    if (age < 1 || age > 124) {
                        if (ageText.isEmpty()) {
                            activity.binding.tvAgeError.visibility = View.GONE
                        } else {
                            activity.binding.tvAgeError.visibility = View.VISIBLE
                        }
                    } else {
                        activity.binding.tvAgeError.visibility = View.GONE
                    }
                    activity.refreshConfirmButton()
                } catch (e: NumberFormatException) {
                    // Text such as "12a", or digits too many to fit an Int, lands here: the error
                    // shows and the confirm button is not refreshed.
                    activity.binding.tvAgeError.visibility = View.VISIBLE
                }
            }
        }
    }
}
