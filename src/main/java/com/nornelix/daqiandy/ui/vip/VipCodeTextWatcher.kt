/*
 * Watches text input on a BrazilPayDialog. Mode 0 keeps the name field in upper case. Any change
 * hides the error tip, and outside mode 0 it also enables confirm only for non-empty text.
 */
package com.nornelix.daqiandy.ui.vip

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.util.Locale

class VipCodeTextWatcher internal constructor(
    private val owner: BrazilPayDialog,
    private val mode: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                if (s != null) {
                    // Locale.ROOT keeps the result the same whatever the device language is, for
                    // example Turkish.
                    val uppercase = s.toString().uppercase(Locale.ROOT)
                    // The text is rewritten only when its case differs, because setText fires this
                    // watcher again and would otherwise loop; the cursor is then put after the
                    // last character.
                    if (uppercase != s.toString()) {
                        owner.binding.nameInput.setText(uppercase)
                        owner.binding.nameInput.setSelection(uppercase.length)
                    }
                }
            }
            1 -> {}
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {}
            1 -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                owner.binding.errorTip.visibility = View.GONE
            }
            else -> {
                owner.binding.errorTip.visibility = View.GONE
                owner.binding.confirmButton.isEnabled = s.toString().isNotEmpty()
            }
        }
    }
}
