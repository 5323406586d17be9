package com.nornelix.daqiandy.ui.logoff

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nornelix.base.bean.User
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.hugewaves.vidiwave.R
import app.binding.LogOffConfirmBinding as ActivityLogOffConfirmBinding
import app.util3.AppHelper
import app.logging2.AppHelper as MmkvHelper
import app.store.UserSession

/**
 * Click and observer callbacks of [LogOffConfirmActivity]; [kind] selects which one this instance handles.
 */
class LogOffConfirmActionHandler(
    private val activity: LogOffConfirmActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The type of arg depends on kind. Each branch casts it with an unchecked as, so passing the
     * wrong type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val v = arg as LinearLayout
                activity.finish()
            }
            1 -> {
                val v = arg as TextView
                val viewModel = activity.viewModel
                // The send time is stored before the request starts, so it is saved even if
                // sending the code fails.
                MmkvHelper.putLongValue(ConfigKeys.mmkv, ConfigKeys.logOffCodeTimeKey, System.currentTimeMillis())
                viewModel.startCountdown()
                viewModel.launch(
                    SendLogOffCodeCoroutine(activity, viewModel)::invoke,
                    LogOffErrorToastCoroutine(viewModel)::invoke,
                    LogOffNoopSingleCoroutine()::invoke,
                    false
                )
            }
            2 -> {
                val v = arg as TextView
                val viewModel = activity.viewModel
                // The code is sent exactly as typed, with no trimming, unlike the email branch
                // below.
                val code = (activity.binding as ActivityLogOffConfirmBinding).codeInput.text.toString()
                viewModel.launch(
                    LogOffConfirmCoroutine(code, activity, viewModel),
                    LogOffConfirmRunnable(),
                    LogOffConfirmRunnable2()
                )
            }
            3 -> {
                val detail = arg as UserDetailMsgBean
                val b3 = activity.binding as ActivityLogOffConfirmBinding
                // With no image URL, the first character of the nickname stands in for the avatar.
                // A null nickname leaves that text null.
                if (detail.userImg.isNullOrEmpty()) {
                    b3.tvDefaultHead.text = detail.nickname?.take(1)
                    b3.tvDefaultHead.visibility = View.VISIBLE
                } else {
                    detail.userImg?.let {
                        AppHelper.loadImage(b3.imgHead, activity, it, R.mipmap.icon_user_head, 40)
                        b3.imgHead.visibility = View.VISIBLE
                    }
                    // INVISIBLE rather than GONE, so the placeholder keeps its layout space behind
                    // the image.
                    b3.tvDefaultHead.visibility = View.INVISIBLE
                }
                val user = UserSession.getCurrentUser()
                // With no current user, the login type, name and id keep whatever they showed
                // before.
                user?.let { u ->
                    when (u.loginPlatform) {
                        1 -> {
                            b3.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.google))
                            b3.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_google_bg)
                            b3.tvAccountName.text = detail.email
                        }
                        2 -> {
                            b3.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.facebook))
                            b3.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                            b3.tvAccountName.text = detail.email
                        }
                        3 -> {
                            b3.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.email))
                            b3.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_email_bg)
                            b3.tvAccountName.text = detail.email
                        }
                        4 -> {
                            b3.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.share_whats_up))
                            b3.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_whatsapp_bg)
                            b3.tvAccountName.text = detail.mobile
                        }
                        else -> {
                            b3.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.phone))
                            b3.tvAccountName.text = detail.mobile
                            b3.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                        }
                    }
                    b3.tvUserName.text = activity.getString(R.string.user_name_1_s, u.nickname)
                    b3.tvUserId.text = activity.getString(R.string.user_id_1_s, u.uid.toString())
                    b3.ivCopy.visibility = View.VISIBLE
                }
            }
            4 -> {
                val seconds = arg as Int?
                val b4 = activity.binding as ActivityLogOffConfirmBinding
                // The button is re-enabled only when exactly 0 arrives. A null or any other value,
                // such as 59, keeps it disabled and shows the countdown text.
                if (seconds == null || seconds != 0) {
                    activity.setFirstButtonEnabled(false)
                    val string = activity.getString(R.string.login_countdown)
                    b4.tvCode.text = String.format(string, seconds)
                } else {
                    activity.setFirstButtonEnabled(true)
                    b4.tvCode.text = activity.getString(R.string.log_off_send_code)
                    // The stored input is cleared when the countdown ends, so a new code is
                    // entered from scratch.
                    activity.viewModel.currentInput = ""
                }
            }
            5 -> {
                val phone = arg as String
                // The phone layout is shown here, and the email path (kind 7) hides it again.
                activity.setContentVisible(true)
                val b5 = activity.binding as ActivityLogOffConfirmBinding
                b5.tvPhoneNumber.text = phone
            }
            6 -> {
                val success = arg as Boolean
                // On false the screen stays open for another attempt.
                if (success) {
                    activity.finish()
                }
            }
            7 -> {
                val user = arg as User
                val b6 = activity.binding as ActivityLogOffConfirmBinding
                b6.titleBar.tvTitle.setText("")
                activity.setContentVisible(false)
                b6.tvEmailName.text = user.nickname
                b6.tvEmail.text = user.email
                // Platforms other than 1 to 3 leave imgEmail unchanged.
                when (user.loginPlatform) {
                    1 -> AppHelper.loadResourceImage(b6.imgEmail, activity, R.drawable.ic_platform_google)
                    2 -> AppHelper.loadResourceImage(b6.imgEmail, activity, R.drawable.ic_platform_fb)
                    3 -> AppHelper.loadResourceImage(b6.imgEmail, activity, R.drawable.ic_platform_email)
                }
            }
            else -> {
                // Every kind not listed above lands here and submits the trimmed email.
                val v = arg as TextView
                val viewModel = activity.viewModel
                val email = (activity.binding as ActivityLogOffConfirmBinding).emailInput.text.trim().toString()
                viewModel.launch(
                    LogOffSubmitCoroutine(email, activity, viewModel)::invoke,
                    LogOffNoopCoroutine()::invoke,
                    LogOffNoopSingleCoroutine()::invoke
                )
            }
        }
    }
}
