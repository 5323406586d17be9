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

/**
 * PhoneFragmentActions' branch for the kinds past 5 (an error text for the code dialog): no app code
 * constructs PhoneFragmentActions, and the branch calls EnterCodeDialogFragment.showErrorMessage, which
 * stands nowhere in the tree (the dialog shows its errors through its errorLiveData observers).
 */
internal class PhoneFragmentActionsUnstarted(private val fragment: EnterCodeDialogFragment, private val kind: Int) {
    fun invoke(p1: Any?) {
        when (kind) {
            else -> {
                val s = p1 as String?
                fragment.showErrorMessage(s)
            }
        }
    }
}
