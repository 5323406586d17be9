/*
 * Shows a QR-code login confirmation screen driven by a token and device id from the launching
 * intent. After the token check it asks QRCodeLoginViewModel to start the login, and the login,
 * cancel and refresh buttons call back into it. A true loginResult reveals the success group,
 * while stateResult closes the screen, 300 ms later when confirmed and at once when cancelled.
 */
package com.nornelix.daqiandy.ui.qrcodelogin

import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import app.analytics.EventTracker
import app.binding.QrcodeLoginBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity

class QRCodeLoginActivity : BaseMvvmActivity<QrcodeLoginBinding, QRCodeLoginViewModel>() {

    override val viewModel by viewModels<QRCodeLoginViewModel>()

    override fun initData() {
        val token = intent.getStringExtra("type_token")
        val deviceId = intent.getStringExtra("type_device_id")
        // A null or empty token finishes the screen and returns before any request is made or any
        // click handler is set up.
        token?.let {
            if (it.isEmpty()) {
                finish()
                return
            }
        } ?: run {
            finish()
            return
        }
        viewModel.startLogin(deviceId, token)
        binding.tvLogin.installSafeClick {
            EventTracker.reportAccountScan(3)
            viewModel.updateLoginState(deviceId, token, true)
        }
        binding.tvCancel.installSafeClick {
            EventTracker.reportAccountScan(4)
            viewModel.updateLoginState(deviceId, token, false)
        }
        binding.tvRefresh.installSafeClick { viewModel.startLogin(deviceId, token) }
        viewModel.loginResult.observe(this@QRCodeLoginActivity) { aBoolean ->
            if (aBoolean) {
                binding.groupSuccess.visibility = View.VISIBLE
            }
        }

        viewModel.stateResult.observe(this@QRCodeLoginActivity) { aBoolean ->
            if (aBoolean) {
                Handler().postDelayed({ finish() }, 300)
            } else {
                finish()
            }
        }
        EventTracker.reportAccountScan(2)
    }
}
