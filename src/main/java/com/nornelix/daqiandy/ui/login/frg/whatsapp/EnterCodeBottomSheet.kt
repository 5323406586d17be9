/*
 * Runs the bottom sheet where the user enters a one-time login code sent to a phone number.
 * Arguments read in onCreate supply the number, area, request code and login flag, which fill the
 * tip text and later the login request. After the sheet resumes, the code input is focused and the
 * keyboard is shown. Once six or more characters are entered, onCodeInput builds a LoginBody from
 * device and app data and hands it to the view model. A resend countdown resumes from the stored
 * last-send time, and updateCountdown switches between the seconds text and a clickable resend
 * link.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import app.analytics.EventTracker
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.logging.DispatchAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.LoginBody
import com.nornelix.daqiandy.ui.filmdetail.SpanClickHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSheetShowListener3
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.login.fragment.email.KeyboardHidingDialog
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.binding.WhatsappCodeLoginBinding
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import kotlinx.coroutines.delay
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo

class EnterCodeBottomSheet : BaseBootSheetDialogMvvmFragment<WhatsappCodeLoginBinding, WhatsAppResendViewModel>() {

    /**
     * Scoped to this fragment; holds secondsLeft and the countdown, and exposes the live data
     * observed at the end of initView.
     */
    override val viewModel: WhatsAppResendViewModel by viewModels()

    /**
     * Filled in onCreate; when arguments exist but a key is missing, Bundle defaults apply: 0 for
     * requestCode, null for the strings, and false for whatsAppLogin despite its true initializer.
     */
    var requestCode: Int? = null
    var phoneNumber: String? = null
    var mobileArea: String? = null
    var whatsAppLogin: Boolean= true

    /**
     * When null, dismiss only hides the keyboard and closes the sheet.
     */
    var keyboardWatcher: DispatchAdapter? = null

    override fun dismiss() {
        // Hides the keyboard using the input's window token, which still exists because
        // super.dismiss runs last; skipped when the fragment has no context.
        binding.passwordInput.let { editText ->
            context?.let { context ->
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken,0)
            }
        }


        // The object reached through the watcher must be a WhatsAppLoginFragment, or the cast
        // throws ClassCastException before the sheet closes.
        keyboardWatcher?.let { fragment ->
            fragment.he.let { fragmentInstance ->
                (fragmentInstance as WhatsAppLoginFragment).let {
                    it.viewModel.startCountdown()

                    // Scrolls the fragment beneath back to the top and re-attaches its layout
                    // listener.
                    it.binding.container.scrollTo(0, 0)
                    it.binding.container.viewTreeObserver.addOnGlobalLayoutListener(it.layoutListener)
                }

            }
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestCode = it.getInt("param1")
            phoneNumber = it.getString("param2")
            mobileArea = it.getString("param3")
            whatsAppLogin = it.getBoolean("param4")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = KeyboardHidingDialog(this, requireContext(), theme, 3)
        dialog.setOnShowListener(BottomSheetShowListener3(this, 4))
        return dialog
    }


    override fun initListener() {
        super.initListener()


        binding.passwordInput.setInputListener(CallbackDispatcher(this, 5))

        installSafeClick(WhatsAppLoginAction(this, 0), binding.title.llBack)
    }


    override fun initView() {
        super.initView()

        AppHelper.logInfoTagged("requestCode===$requestCode")

        EventTracker.logLoginEvent(4,7)

        binding.title.tvTitle.text = getString(R.string.title_enter_code)
        binding.tvTopTip.text = String.format(getString(R.string.bottom_whatsapp_login_code_tip), mobileArea, phoneNumber)

        // Runs only while the fragment is at least resumed, and waits 500 ms before making the
        // input focusable, requesting focus and asking the input method to show the keyboard.
        lifecycleScope.launchWhenResumed {
            delay(500)
            binding.passwordInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }.let {
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it,0)
            }
        }


        installSafeClick(WhatsAppLoginAction(this, 1), binding.rootLayout)

        val andHelpText = getString(R.string.bottom_login_code_tip2)
        val contactText = getString(R.string.contact_us)
        // The whole sentence is assigned first, and then only the contact text inside it is given
        // the link colour and click handling.
        val agreementContent = "$andHelpText $contactText"

        binding.tvQuestion.text = agreementContent
        CommonUtils.setClickableSubstring(
            binding.tvQuestion,
            contactText,
            ColorCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy),
            true,
            androidx.room.ScreenClickAction(this, 13)
        )


        val otpWhatsapp = getString(R.string.otp_whatsapp)
        val otpSms = getString(R.string.otp_sms)
        // Both labels are inserted through format arguments, and each one is then coloured
        // separately in the finished text.
        binding.tvCheckSmsWhatsapp.text = getString(R.string.if_you_have_not_receive_the_otp_code_please_s_in_your_mailbox, otpWhatsapp, otpSms)

        // 需要改变颜色的子字符串
        CommonUtils.colorSubstring(
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.tvCheckSmsWhatsapp,
            otpWhatsapp
        )

        CommonUtils.colorSubstring(
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.tvCheckSmsWhatsapp,
            otpSms
        )


        // 能否重发验证码
        val resendViewModel = viewModel
        // A default of 0 means no code was ever sent, so elapsed is huge and no countdown starts.
        val lastSendTime = AppHelper.getLongValueOrDefault(ConfigKeys.store, ConfigKeys.lastSendTimeKey, 0L)
        val elapsed = System.currentTimeMillis() - lastSendTime
        val elapsedSeconds = elapsed / 1000
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(
            StringBuilder("time====").append(elapsed).append(" time/1000==="),
            elapsedSeconds
        )
        // Example: sent 25 000 ms ago gives 25 s, so secondsLeft is 35; 59 999 ms truncates to 59,
        // leaving 1. A negative elapsed value, such as after a clock change, fails the first
        // check.
        if (elapsedSeconds >= 0L && elapsedSeconds < 60L) {
            resendViewModel.secondsLeft = 60 - elapsedSeconds.toInt()
            resendViewModel.startCountdown()
        }

        // All three observers use this fragment as lifecycle owner, so they stay active until the
        // fragment itself is destroyed.
        viewModel.codeLiveData.observe(this, FunctionObserverAdapter(WhatsAppLoginAction(this, 2), 15))

        viewModel.errorLiveData.observe(this,
            FunctionObserverAdapter(WhatsAppLoginAction(this, 3), 15))

        viewModel.uiEvents.observe(this,
            FunctionObserverAdapter(WhatsAppLoginAction(this, 4), 15))
    }

    /**
     * Any count other than zero, including null, is formatted into the countdown text. Zero
     * replaces it with the resend link, whose click, colour and underline spans cover the whole
     * string.
     */
    fun updateCountdown(count: Int?) {
        if (count == null || count != 0) {
            val countdownText = binding.tvResend
            val format = getString(R.string.login_countdown)
            countdownText.text = String.format(format, count)
            return
        }
        val resendText = getString(R.string.resend_code)
        val spannable = SpannableString(resendText)
        val color = ColorCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy)
        val colorSpan = ForegroundColorSpan(color)
        spannable.setSpan(SpanClickHandler(this, 2), 0, resendText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, 0, resendText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), 0, resendText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvResend.text = spannable
        // Without LinkMovementMethod, the clickable span would receive no touch events.
        binding.tvResend.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Every change hides the error. Inputs shorter than six characters stop there. Longer ones
     * need phoneNumber, mobileArea, the channel meta-data and the version name to be non-null, or
     * the !! checks throw.
     */
    fun onCodeInput(code: String) {
        AppHelper.logPlainPair("setInputListener==", code)
        binding.tvError.visibility = View.INVISIBLE
        if (code.length >= 6) {
            val context = context
            if (context != null) {
                val resendViewModel = viewModel
                val phone = phoneNumber!!
                val request = requestCode
                val area = mobileArea!!
                val isWhatsAppLogin = whatsAppLogin
                val deviceId = DeviceInfo.getDeviceId(context)
                DeviceInfo.getDeviceModel()
                val product = Build.PRODUCT
                val systemVersion = Build.VERSION.RELEASE
                val isTablet = DeviceInfo.isTablet(context)
                // 5 for tablets, 1 for phones
                val deviceType = if (isTablet) 5 else 1
                AppHelper.logInfoTagged("$deviceId === $product ===$systemVersion =====$isTablet")
                val channel = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
                val versionName = AppUtils.getVersionName(context)
                channel!!
                versionName!!
                val referrerUid = DqApplication.mReferrerUid
                val guid = AppContextHelper.getApp().getGuid()
                // deviceName takes Build.PRODUCT, and trustDevice carries the whatsAppLogin flag
                // from the arguments.
                val body = LoginBody(
                    mobile = phone, code = code, deviceId = deviceId, deviceName = product,
                    deviceModel = DeviceInfo.getDeviceModel(), deviceType = deviceType, channel = channel,
                    packageName = context.packageName, mobileArea = area, invitationCode = referrerUid,
                    channelName = AppUtils.getMarketChannel(context), countryCode = DeviceInfo.getCountryCode(context),
                    version = versionName, guid = guid, trustDevice = isWhatsAppLogin
                )
                // The first lambda performs the login with the body, context, request code and
                // flag. The second forwards a failure to postToastErrorSuspendLambda, and the
                // third calls emptyUnitSuspendLambda.
                resendViewModel.launch(
                    { resendViewModel.loginResultSuspendLambda(body, context, request, isWhatsAppLogin) },
                    { resendViewModel.postToastErrorSuspendLambda(it) },
                    { resendViewModel.emptyUnitSuspendLambda() }
                )
            }
        }
    }

    /**
     * INVISIBLE, set again in onCodeInput, hides the text but keeps its layout space, so the sheet
     * does not jump.
     */
    fun showErrorMessage(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }


    override fun onStart() {
        super.onStart()
        // Example: a 2400 px screen gives 2400 / 3 * 2 = 1600. Division runs first, so 2000 px
        // gives 666 * 2 = 1332.
        val bottomSheetDialog = dialog as BottomSheetDialog
        if (activity != null) {
            val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            parentLayout.layoutParams.height = requireActivity().resources.displayMetrics.heightPixels / 3 * 2
        }
        // Requires the fragment's view to exist, and posts the updater to run after the current
        // layout pass.
        val rootView = view!!
        rootView.post(androidx.core.view.SheetPeekHeightUpdater(rootView, 4))
    }
}
