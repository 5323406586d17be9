/*
 * One class serves as every callback of the log-off confirm screen. Kinds 0, 1, 2 and the else
 * branch cast arg to the clicked view and act on it: close the screen, send a code, confirm with a
 * code, or submit an email. Kinds 3 to 7 take observed values and only write to activity.binding
 * and view visibility. Click paths hand their network work to viewModel.launch as coroutine
 * objects for the body, the error and the completion.
 */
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
     * arg is cast by kind, so passing a value of the wrong type for a kind throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast view is unused, and the click only closes the screen.
                val v = arg as LinearLayout
                activity.finish()
            }
            1 -> {
                val v = arg as TextView
                val viewModel = activity.viewModel
                // The send time goes into MMKV before the countdown starts. The request itself
                // runs in SendLogOffCodeCoroutine, and its errors go to LogOffErrorToastCoroutine.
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
                // The code is taken as typed, with no trim, unlike the email path at the bottom.
                val code = (activity.binding as ActivityLogOffConfirmBinding).codeInput.text.toString()
                // The objects themselves are passed here, not ::invoke. Their error and completion
                // handlers do nothing.
                viewModel.launch(
                    LogOffConfirmCoroutine(code, activity, viewModel),
                    LogOffConfirmRunnable(),
                    LogOffConfirmRunnable2()
                )
            }
            3 -> {
                val detail = arg as UserDetailMsgBean
                val binding = activity.binding as ActivityLogOffConfirmBinding
                // With no image URL, the first character of the nickname becomes a text avatar, so
                // "Mia" shows "M".
                if (detail.userImg.isNullOrEmpty()) {
                    binding.tvDefaultHead.text = detail.nickname?.take(1)
                    binding.tvDefaultHead.visibility = View.VISIBLE
                } else {
                    detail.userImg?.let {
                        AppHelper.loadImage(binding.imgHead, activity, it, R.mipmap.icon_user_head, 40)
                        binding.imgHead.visibility = View.VISIBLE
                    }
                    // INVISIBLE rather than GONE, so the text avatar keeps its layout space.
                    binding.tvDefaultHead.visibility = View.INVISIBLE
                }
                val user = UserSession.getCurrentUser()
                // With no current user, the login type, account name, user name, id and copy icon
                // are left unchanged.
                user?.let { u ->
                    when (u.loginPlatform) {
                        1 -> {
                            binding.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.google))
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_google_bg)
                            binding.tvAccountName.text = detail.email
                        }
                        2 -> {
                            binding.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.facebook))
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                            binding.tvAccountName.text = detail.email
                        }
                        3 -> {
                            binding.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.email))
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_email_bg)
                            binding.tvAccountName.text = detail.email
                        }
                        4 -> {
                            binding.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.share_whats_up))
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_whatsapp_bg)
                            binding.tvAccountName.text = detail.mobile
                        }
                        else -> {
                            binding.tvLoginType.text = activity.getString(R.string.login_Method, activity.getString(R.string.phone))
                            binding.tvAccountName.text = detail.mobile
                            binding.tvLoginType.setBackgroundResource(R.drawable.shape_login_type_bg)
                        }
                    }
                    binding.tvUserName.text = activity.getString(R.string.user_name_1_s, u.nickname)
                    // The uid comes from the session user, not from detail.
                    binding.tvUserId.text = activity.getString(R.string.user_id_1_s, u.uid.toString())
                    binding.ivCopy.visibility = View.VISIBLE
                }
            }
            4 -> {
                val seconds = arg as Int?
                val binding = activity.binding as ActivityLogOffConfirmBinding
                // Every value other than 0, null included, keeps the button disabled and formats
                // the value into login_countdown. Only 0 restores the send-code label.
                if (seconds == null || seconds != 0) {
                    activity.setFirstButtonEnabled(false)
                    val string = activity.getString(R.string.login_countdown)
                    binding.tvCode.text = String.format(string, seconds)
                } else {
                    activity.setFirstButtonEnabled(true)
                    binding.tvCode.text = activity.getString(R.string.log_off_send_code)
                    // Clears the stored input once the countdown reaches zero.
                    activity.viewModel.currentInput = ""
                }
            }
            5 -> {
                val phone = arg as String
                // A phone value shows the main content and fills in the number.
                activity.setContentVisible(true)
                val binding = activity.binding as ActivityLogOffConfirmBinding
                binding.tvPhoneNumber.text = phone
            }
            6 -> {
                val success = arg as Boolean
                // Only true closes the screen, and false is ignored.
                if (success) {
                    activity.finish()
                }
            }
            7 -> {
                val user = arg as User
                val binding = activity.binding as ActivityLogOffConfirmBinding
                binding.titleBar.tvTitle.setText("")
                // A user value hides the main content and blanks the title before filling in the
                // name and email.
                activity.setContentVisible(false)
                binding.tvEmailName.text = user.nickname
                binding.tvEmail.text = user.email
                // For platforms other than 1 to 3, imgEmail is left as it was.
                when (user.loginPlatform) {
                    1 -> AppHelper.loadResourceImage(binding.imgEmail, activity, R.drawable.ic_platform_google)
                    2 -> AppHelper.loadResourceImage(binding.imgEmail, activity, R.drawable.ic_platform_fb)
                    3 -> AppHelper.loadResourceImage(binding.imgEmail, activity, R.drawable.ic_platform_email)
                }
            }
            else -> {
                // Reached for any kind not matched above, such as 8 or -1. The email is trimmed
                // before it is submitted.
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
