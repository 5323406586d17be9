/*
 * After a one-second pause, reacts to the login state on the purchase web page. When logged in, it
 * hides the login bar, may re-check membership and may tell the page through JavaScript. When not
 * logged in, it branches on viewModel.pageNumber to finish the activity, set a purchase result or
 * notify the page.
 */
package com.nornelix.daqiandy.ui.vip

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.nornelix.daqiandy.member.VipManager
import kotlinx.coroutines.delay
import app.logging2.AppHelper

class LoginStateRefreshCoroutine(
    private val activity: PremiumPurchaseWebViewActivity,
    private val isNotifyH5: Boolean
) {
    suspend operator fun invoke() {
        // The login state is read only after this one-second pause.
        delay(1000)

        AppHelper.logDebugXLog(
            "vip_pucharse===login state==" + VipManager.lazyHolder.value.isLogin() + "==viewModel.inputPageType===" + activity.viewModel.pageNumber
        )
        if (VipManager.lazyHolder.value.isLogin()) {
            activity.binding.llLogin.visibility = View.GONE
            AppHelper.logDebugXLog("isRefreshPage===loginState===" + activity.isFirstLaunch)

            // Membership is re-checked only when isFirstLaunchFlag is already true, and the notify
            // step below is what sets it, so the first notifying run skips the check and later
            // runs do it.
            if (activity.isFirstLaunchFlag) {
                activity.viewModel.checkMembershipLogin()
            }

            if (isNotifyH5) {
                // The JavaScript result callback is empty, so the page's return value is ignored.
                activity.binding.vipWeb.evaluateJavascript(
                    "requestLoginSuccess()"
                ) {
                }
                activity.isFirstLaunchFlag = true
            }

        } else {
            when (activity.viewModel.pageNumber) {
                // Pages 2 and 0 finish the activity, passing the page number to finishWithResult.
                2 -> {
                    activity.finishWithResult(2)
                }

                3 -> {
                    // 商品购买逻辑
                    activity.binding.llLogin.visibility = View.GONE
                    activity.viewModel.checkMembershipLogin()
                    // The extra is chosen from viewModel.isLogin(), read right after
                    // checkMembershipLogin(). The result is set with RESULT_OK either way, and the
                    // activity is not finished here.
                    val resultIntent = Intent()
                    if (activity.viewModel.isLogin()) {
                        resultIntent.putExtra(
                            "purchase_type", "purchase_type_success"
                        )
                    } else {
                        resultIntent.putExtra(
                            "purchase_type", "purchase_type_failed"
                        )
                    }
                    activity.setResult(RESULT_OK, resultIntent)
                }

                4 -> {
                    // 商品购买逻辑
                    activity.binding.llLogin.visibility = View.GONE
                    activity.viewModel.checkMembershipLogin()
                    val resultIntent = Intent()
                    if (activity.viewModel.isLogin()) {
                        resultIntent.putExtra(
                            "purchase_type", "purchase_type_success"
                        )
                    } else {
                        resultIntent.putExtra(
                            "purchase_type", "purchase_type_failed"
                        )
                    }
                    activity.setResult(RESULT_OK, resultIntent)
                }

                0 -> {
                    activity.finishWithResult(0)
                }

                else -> {
                    // Any other page only notifies the web page, the same way as the logged-in
                    // path.
                    if (isNotifyH5) {
                        activity.binding.vipWeb.evaluateJavascript(
                            "requestLoginSuccess()"
                        ) {
                        }
                        activity.isFirstLaunchFlag = true
                    }
                }
            }

        }
    }
}
