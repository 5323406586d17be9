/*
 * Runs the login flow as bottom sheets over this activity. initData listens for a login event and
 * shows the bottom login sheet, passing it a callback that lets the sheet finish the activity.
 * showBottomEmailLogin opens the phone login sheet on request. onPause hides the keyboard.
 */
package com.nornelix.daqiandy.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.support2.LiveEventBus2
import app.binding.ActivityLoginBinding
import com.nornelix.base.base.BaseMvvmActivity
import androidx.core.os.bundleOf
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {

    override val viewModel: LoginViewModel by viewModels()

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun initData() {
        // Any non-null value other than false counts as success, such as true or a user object.
        // The isDestroyed/isFinishing check keeps a late event from setting a result on an
        // activity that is already closing.
        LiveEventBus2.get<Any?>("login_success").observe(this) { success ->
            if (success != null && success != false && !isDestroyed && !isFinishing) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        BottomLoginFragment().apply {
            val bundle = Bundle()
            bundle.putInt("param1", 1)
            this.arguments = bundle
        }.also {
            it.show(supportFragmentManager, "BottomLoginModelFragment")
            // Gives the sheet a way to close this whole activity, not just itself.
            it.loginActivityHolder = { finish() }
        }
    }

    override fun onPause() {
        super.onPause()
        // peekDecorView returns null before the window's decor exists, so there is no token to
        // hide the keyboard from.
        val view = window.peekDecorView()
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** The "still use the phone number" choice of the login hint: opens the phone login sheet. */
    fun showBottomEmailLogin(requestCode: Int?, showForm: Boolean) {
        // A null requestCode falls back to 1. param3 carries showForm to the sheet.
        PhoneLoginFragment().apply { arguments = bundleOf("param1" to (requestCode ?: 1), "param3" to showForm) }
            .show(supportFragmentManager, "BottomPhoneLoginFragment")
    }
}
