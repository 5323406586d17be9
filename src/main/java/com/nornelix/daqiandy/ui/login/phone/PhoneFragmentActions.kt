/*
 * Runs the listeners of the code entry dialog, with the fixed kind choosing the action. Kinds 0
 * and 1 hide the soft keyboard. Kind 1 also turns the phone language list into bottom-select items
 * and opens a selection sheet. The choice in that sheet goes to a ContextualCallbackDispatcher
 * that gets the same list. Kinds 2, 4 and 5 dismiss the dialog, kind 3 passes the countdown on,
 * and other kinds do nothing.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.PhoneLanguageBean
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.hugewaves.vidiwave.R
import app.ui.select.BottomSelectListFragment

// kind selects which of the code dialog's listeners this instance handles
internal class PhoneFragmentActions(private val fragment: EnterCodeDialogFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val constraintLayout = p1 as ConstraintLayout
                val ctx = fragment.context
                // With no context the keyboard step is skipped. A non-Activity context throws
                // ClassCastException on the cast.
                if (ctx != null) {
                    val activity = ctx as Activity
                    val windowView = activity.window.peekDecorView()
                    // peekDecorView gives null while the window has no decor view, and then there
                    // is no token to hide the keyboard from.
                    if (windowView != null) {
                        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val token = windowView.windowToken
                        inputManager.hideSoftInputFromWindow(token, 0)
                    }
                }
            }
            1 -> {
                val phoneLangs = p1 as List<PhoneLanguageBean>
                val ctx2 = fragment.context
                if (ctx2 != null) {
                    val act2 = ctx2 as Activity
                    val window2View = act2.window.peekDecorView()
                    if (window2View != null) {
                        val inputManager2 = act2.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val token2 = window2View.windowToken
                        inputManager2.hideSoftInputFromWindow(token2, 0)
                    }
                }
                val itemList = ArrayList<BottomSelectItemBean>()
                val size = phoneLangs.size
                var index = 0
                while (index < size) {
                    val phoneLangItem = phoneLangs[index]
                    // Items keep the order of phoneLangs and carry their position as the second
                    // argument. For example, the third language is built with 2, so a choice can
                    // be matched back to the list given to the dispatcher.
                    val bottomItem = BottomSelectItemBean(phoneLangItem.name, index)
                    itemList.add(bottomItem)
                    index++
                }
                val selectFragment = BottomSelectListFragment()
                // The select sheet goes into the dialog's child fragment manager, so it belongs to
                // the dialog and not to the activity.
                val childManager = fragment.childFragmentManager
                val titleStr = fragment.getString(R.string.call_phone_code)
                val onSelect = ContextualCallbackDispatcher(fragment, phoneLangs, 15)
                selectFragment.showSelectList(childManager, titleStr, itemList, onSelect)
            }
            2 -> {
                val linearLayout = p1 as LinearLayout
                fragment.dismiss()
            }
            3 -> {
                val seconds = p1 as Int?
                fragment.updateCountdown(seconds)
            }
            4 -> {
                val n2 = p1 as Int?
                fragment.dismiss()
            }
            5 -> {
                val b = p1 as Boolean?
                fragment.dismiss()
            }
        }
    }
}
