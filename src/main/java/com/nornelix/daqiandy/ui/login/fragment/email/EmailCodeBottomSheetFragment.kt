/*
 * Bottom sheet where the user types the emailed one-time code to finish an email login. Arguments
 * supply the request code and the address. initView starts the view model's resend countdown and
 * attaches its LiveData observers. Once six characters are typed, the input listener builds an
 * EmailLoginBody and sends it through the view model's repository. A successful result is written
 * to the UserSession stores and routed to the next step, then posts loginSuccess, whose observer
 * dismisses the sheet; server errors appear as a toast or inline under the input.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import app.store.UserSession
import app.media2.CallbackDelegate
import app.analytics.EventTracker
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.EmailLoginBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSheetShowListener3
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import util.HashUtils
import app.binding.BottomEmailLoginCodeBinding
import app.view.hooks.setSafeClick
import app.logging2.AppHelper
import launcher.ActivityLauncher
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

class EmailCodeBottomSheetFragment :
    BaseBootSheetDialogMvvmFragment<BottomEmailLoginCodeBinding, EmailViewModel>() {
    /**
     * Read back from "param1" and passed on to the next screen, the login_success event and
     * resendCode. It is null only when the fragment has no arguments, since Bundle.getInt yields 0
     * for a missing key.
     */
    var requestCode: Int? = null
    var email: String? = null
    var loginCallback: CallbackDelegate? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestCode = it.getInt("param1")
            email = it.getString("param2")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = KeyboardHidingDialog(this, this.requireContext(), this.theme, 0)
        dialog.setOnShowListener(
            BottomSheetShowListener3(
                this,
                1
            )
        )
        return dialog
    }

    override fun onStart() {
        super.onStart()
        activity?.let { ctx ->
            val bd = dialog as BottomSheetDialog
            // The !! assumes the Material dialog has already inflated its sheet container by
            // onStart; it throws otherwise.
            val bsd =
                bd.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val screenHeight = ctx.resources.displayMetrics.heightPixels
            // Integer division happens first: a 2400 px screen gives 2400 / 3 * 2 = 1600 px, and a
            // 2000 px one gives 666 * 2 = 1332 px.
            bsd.layoutParams.height = screenHeight / 3 * 2
            val rootView = view!!
            // Posted so the behavior changes only after the sheet is laid out with its new height;
            // skipCollapsed makes a hide go straight to hidden instead of stopping collapsed.
            rootView.post(Runnable {
                val dialog = dialog as? BottomSheetDialog
                val bottomSheet =
                    dialog?.delegate?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        AppHelper.logPlain("requestCode===$requestCode")
        EventTracker.logLoginEvent(4, 4)
        binding.title.tvTitle.text = getString(R.string.title_enter_code)
        binding.tvTopTip.text =
            String.format(getString(R.string.bottom_login_code_tip4), email)
        // launchWhenResumed delays this until the fragment is resumed, so focus and the keyboard
        // are requested on a visible window; showSoftInput runs only if the input actually took
        // focus.
        lifecycleScope.launchWhenResumed {
            // 弹出键盘
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val view = binding.piv
            if (view.requestFocus()) {
                imm?.showSoftInput(view, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            }
        }
        binding.root.setSafeClick {
        }
        val spamFolder = getString(R.string.spam_folder)
        val adsFolder = getString(R.string.ads_folder)
        binding.tvCheckTheSpam.text = getString(
            R.string.if_you_have_not_receive_the_otp_code_please_s_in_your_mailbox,
            spamFolder,
            adsFolder
        )
        // Called once per folder name, so both names in the same text get highlighted.
        CommonUtils.colorSubstring(
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.tvCheckTheSpam,
            spamFolder
        )
        CommonUtils.colorSubstring(
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.color_92929b),
            ColorCompat.getColor(AppContextHelper.getApp(), R.color.white),
            binding.tvCheckTheSpam,
            adsFolder
        )
        val contactTip = getString(R.string.bottom_login_code_tip2)
        val contactUs = getString(R.string.contact_us)
        // The clickable span below is located by searching for the contact-us text, so the label
        // must appear verbatim in the combined string.
        binding.tvQuestion.text = "$contactTip $contactUs"
        CommonUtils.setClickableSubstring(
            binding.tvQuestion,
            contactUs,
            ColorCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy),
            true,
            {
                viewModel.contactUs(requireContext())
            })
        // The countdown starts before its observer is attached; LiveData delivers the latest value
        // once the observer becomes active, so the first tick still reaches updateCountdown.
        viewModel.startCountdown()
        LiveEventBus2.get("close_login_dialog").observe(this) {
            dismiss()
        }
        viewModel.countdown.observe(this) { secondsRemaining ->
            updateCountdown(secondsRemaining)
        }
        // 监听成功事件
        viewModel.loginSuccess.observe(this) { shouldDismiss ->
            if (shouldDismiss) {
                dismiss()
            }
        }
        // The login handler below posts here only for codes 121008 and 121009, which are shown
        // under the input instead of as a toast.
        viewModel.errorMessage.observe(this) { errorText ->
            showError(errorText)
        }
    }

    override fun initListener() {
        super.initListener()
        // Runs on each change of the code input. Any inline error is hidden first, and nothing is
        // sent below six characters: "12345" returns early, while "123456" submits.
        binding.piv.setInputListener(fun(input: String) {
            HashUtils.log("setInputListener==", input)
            binding.tvError.visibility = View.INVISIBLE
            if (input.length < 6) return
            if (context == null) return
            val viewModel = viewModel
            val fragmentActivity = requireActivity()
            // A missing address is sent as an empty string rather than stopping the login.
            val email = email ?: ""
            val requestCode = requestCode
            val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp())
            val product = Build.PRODUCT
            val model = DeviceInfo.getDeviceModel()
            val isTablet = DeviceInfo.isTablet(AppContextHelper.getApp())
            // Tablets report device type 5; everything else reports 1.
            val deviceType = if (isTablet) 5 else 1
            AppHelper.logPlain("$deviceId === $product ===$model =====$isTablet")
            val channel = AppUtils.getMetaDataString(AppContextHelper.getApp(), "UMENG_CHANNEL")
            val versionName = AppUtils.getVersionName(AppContextHelper.getApp())
            val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
            val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
            // packageName and versionName are asserted non-null, so a null from AppUtils throws
            // here before any request is made.
            val body = EmailLoginBody(
                code = input, deviceId = deviceId, deviceName = product, deviceModel = model,
                deviceType = deviceType, channel = channel, packageName = packageName!!,
                invitationCode = DqApplication.mReferrerUid,
                channelName = AppUtils.getMarketChannel(AppContextHelper.getApp()).orEmpty(),
                countryCode = countryCode, version = versionName!!, email = email,
                guid = AppContextHelper.getApp().getGuid(), trustDevice = viewModel.rememberLogin
            )
            // fragmentActivity and requestCode were captured above, so the navigation calls in
            // this block use those values rather than querying the fragment again.
            viewModel.launch({
                val result = viewModel.repository.value.emailLogin(body)
                if (result is Success) {
                    val user = result.data
                    // Only a Success that carries a token is treated as a login; loginPlatform is
                    // then set to 3.
                    if (user?.token != null) {
                        user.loginPlatform = 3
                        // With status 3, the user is only set as current before opening the device
                        // screen. The save, language, setLogin and routing steps of the else
                        // branch are skipped, but the store updates after this if still run.
                        if (user.status == 3) {
                            UserSession.setCurrentUser(user)
                            ActivityLauncher.startDeviceActivity(fragmentActivity, 1, true, requestCode, 0)
                        } else {
                            UserSession.saveUser(user)
                            val contentLang = user.contentLang
                            // A language set on the server wins: it is matched against
                            // LanguagePreference keys and applied locally, and an unmatched key is
                            // ignored. Otherwise the locally chosen preference, if any, is sent to
                            // the server in a separate launch.
                            if (!contentLang.isNullOrEmpty()) {
                                val preference =
                                    LanguagePreference.entries.firstOrNull { it.key == contentLang }
                                if (preference != null) {
                                    ConfigKeys.setContentLanguage(preference)
                                }
                            } else {
                                val preference = ConfigKeys.getLanguagePreference()
                                if (preference != null) {
                                    viewModel.launch({
                                        viewModel.UpdateContentLangSuspend(fragmentActivity, preference)
                                    }, {}, {}, false, false)
                                }
                            }
                            viewModel.setLogin(true)
                            // A value of 0 opens the user-message completion screen with 4.
                            // Otherwise the login_success event carries requestCode, or 1 when
                            // requestCode is null.
                            if (user.userInfoIsInitialized == 0) {
                                ActivityLauncher.startUserMessageComplete(fragmentActivity, requestCode, 4)
                            } else {
                                AppHelper.logPlain("requestCode?:1===" + (requestCode ?: 1))
                                LiveEventBus2.get("login_success").postValue(requestCode ?: 1)
                                EventTracker.reportAppNewUser(user.uid, user.isRegister, 5)
                            }
                        }
                        // With rememberLogin, the user is stored under user_login_email in
                        // loginStore; without it, that key is removed. Either way, loginStore is
                        // created first if it is absent.
                        if (viewModel.rememberLogin) {
                            if (UserSession.loginStore == null) {
                                UserSession.initLoginStore()
                            }
                            AppHelper.putObjectValue(UserSession.loginStore, "user_login_email", user)
                        } else {
                            if (UserSession.loginStore == null) {
                                UserSession.initLoginStore()
                            }
                            AppHelper.removeKey(UserSession.loginStore, "user_login_email")
                        }
                        EventTracker.logLoginEvent(5, 4)
                        // account_email is written to userStore when that store exists. The store
                        // is opened only when a current user is set, so nothing is written when
                        // both are null.
                        val accountMmkv = UserSession.userStore
                        if (accountMmkv != null) {
                            AppHelper.putObjectValue(accountMmkv, "account_email", user)
                        } else if (UserSession.currentUser != null) {
                            UserSession.openUserStore()
                            AppHelper.putObjectValue(UserSession.userStore, "account_email", user)
                        }
                        // Records 4 as the last login type in defaultStore.
                        AppHelper.putIntValue(UserSession.defaultStore, "save_last_login_type", 4)
                        // The referrer id is cleared so that it is sent with this login only.
                        DqApplication.mReferrerUid = null
                        // Posting true triggers the loginSuccess observer in initView, which
                        // dismisses the sheet.
                        viewModel.loginSuccess.postValue(true)
                        // Leaves the block so the error routing below is skipped.
                        return@launch
                    }
                }
                if (result is ErrorResult) {
                    val exception = result.exception
                    AppHelper.logError("loadProjectTree: ResState.===" + exception.msg)
                    // Code 10101, and any code other than 121008 or 121009, becomes a toast. Those
                    // two go to errorMessage for inline display, and a null message in that case
                    // shows nothing.
                    if (exception.code == 10101) {
                        viewModel.toastStr.postValue(exception.msg)
                    } else if (exception.code != 121008 && exception.code != 121009) {
                        viewModel.toastStr.postValue(exception.msg)
                    } else {
                        val msg = exception.msg
                        if (msg != null) {
                            viewModel.errorMessage.postValue(msg)
                        }
                    }
                }
            }, {}, {}, true, true)
        })

        binding.title.llBack.setSafeClick {
            dismiss()
        }
    }

    /**
     * The error stays visible until the next input change, when the input listener hides tvError
     * again.
     */
    fun showError(errorText: String) {
        binding.tvError.text = errorText
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * At zero, the text becomes the resend label, made clickable in white to request a new code
     * for the same email and requestCode. Any other value fills login_countdown with the seconds
     * left, e.g. 42.
     */
    fun updateCountdown(secondsRemaining: Int?) {
        if (secondsRemaining == 0) {
            val buttonText = getString(R.string.resend_code)
            binding.tvResend.text = buttonText
            CommonUtils.setClickableSubstring(
                binding.tvResend,
                buttonText,
                ColorCompat.getColor(AppContextHelper.getApp(), R.color.white),
                false,
                {
                    viewModel.resendCode(
                        requireActivity(),
                        email ?: "",
                        requestCode
                    )
                })
        } else {
            // 显示倒计时
            binding.tvResend.text =
                String.format(getString(R.string.login_countdown), secondsRemaining)
        }
    }

    /**
     * Fragment-scoped view model that holds the countdown, error and success LiveData and runs the
     * login request.
     */
    override val viewModel: EmailViewModel by viewModels()
}
