/*
 * Receives activity results for MineFragment and branches on the constructor's kind. Kind 0
 * handles the result of a purchase page and refreshes the VIP view when the purchase succeeds. Any
 * other kind reads a result string, parses it as a URI, and uses its openType parameter to choose
 * one of three outcomes: open the URI in an outside viewer, start a login with the castleTs token,
 * or show the QR failure message. Results whose code is not RESULT_OK are ignored.
 */
package com.nornelix.daqiandy.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.binding.FragmentMineBinding
import app.logging2.AppHelper
import app.wrap.IntentUtils
import com.hugewaves.vidiwave.R
import format.NumberFormatter
import util.HashUtils
import messaging.showMessageResult

class ActivityResultHandler(
    private val fragment: MineFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
        0    -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val purchaseType = intent?.getStringExtra("purchase_type") ?: ""
                    AppHelper.logInfoTagged("VipWebViewActivity===${purchaseType}")
                    // A missing extra becomes the empty string, which matches neither case, so the
                    // screen is left unchanged, just as for a failed purchase.
                    when (purchaseType) {
                        "purchase_type_failed" -> {
                        }

                        "purchase_type_success" -> {
                            (fragment.binding as FragmentMineBinding).mineVipLayout.refreshVipView()
                        }
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        val result = IntentUtils.getResultString(it)
                        // The query part carries the login token, so it is left out of the logs
                        HashUtils.logDebug("result===",result.substringBefore('?'))
                        // Uri.getQueryParameter throws for a URI that is not hierarchical, such as
                        // "mailto:x". This catch turns that into the QR failure message.
                        try {
                            val uriStr = Uri.parse(result)
                            val token = uriStr.getQueryParameter("castleTs")
                            val openType = uriStr.getQueryParameter("openType")
                            AppHelper.logInfoTagged("result===${result.substringBefore('?')}==id===${fragment.id}")
                            // A null or unrecognised openType falls through to the else branch and
                            // shows the QR failure message.
                            when (openType) {
                                "contactUs", "system" -> {
                                    // This try is kept separate so that a failed launch, for
                                    // example when no app can handle the URI, is only logged. It
                                    // does not reach the outer catch and shows no failure message.
                                    try {
                                        val uri = Uri.parse(result)
                                        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        AppHelper.logError("openSystemWeb====error==$e")
                                    }
                                }
                                "login" -> {
                                    if (token.isNullOrEmpty()) {
                                        fragment.showMessageResult(fragment.getString(R.string.qr_code_fail))
                                    } else {
                                        // When the fragment is detached, activity is null and the
                                        // login is skipped without any message.
                                        fragment.activity?.let { activity ->
                                            NumberFormatter.handleQrLogin(activity, token)
                                        }
                                    }
                                }
                                else -> fragment.showMessageResult(fragment.getString(R.string.qr_code_fail))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fragment.showMessageResult(fragment.getString(R.string.qr_code_fail))
                        }
                    }
                }
            }
        }
    }
}
