/*
 * A bottom sheet dialog that hides the soft keyboard of the fragment that owns it before closing.
 * It is used by several login screens, and type tells dismiss() which fragment class to cast to.
 * The keyboard is hidden through the InputMethodManager, using the fragment view's window token.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * type must match the class of fragment: 0 EmailCodeBottomSheetFragment, 1
 * EnterCodeDialogFragment, 2 PhoneLoginFragment, 3 EnterCodeBottomSheet, any other value
 * WhatsAppLoginFragment. A mismatch makes the cast in dismiss() throw ClassCastException.
 */
internal class KeyboardHidingDialog(
    val fragment: BaseBootSheetDialogMvvmFragment<*, *>,
    context: Context,
    theme: Int,
    val type: Int
) : BottomSheetDialog(context, theme) {

    /**
     * Every branch hides the keyboard before calling super.dismiss(), so the view's window token
     * is read while the dialog window still exists.
     */
    override fun dismiss() {
        when(type) {
            0 -> {
                (fragment as EmailCodeBottomSheetFragment).apply {
                    // requireView() throws IllegalStateException if the fragment has no view, for
                    // example after its view is destroyed. In that case super.dismiss() is never
                    // reached.
                    val view = requireView()
                    (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                super.dismiss()
            }
            1 -> {
                (fragment as EnterCodeDialogFragment).apply {
                    val view = requireView()
                    (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                super.dismiss()
            }
            2 -> {
                (fragment as PhoneLoginFragment).apply {
                    val view = requireView()
                    (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                super.dismiss()
            }
            3 -> {
                (fragment as EnterCodeBottomSheet).apply {
                    val view = requireView()
                    (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                super.dismiss()
            }
            else -> {
                (fragment as WhatsAppLoginFragment).apply {
                    val view = requireView()
                    (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                super.dismiss()
            }
        }
    }
}
