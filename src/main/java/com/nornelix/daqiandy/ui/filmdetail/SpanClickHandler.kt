/*
 * Clickable text span whose click and draw behaviour depend on an integer type, with target cast
 * to a different class for each type. Type 0 runs a lambda, types 1 and 2 send a login
 * verification code through a phone or WhatsApp code dialog, 3 forwards to an OnClickListener, and
 * any other value opens ScreenHelperActivity from a CastScreenPopup's context. A target that does
 * not match its type fails with a ClassCastException on click.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.helper.ScreenHelperActivity
import com.nornelix.daqiandy.ui.login.phone.EnterCodeDialogFragment
import com.nornelix.daqiandy.ui.login.phone.NoopSuspendLambdaC
import com.nornelix.daqiandy.ui.login.phone.SendPhoneCodeAction
import com.nornelix.daqiandy.ui.login.phone.ToastMessageCollector
import com.nornelix.daqiandy.ui.login.frg.whatsapp.emptyUnitSuspendLambda
import com.nornelix.daqiandy.ui.login.frg.whatsapp.EnterCodeBottomSheet
import com.nornelix.daqiandy.ui.login.frg.whatsapp.postToastErrorSuspendLambda
import com.nornelix.daqiandy.ui.login.frg.whatsapp.sendCodeSuspendLambda
import app.listener.CastScreenPopup
import app.logging2.AppHelper

/**
 * ClickableSpan：链接点击事件
 * updateDrawState：设置字体样式
 */
class SpanClickHandler(val target: Any, val type: Int) : ClickableSpan() {

    override fun onClick(widget: View) {

        when (type) {
            0 -> {
                (target as () -> Unit)()
            }

            // Phone login: records the click time under phoneLoginClickKey, starts the countdown,
            // then launches the send with an error-toast handler and a no-op completion.
            1 -> {
                AppHelper.putLongValue(
                    ConfigKeys.repository,
                    ConfigKeys.phoneLoginClickKey,
                    System.currentTimeMillis()
                )
                val fragment = target as EnterCodeDialogFragment
                fragment.viewModel.startCountdown()
                // The countdown has already started by this point, so a fragment without a context
                // keeps its countdown running but sends no code; a null mobileArea or phoneNumber
                // throws a NullPointerException.
                val context = fragment.context ?: return
                val viewModel = fragment.viewModel
                val mobileArea = fragment.mobileArea!!
                val phoneNumber = fragment.phoneNumber!!
                viewModel.launch(
                    { viewModel.SendPhoneCodeAction(phoneNumber, mobileArea, context) },
                    { viewModel.ToastMessageCollector(it) },
                    { NoopSuspendLambdaC() }
                )
            }

            // WhatsApp login: same order as type 1, but using the bottom sheet,
            // whatsAppLoginClickKey and the WhatsApp send and error lambdas.
            2 -> {
                AppHelper.putLongValue(
                    ConfigKeys.repository,
                    ConfigKeys.whatsAppLoginClickKey,
                    System.currentTimeMillis()
                )
                val fragment = target as EnterCodeBottomSheet
                fragment.viewModel.startCountdown()
                val context = fragment.context ?: return
                val viewModel = fragment.viewModel
                val mobileArea = fragment.mobileArea!!
                val phoneNumber = fragment.phoneNumber!!
                viewModel.launch(
                    { viewModel.sendCodeSuspendLambda(phoneNumber, mobileArea, context) },
                    { viewModel.postToastErrorSuspendLambda(it) },
                    { viewModel.emptyUnitSuspendLambda() }
                )
            }

            // The clicked widget is passed on unchanged to the listener.
            3 -> {
                (target as View.OnClickListener).onClick(widget)
            }

            else -> {
                // 跳转至ScreenHelperActivity
                val context = (target as CastScreenPopup).context
                context.startActivity(
                    Intent(
                        context,
                        ScreenHelperActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * super is never called, so ClickableSpan's default link colour and underline are not applied
     * for any type.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.isUnderlineText = false
            }

            // Types 1 and 2 leave the paint exactly as it arrives; every other type only turns the
            // underline off.
            1 -> return
            2 -> return
            3 -> {
                ds.isUnderlineText = false
            }

            else -> {
                ds.isUnderlineText = false
            }
        }
    }

}
