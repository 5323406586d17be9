/*
 * Requests a log-off verification code. The request uses the view model's current input when it is
 * non-empty, and otherwise carries only the package name. Success posts the send-code string
 * resource to toastStr. Error code 10100 launches a second coroutine that fetches the app config
 * through a LoginRepository. Any other error goes straight to showApiError.
 */
package com.nornelix.daqiandy.ui.logoff

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.support2.AppUtils
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LogOffCodeBody
import com.nornelix.daqiandy.ui.login.LoginRepository
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendLogOffCodeCoroutine(
    private val activity: LogOffConfirmActivity,
    private val viewModel: LogoffCountdownViewModel,
) {
    suspend operator fun invoke() {
        val packageName = AppUtils.getPackageName(activity)
        // An empty currentInput builds the body from packageName alone, leaving the first field at
        // LogOffCodeBody's default.
        val body = if (viewModel.currentInput.isNotEmpty()) {
            LogOffCodeBody(viewModel.currentInput, packageName)
        } else {
            LogOffCodeBody(packageName = packageName)
        }
        when (val res = viewModel.logOffRepository.logOffByCode(body)) {
            is Success -> {
                viewModel.toastStr.postValue(activity.getString(R.string.login_send_code))
            }

            is ErrorResult -> {
                AppHelper.logPlain("loadProjectTree: ResState.===" + res.exception)
                // For code 10100 the original error is never toasted; only a failed config fetch
                // reaches toastStr.
                if (res.exception.code == 10100) {
                    // The second and third lambdas passed to launch are empty.
                    viewModel.launch({
                        // The non-nullable "as" cast throws if logoffRepository.value is null or
                        // not a LoginRepository. The inner res shadows the outer one within this
                        // block.
                        when (val res = (viewModel.logoffRepository.value as LoginRepository).fetchAppConfig()) {
                            is Success -> {
                                val result = res.data
                                result?.let {
                                    // Only switches to the main thread; nothing runs there.
                                    withContext(Dispatchers.Main) {
                                    }
                                }
                            }

                            is ErrorResult -> {
                                f_2.u("loadProjectTree: ResState.===", res.exception)
                                SharedHelpers.showApiError(res.exception, viewModel.toastStr)
                            }
                        }
                    }, {

                    }, {

                    })
                } else {
                    SharedHelpers.showApiError(res.exception, viewModel.toastStr)
                }
            }
        }
    }
}
