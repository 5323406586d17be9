/*
 * Shows a bottom-sheet dialog where the user enters a phone number, with a country code that can
 * be preselected from the SIM network country or picked through a "select_country" event. From
 * there the user can request an SMS code or authorize the original device. Arguments read in
 * onCreate decide which controls appear. The view-model LiveData streams drive the button states
 * through setCodeButtonState. When resultLiveData posts true, the sheet opens the code-entry
 * dialog. The shared fields phoneAreaCode and selectedCountry hold the current country, and both
 * send paths check area + phone against that country's regexRule before calling the view model. A
 * global-layout listener scrolls the content so the privacy text stays above the soft keyboard.
 */
package com.nornelix.daqiandy.ui.login.phone

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSheetShowListener3
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.login.fragment.email.KeyboardHidingDialog
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

import app.analytics.CountryEvent
import app.analytics.EventTracker
import app.logging.DispatchAdapter
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import app.support2.AppUtils
import app.support2.LiveEventBus2
import app.binding.FragmentBottomPhoneLoginBinding
import kotlinx.coroutines.delay
import logging.logInfoTagged
import logging.logPlain
import app.dispatch.TitleDecoder

import java.util.Locale

/**
 * 手机号登录或注册的底部弹窗
 */
class PhoneLoginFragment :
    BaseBootSheetDialogMvvmFragment<FragmentBottomPhoneLoginBinding, PhoneCountdownViewModel>() {

    /**
     * Read from argument "param1" in onCreate and forwarded to the code dialog as "param1" only
     * when non-null.
     */
    private var requestCode: Int? = null
    var isAgreementChecked = false
    /**
     * Stays null until the SIM match or a select_country event sets it, and while it is null both
     * send paths skip regex validation.
     */
    var selectedCountry: CountryBean? = null
    /**
     * Read from "param2" and decides whether the authorize-original-device button is visible.
     */
    private var showBottomTip: Boolean = false
    /**
     * Read from "param3". When false, the agreement checkbox row is hidden and viewModel.enabled
     * is forced to false.
     */
    private var showFormView: Boolean = false

    /**
     * Created on the first showDeviceTip call and reused afterwards.
     */
    private var tipPopup: VipPageCallbacks? = null
    override val viewModel: PhoneCountdownViewModel by viewModels()
    var needsLayoutInit = true
    /**
     * Holds digits without a plus sign. The default is replaced in initView by R.string.phone_code
     * and later by country selection. It is prefixed to the number for the regex check, so "91" +
     * "9876543210" gives "919876543210".
     */
    var phoneAreaCode: String = "91"
    private val mPhoneSmsWatcher = MultiInputTextWatcher(this, 3)

    // 软键盘弹出时滚动内容，使隐私协议文本保持在键盘上方
    val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.rootLayout.getWindowVisibleDisplayFrame(rect)
        val rootView = binding.rootLayout.rootView
        // This is the part of the root view below the visible window frame. For example, a root
        // height of 2400 and rect.bottom of 1500 gives 900.
        val mainInvisibleHeight = binding.rootLayout.rootView.height - rect.bottom
        logPlain("rootView.getHeight()==" + rootView.height)
        logPlain("rootView.getWidth()==" + rootView.width)
        logPlain("mainInvisibleHeight==$mainInvisibleHeight")
        logPlain("rect==$rect")
        // Gaps of 100 px or less count as the keyboard being hidden.
        if (mainInvisibleHeight > 100) {
            // Global layout fires repeatedly, so this flag makes the scroll happen once per
            // keyboard appearance.
            if (!isKeyboardShow) {
                isScrolled = false
                isKeyboardShow = true
                val location = IntArray(2)
                binding.tvPrivacy.getLocationInWindow(location)
                // This is the distance from the visible bottom to the bottom of tvPrivacy. For
                // example, a top at 1600, a height of 60 and rect.bottom of 1500 give 160, so the
                // text ends right at the keyboard edge.
                val scrollHeight = binding.tvPrivacy.height + location[1] - rect.bottom
                logPlain("srollHeight==$scrollHeight")
                binding.rootLayout.scrollTo(0, scrollHeight)
            }
        } else if (!isScrolled) {
            isScrolled = true
            isKeyboardShow = false
            binding.rootLayout.scrollTo(0, 0)
        }
    }

    /**
     * These two flags let the listener act only on keyboard show/hide transitions, not on every
     * layout pass.
     */
    private var isKeyboardShow = false
    private var isScrolled = false

    override fun dismiss() {
        val editText = binding.etPhone
        val context = context
        // The keyboard is hidden with etPhone's window token before super.dismiss tears the window
        // down.
        if (editText != null && context != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        super.dismiss()
    }

    override fun initListener() {
        binding.title.llBack.setSafeClick {
            dismiss()
        }

        // Tapping anywhere on the root layout only hides the keyboard.
        binding.rootLayout.installSafeClick {
            // 隐藏输入法
            val editText = binding.etPhone
            val context = context
            if (context != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
        binding.etPhone.addTextChangedListener(mPhoneSmsWatcher)
        binding.etPhone.setOnPasteCallback(CallbackDispatcher(this, 4))

        binding.llClearNum.setSafeClick {
            binding.etPhone.text?.clear()
        }
        binding.tvLogin.setSafeClick {
            EventTracker.reportLogin(0, 0)
            // The number is trimmed and the agreement state is taken from the checkbox at click
            // time. Validation happens in sendCodeRequest.
            sendCodeRequest(
                binding.etPhone.text?.trim().toString(),
                phoneAreaCode,
                binding.checkbox.isChecked
            )
        }

        binding.authorizeOriginalDevice.setSafeClick {
            EventTracker.logLoginEvent(3, 1)
            // With no context, the click does nothing beyond logging the event.
            val context = context
            if (context != null) {
                val phone = binding.etPhone.text?.trim().toString()
                val area = phoneAreaCode
                val regexRule = selectedCountry?.regexRule
                // This is the same check as sendCodeRequest. It is skipped when no country is
                // selected or its rule is empty, and on a mismatch it toasts and aborts.
                if (regexRule != null && regexRule.isNotEmpty() && !TitleDecoder.matchesRegex(area + phone, regexRule)) {
                    viewModel.toastStr.value = context.getString(R.string.login_phone_num_error)
                    return@setSafeClick
                }
                viewModel.authorizeOriginalDevice(phone, area, context)
            }
        }
        // Any uiEvents emission or any "login_success" bus event closes the sheet.
        viewModel.uiEvents.observe(this@PhoneLoginFragment) {
            dismiss()
        }
        viewModel.errorLiveData.observe(this@PhoneLoginFragment) {
            showPhoneError(it)
        }
        LiveEventBus2.with("login_success").observe(this@PhoneLoginFragment) {
            dismiss()
        }

        // Send and authorize start disabled with the clear button hidden. The codeLiveData
        // observer re-enables them only when it posts 0.
        setCodeButtonState(isEnabled = false, isNormal = true)
    }

    @Suppress("DEPRECATION")
    override fun initView() {
        super.initView()
        EventTracker.logLoginEvent(2, 1)
        // This must be set before the country label below is built from it.
        phoneAreaCode = getString(R.string.phone_code)
        logInfoTagged("requestCode===$requestCode")
        binding.title.tvTitle.text = getString(R.string.sign_up)

        // Regions are checked in order: Brazil, then a Bangladesh channel, then Mexico, otherwise
        // IN. Only the letters change, and the label is overwritten once a country is matched or
        // selected.
        binding.tvCountryCode.text = when {
            RegionUtils.isBrazil(requireContext()) -> "BR +$phoneAreaCode"
            RegionUtils.bangladeshSources.contains(AppUtils.getUmengChannel(requireContext())) -> "BD +$phoneAreaCode"
            RegionUtils.isMexico(requireContext()) -> "MX +$phoneAreaCode"
            else -> "IN +$phoneAreaCode"
        }
        val appName = getString(R.string.app_name)
        val staticPrefix =
            String.format(getString(R.string.bottom_phone_login_tip1), appName)
        val clickTitle1 = getString(R.string.web_title_service_regalations)
        val regular = getString(R.string.user_message_complete_privacy_tip2)
        val clickTitle2 = getString(R.string.web_title_privacy_agreement)
        val staticSuffix = getString(R.string.bottom_phone_login_tip2)
        // Span offsets come from the piece lengths. For example, lengths of 30, 12 and 5 put span
        // 1 at 30..42 and span 2 starting at 47.
        val fullText = staticPrefix + clickTitle1 + regular + clickTitle2 + staticSuffix

        val spannableString = SpannableString(fullText)

        // A span instance can be attached to a Spannable only once, because setting it again moves
        // it, so each range needs its own color span.
        val clickColor1 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy))
        val clickColor2 = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy))

        // The two clickable spans are told apart by their first argument, 0 or 1.
        val clickableSpan1 = AgreementClickableSpan(0, this)
        val clickableSpan2 = AgreementClickableSpan(1, this)
        val start1 = staticPrefix.length
        val end1 = start1 + clickTitle1.length
        val start2 = end1 + regular.length
        val end2 = start2 + clickTitle2.length

        spannableString.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            clickColor1,
            start1,
            end1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 点击部分颜色
        spannableString.setSpan(
            clickColor2,
            start2,
            end2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 点击部分颜色
        spannableString.setSpan(
            UnderlineSpan(),
            start1,
            end1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 下划线
        spannableString.setSpan(
            UnderlineSpan(),
            start2,
            end2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 下划线

        binding.tvPrivacy.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        lifecycleScope.launchWhenResumed {
            // After resuming and waiting 200 ms, the content is scrolled by a negative half screen
            // height. On a 2400 px screen that is scrollTo(0, -1200), which shifts the content
            // down.
            delay(200)
            val height = requireActivity().resources.displayMetrics.heightPixels / 2
            binding.rootLayout.scrollTo(0, -height)
        }

        viewModel.codeLiveData.observe(this@PhoneLoginFragment) {
            // Null or any non-zero value shows the countdown and disables the send button. Passing
            // isNormal = false keeps the authorize button usable meanwhile. Only 0
            // re-enables sending.
            if (it == null || it != 0) {
                binding.tvLogin.text = String.format(getString(R.string.login_countdown), it)
                setCodeButtonState(isEnabled = false, isNormal = false)
            } else {
                binding.tvLogin.text = getString(R.string.login_get_code)
                setCodeButtonState(isEnabled = true, isNormal = true)
            }
        }

        // 根据 SIM 卡网络国家码预选国家
        viewModel.countryListLiveData.observe(this@PhoneLoginFragment) { list ->
            if (!list.isNullOrEmpty()) {
                // This stays null when there is no context, so no preselection happens then.
                val networkCountryIso = context?.let {
                    val telephonyManager =
                        it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    telephonyManager!!.networkCountryIso
                }
                if (!networkCountryIso.isNullOrEmpty()) {
                    // Country codes are lowercased to compare with the network ISO, so "IN"
                    // matches "in". The first match wins.
                    val matched = list.filter { it.countryCode?.lowercase(Locale.ROOT) == networkCountryIso }
                    if (matched.isNotEmpty()) {
                        selectedCountry = matched[0]
                        binding.tvCountryCode.text =
                            "${selectedCountry!!.countryCode} +${selectedCountry!!.phoneCode}"
                        phoneAreaCode = "${selectedCountry!!.phoneCode}"
                        // The matched country's regexRule is passed on to the view model.
                        viewModel.setupPhoneValidation(selectedCountry!!.regexRule)
                    }
                }
            }
        }

        // 监听国家选择事件
        LiveEventBus.get<CountryEvent>("select_country").observe(this@PhoneLoginFragment) {
            selectedCountry = it.getData()
            binding.tvCountryCode.text = "${selectedCountry!!.countryCode} +${selectedCountry!!.phoneCode}"
            phoneAreaCode = "${selectedCountry!!.phoneCode}"
            viewModel.setupPhoneValidation(selectedCountry!!.regexRule)
        }

        // When true, the code-entry sheet opens; false does nothing.
        viewModel.resultLiveData.observe(this@PhoneLoginFragment) {
            showLoginCodeSheet(it)
        }

        if (showFormView) {
            binding.ctCheckbox.visibility = View.VISIBLE
        } else {
            binding.ctCheckbox.visibility = View.GONE
            // With the checkbox hidden, agreement is forced off so the checkbox and param4 both
            // read false.
            viewModel.enabled = false
        }
        // The checkbox starts from viewModel.enabled and writes every change back to it.
        binding.checkbox.isChecked = viewModel.enabled
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enabled = isChecked
        }
        binding.imgHelp.setSafeClick {
            showDeviceTip(binding.imgHelp)
        }

        if (showBottomTip) {
            binding.authorizeOriginalDevice.visibility = View.VISIBLE
        } else {
            binding.authorizeOriginalDevice.visibility = View.GONE
        }

        // The listener is attached last, and showLoginCodeSheet removes it when the code sheet
        // opens.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys yield 0 or false, so requestCode becomes 0 when arguments exist without
        // "param1", and stays null only when there are no arguments.
        arguments?.let {
            requestCode = it.getInt("param1")
            showBottomTip = it.getBoolean("param2")
            showFormView = it.getBoolean("param3")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建兼容 BottomSheetDialog
        val dialog = KeyboardHidingDialog(this, requireContext(), theme, 2)
        dialog.setOnShowListener(BottomSheetShowListener3(this, 3))
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The countdown is started again on every resume.
        viewModel.startCountdown()
    }

    override fun onStart() {
        super.onStart()
        // This cast requires that onCreateDialog returned a BottomSheetDialog. The sheet container
        // is stretched to MATCH_PARENT before the content is measured.
        val dialog = dialog as BottomSheetDialog
        val bottomSheetInternal = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val rootView = view!!
        // Posting waits for layout so that measuredHeight is known when the sheet's peek height is
        // set to it.
        rootView.post {
            // This check stops the deferred work when the fragment is no longer attached to an
            // activity.
            if (activity == null) {
                return@post
            }
            val layoutParams = (rootView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as BottomSheetBehavior<*>?
            behavior!!.peekHeight = rootView.measuredHeight

            val bottomLayoutParams = binding.bottomRootView.layoutParams
            val context: Context = requireActivity()
            val display = context.resources.displayMetrics
            val height = display.heightPixels
            // The division happens before the multiplication. For example, 2400 / 3 * 2 gives
            // 1600, while 1000 / 3 * 2 gives 666.
            val adapterHeight = height / 3 * 2
            bottomLayoutParams.height = adapterHeight
            binding.bottomRootView.layoutParams = bottomLayoutParams
        }
    }

    fun showDeviceTip(view: View) {
        val text = getString(R.string.mark_device_tip)
        // The popup is anchored to imgHelp.
        if (tipPopup == null) {
            tipPopup = VipPageCallbacks(7)
        }
        tipPopup?.showTipPopup(binding.imgHelp, text)
    }

    fun showLoginCodeSheet(clear: Boolean) {
        // When clear is false, nothing happens.
        if (clear) {
            val editText = binding.etPhone
            val context = context
            if (context != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            // This passes the trimmed number, the current area code, viewModel.enabled and, if
            // set, requestCode to EnterCodeDialogFragment as param1 to param4.
            val phone = binding.etPhone.text?.trim().toString()
            val area = phoneAreaCode
            val type = requestCode
            val isCheck = viewModel.enabled
            val dialog = EnterCodeDialogFragment()
            val bundle = Bundle()
            if (type != null) {
                bundle.putInt("param1", type)
            }
            bundle.putString("param2", phone)
            bundle.putString("param3", area)
            bundle.putBoolean("param4", isCheck)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "BottomLoginCodeFragment")
            // After this, keyboard changes while the code sheet is shown no longer scroll this
            // sheet.
            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener)

            dialog.dispatchAdapter = DispatchAdapter(this, 14)
        }
    }

    /**
     * The error label is shown with the given text.
     */
    fun showPhoneError(error: String) {
        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Enabled shows the clear button and enables both buttons. Disabled hides the clear button and
     * send, and isNormal decides whether the authorize button is disabled too.
     */
    fun setCodeButtonState(isEnabled: Boolean, isNormal: Boolean) {
        if (isEnabled) {
            binding.tvLogin.isClickable = true
            binding.tvLogin.isSelected = true
            binding.llClearNum.visibility = View.VISIBLE
            binding.authorizeOriginalDevice.isClickable = true
            binding.authorizeOriginalDevice.isSelected = true
        } else {
            binding.llClearNum.visibility = View.GONE
            binding.tvLogin.isClickable = false
            binding.tvLogin.isSelected = false
            if (isNormal) {
                binding.authorizeOriginalDevice.isClickable = false
                binding.authorizeOriginalDevice.isSelected = false
            } else {
                binding.authorizeOriginalDevice.isClickable = true
                binding.authorizeOriginalDevice.isSelected = true
            }
        }
    }

    private fun sendCodeRequest(phone: String, area: String, agree: Boolean) {
        // A null or empty rule skips validation. A failed match posts a toast through the app
        // context and returns without requesting a code.
        val regexRule = selectedCountry?.regexRule
        if (regexRule != null) {
            if (regexRule.isNotEmpty() && !TitleDecoder.matchesRegex(area + phone, regexRule)) {
                viewModel.toastStr.value =
                    AppContextHelper.getContext().getString(R.string.login_phone_num_error)
                return
            }
        }
        viewModel.sendVerificationCode(phone, area, agree)
    }
}
