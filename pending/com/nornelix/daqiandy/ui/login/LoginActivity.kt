package com.nornelix.daqiandy.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.support2.AppEventBus
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.ui.login.frg.BottomLoginFragment

class LoginActivity : BaseMvvmActivity() {

    private val viewModel: LoginViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    override fun initData() {
        // Only a true login_success closes the screen, and only while the activity is still alive,
        // so an event arriving during teardown is ignored.
        AppEventBus.get<Boolean>("login_success").observe(this) { success ->
            if (success && !isDestroyed && !isFinishing) {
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
            // The sheet gets a callback that finishes this activity, which hosts nothing else.
            it.loginActivityHolder = { finish() }
        }
    }

    /**
     * peekDecorView returns null when no window view exists yet, and then there is no keyboard to
     * hide.
     */
    override fun onPause() {
        super.onPause()
        val view = window.peekDecorView()
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
