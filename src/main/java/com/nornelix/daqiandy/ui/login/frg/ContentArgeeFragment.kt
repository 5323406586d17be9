package com.nornelix.daqiandy.ui.login.frg

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment

/**
 * A screen that hosts the login sheet inside its own fragments: the login hint's phone choice
 * opens the phone login sheet here.
 */
open class ContentArgeeFragment : Fragment() {

    fun showBottomEmailLogin(requestCode: Int?, showForm: Boolean) {
        PhoneLoginFragment().apply { arguments = bundleOf("param1" to (requestCode ?: 1), "param3" to showForm) }
            .show(childFragmentManager, "BottomPhoneLoginFragment")
    }
}
