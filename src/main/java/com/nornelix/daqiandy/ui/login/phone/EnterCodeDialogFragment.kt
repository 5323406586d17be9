/*
 * Shows a bottom-sheet dialog where the user types a verification code sent to a phone number, and
 * offers a resend once a countdown ends. onCreate reads four arguments. initView fills the texts,
 * resumes any countdown from the stored send time, and wires the view model's LiveData to the
 * error and resend labels. initListener passes a complete code, along with the arguments, to
 * loginAndRegister. dismiss hides the keyboard and, when dispatchAdapter is set, restarts the
 * countdown on the PhoneLoginFragment it holds before the dialog closes.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.SheetPeekHeightUpdater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.room.ScreenClickAction
import app.analytics.EventTracker
import app.binding.BottomLoginCodeBinding
import app.logging.DispatchAdapter
import app.logging2.AppHelper
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.SpanClickHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSheetShowListener3
import com.nornelix.daqiandy.ui.login.fragment.email.KeyboardHidingDialog
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R

/**
 * 输入验证码页面
 */
class EnterCodeDialogFragment :
    BaseBootSheetDialogMvvmFragment<BottomLoginCodeBinding, PhoneResendViewModel>() {

    /**
     * Set from the "param1" argument in onCreate, where getInt yields 0 if the key is absent; it
     * stays null only when there are no arguments at all.
     */
    var param1: Int? = null
    /**
     * param2 and param3 stay null without arguments, and initListener unwraps them with !!, so a
     * missing argument throws once a full code is typed.
     */
    private var param2: String? = null
    private var param3: String? = null

    /**
     * The area code (param3) and phone number (param2) the code was sent to, for a resend; the
     * voice-code call reads them as areaCode and phone.
     */
    val mobileArea: String? get() = param3
    val phoneNumber: String? get() = param2
    val areaCode: String? get() = param3
    val phone: String? get() = param2
    /**
     * The default of true only holds when there are no arguments; with arguments but no "param4"
     * key, getBoolean gives false.
     */
    private var param4: Boolean = true

    /**
     * Assigned from outside. dismiss casts its he to PhoneLoginFragment, so it must hold that
     * fragment or dismiss throws.
     */
    var dispatchAdapter: DispatchAdapter? = null

    override val viewModel: PhoneResendViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt("param1")
            param2 = it.getString("param2")
            param3 = it.getString("param3")
            param4 = it.getBoolean("param4")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = KeyboardHidingDialog(this@EnterCodeDialogFragment, requireContext(), theme, 1)
        dialog.setOnShowListener(BottomSheetShowListener3(this@EnterCodeDialogFragment, 2));
        return dialog;
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its design_bottom_sheet view exist, so the cast and the !!
        // lookup can succeed here.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet: View =
            dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)!!
        val layoutParams = bottomSheet.layoutParams
        // Integer division runs first, so a 2000 px screen gives 2000 / 3 = 666, then × 2 = 1332.
        layoutParams.height = requireActivity().resources.displayMetrics.heightPixels / 3 * 2
        val rootView = view!!
        // Posted so that it runs on the UI thread after the current work, rather than during
        // onStart.
        rootView.post(SheetPeekHeightUpdater(rootView, 3))
    }

    override fun initListener() {
        super.initListener()
        binding.passwordInput.setInputListener { code: String ->
            binding.errorText.visibility = View.INVISIBLE
            // The listener fires on each input change, and only at six or more characters does it
            // call loginAndRegister; the call is skipped if the fragment has no context.
            if (code.length >= 6) {
                context?.let {
                    viewModel.loginAndRegister(
                        it,
                        param2!!,
                        code,
                        param1,
                        param3!!,
                        param4
                    )
                }
            }
        }
        // The back button goes through the overridden dismiss, so keyboard hiding and the login
        // fragment's restart also happen here.
        installSafeClick({
            dismiss()
        }, binding.titleBar.llBack)
    }

    override fun initView() {
        super.initView()
        AppHelper.logInfoTagged("requestCode===$param1")
        EventTracker.logLoginEvent(4, 1)
        binding.titleBar.tvTitle.text = getString(R.string.title_enter_code)
        binding.topTipText.text = String.format(
            getString(R.string.bottom_login_code_tip3),
            param3,
            param2
        )
        // Focus is requested only once the fragment is resumed, not while the view is still being
        // set up.
        lifecycleScope.launchWhenResumed {
            binding.passwordInput.requestFocus()
        }
        installSafeClick({
        }, binding.contentLayout)
        val text1 = getString(R.string.bottom_login_code_tip2)
        val text2 = getString(R.string.contact_us)
        binding.questionText.text = "$text1 $text2"
        // The clickable range is found by searching for text2 inside the joined "$text1 $text2"
        // string.
        CommonUtils.setClickableSubstring(
            binding.questionText,
            text2,
            ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy),
            true,
            ScreenClickAction(this, 12)
        )
        val otpWhatsapp = getString(R.string.otp_whatsapp)
        val otpSms = getString(R.string.otp_sms)
        binding.checkSmsWhatsappText.text = getString(
            R.string.if_you_have_not_receive_the_otp_code_please_s_in_your_mailbox,
            otpWhatsapp,
            otpSms
        )
        // Each option name is colored where it sits in the formatted text, so both strings must
        // appear in it.
        CommonUtils.colorSubstring(
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.checkSmsWhatsappText,
            otpWhatsapp
        )
        CommonUtils.colorSubstring(
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.checkSmsWhatsappText,
            otpSms
        )
        //界面打开的时候判断距离上次发送是否超过60秒就显示倒计时
        val lastTime = AppHelper.getLongValueOrDefault(
            ConfigKeys.HTTP_CONFIG, ConfigKeys.KEY_GET_CODE_TIME, 0L
        )
        val currentTime = System.currentTimeMillis()
        // For example, a code sent 45,500 ms ago gives seconds = 45, so the countdown resumes at 15. The
        // stored time defaults to 0, so with nothing stored seconds is large and no countdown starts.
        val time = currentTime - lastTime
        val seconds = time / 1000
        SharedHelpers.log(StringBuilder("time====").append(time).append(" time/1000==="), seconds)
        // A stored time in the future gives a negative value, and the seconds >= 0 check then
        // starts no countdown.
        if (seconds >= 0 && seconds < 60) {
            // secondsLeft is set before startCountdown so that the countdown starts from what
            // remains rather than from a full minute.
            viewModel.secondsLeft = 60 - seconds.toInt()
            viewModel.startCountdown()
        }
        // errorText is shown by codeLiveData or errorLiveData and hidden again by the input
        // listener on every change, so the last of these events decides what is visible.
        viewModel.codeLiveData.observe(this, Observer {
            binding.errorText.text = it
            binding.errorText.visibility = View.VISIBLE
        })
        // Any value posted on the "close_login_dialog" bus key closes this dialog.
        LiveEventBus2.instance.get<String>("close_login_dialog").observe(this, Observer {
            dismiss()
        })
        viewModel.uiEvents.observe(this, Observer {
        })
        // Each countdown value from resendFlow is rendered by updateCountdown.
        viewModel.resendFlow.observe(this, Observer {
            updateCountdown(it)
        })
        viewModel.errorLiveData.observe(this, Observer {
            binding.errorText.text = it
            binding.errorText.isVisible = true

        })
    }

    override fun dismiss() {
        val passwordInput = binding.passwordInput
        context?.let {
            val imm =
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager);
            imm.hideSoftInputFromWindow(passwordInput.windowToken, 0); //强制隐藏键盘
        }
        // With an adapter set, the login fragment's countdown is started, its root view is
        // scrolled to the top, and its mLayoutListener is added to the root's global layout
        // listeners.
        dispatchAdapter?.let {
            val fragment = it.he as PhoneLoginFragment
            fragment.viewModel.startCountdown()
            fragment.binding.rootLayout.let { rootView ->
                rootView.scrollTo(0, 0);
                rootView.viewTreeObserver.addOnGlobalLayoutListener(fragment.mLayoutListener)
            }
        }
        super.dismiss()
    }

    fun updateCountdown(integer: Int?) {
        // Zero ends the countdown, and the whole resend_code text becomes one clickable, coloured,
        // underlined link. Any other value, for example 15, is formatted into login_countdown
        // instead.
        if (integer == 0) {
            val text = getString(R.string.resend_code)
            // 将字符串创建为 SpannableString
            val spannableString = SpannableString(text)
            val color = ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy)
            val clickColorSpan = ForegroundColorSpan(color)

            // 定义您想要设置的文本样式
            val style = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            val clickableSpan = SpanClickHandler(this, 1)
            val underlineSpan = UnderlineSpan()
            spannableString.setSpan(clickableSpan, 0, text.length, style)
            spannableString.setSpan(clickColorSpan, 0, text.length, style)
            spannableString.setSpan(underlineSpan, 0, text.length, style)

            binding.resendText.text = spannableString
            // A LinkMovementMethod is needed for the TextView to pass taps to the clickable span.
            binding.resendText.movementMethod = LinkMovementMethod.getInstance()

        } else {
            val text = getString(R.string.login_countdown)
            binding.resendText.text = String.format(text, integer)
        }

    }
}
