/*
 * Shows a bottom-sheet login step where the user sees a country prefix, types a phone number and
 * asks for a verification code. initView builds the country label, the agreement text and the
 * view-model observers. initListener wires the buttons and checks the number against the selected
 * country's regex before it starts the send request through the view model. phoneArea and
 * selectedCountry are shared state: the region default, the country list and the country-picker
 * event set them, and both sending and opening EnterCodeBottomSheet read them. A global layout
 * listener scrolls the container so the agreement text stays above the keyboard, and it is removed
 * when the code sheet opens.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.bean.CountryBean
import com.nornelix.daqiandy.ui.download.DownloadSwitchListener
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
import app.binding.WhatsappLoginBinding
import app.logging.DispatchAdapter
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import logging.logInfo
import logging.logInfoTagged
import app.support2.AppUtils
import app.support2.LiveEventBus2
import java.util.Locale

class WhatsAppLoginFragment : BaseBootSheetDialogMvvmFragment<WhatsappLoginBinding, WhatsAppCountdownViewModel>() {

    /**
     * Created with viewModels(), so the instance is scoped to this fragment and is also returned
     * by the overridden viewModel property.
     */
    private val mViewModel: WhatsAppCountdownViewModel by viewModels()

    override val viewModel: WhatsAppCountdownViewModel get() = mViewModel

    /**
     * Passed to the code sheet as "param1" only when it is non-null.
     */
    private var requestCode: Int? = null

    var isFirstLaunch = true
    /**
     * Read from "arg_param2". When it is false, initView hides the checkbox row and forces the
     * view model's enabled flag to false.
     */
    private var showCheckbox: Boolean = false
    var checkedFlag = false
    var selectedCountry: CountryBean? = null

    /**
     * Country calling code without the "+". initView replaces this default with
     * R.string.phone_code, and a matching or picked country can replace it later. It is sent along
     * with the number and prepended to it for the regex check.
     */
    var phoneArea: String = "91"
    /**
     * keyboardVisible and keyboardHidden make adjustForKeyboard act once per change: entering one
     * state sets its flag and clears the other.
     */
    private var keyboardVisible = false
    private var keyboardHidden = false
    private var tipPopup: VipPageCallbacks? = null

    private val phoneTextWatcher = MultiInputTextWatcher(this, 4)


    /**
     * Sets up the click listeners and observers of the bottom sheet.
     *
     * ### Listeners initialized:
     * - **Title bar button:** Dismisses the bottom sheet when clicked.
     * - **Container:** Hides the keyboard when clicked.
     * - **Phone input field:** Sets a text change listener and paste callback.
     * - **Clear number button:** Clears the phone number input when clicked.
     * - **Send code button:** Checks the number and requests a verification code.
     */
    override fun initListener() {
        binding.titleBar.llBack.setSafeClick {
            dismiss()
        }
        binding.container.installSafeClick {
            hideKeyboard(binding.phoneInput)
        }

        binding.phoneInput.addTextChangedListener(phoneTextWatcher)

        binding.phoneInput.setOnPasteCallback(CallbackDispatcher(this, 6))

        binding.clearNumLayout.setSafeClick {
            binding.phoneInput.text?.clear()
        }

        binding.loginText.setSafeClick {
            EventTracker.logLoginEvent(3, 7)
            // Returns without sending when the fragment has no context.
            val context = context ?: return@setSafeClick
            val phone: String = binding.phoneInput.text?.trim().toString()
            val phoneArea = phoneArea
            val regexRule = selectedCountry?.regexRule
            // The number with its area code has to match the country's rule
            if (!regexRule.isNullOrEmpty() && !Regex(regexRule).matches(phoneArea + phone)) {
                mViewModel.toastStr.value = context.getString(R.string.login_phone_num_error)
                return@setSafeClick
            }
            mViewModel.launch(
                SendLoginCodeAction(mViewModel, phone, phoneArea, context),
                ShowResultToastAction(mViewModel),
                {}
            )
        }
        // Runs for each true value from uiEvents. It opens the code sheet with the trimmed number,
        // the current phoneArea and the checkbox state, so the code sheet receives whatever
        // country is selected at that moment.
        mViewModel.uiEvents.observe(this) {
            if (it) {
                hideKeyboard(binding.phoneInput)
                val phone: String = binding.phoneInput.text?.trim().toString()
                val codeSheet = EnterCodeBottomSheet()
                codeSheet.arguments = Bundle().apply {
                    requestCode?.let { code -> putInt("param1", code) }
                    putString("param2", phone)
                    putString("param3", phoneArea)
                    putBoolean("param4", mViewModel.enabled)
                }
                codeSheet.show(childFragmentManager, "BottomLoginWhatsAppCode")
                // Stops adjustForKeyboard from scrolling this container while the code sheet is
                // up. The removal works because layoutListener is the same instance that initView
                // added.
                binding.container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                codeSheet.keyboardWatcher = DispatchAdapter(this, 18)
            }
        }
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
        // Any login_success event closes this sheet.
        val liveEventBus = LiveEventBus2.get("login_success")
        liveEventBus.observe(this) {
            dismiss()
        }
        // The send button starts disabled. The codeLiveData observer in initView enables it only
        // when the value is 0.
        setSendCodeEnabled(false)
    }

    /**
     * Sets up the views, the agreement text and the observers of the bottom sheet.
     */
    override fun initView() {
        super.initView()
        EventTracker.logLoginEvent(2, 7)
        // Replaces the field default before the country label below is built from it.
        phoneArea = getString(R.string.phone_code)
        logInfoTagged("requestCode===$requestCode")
        binding.titleBar.tvTitle.text = getString(R.string.sign_up)
        val context1 = requireContext()
        // The prefix comes from region checks tried in order: Brazil, then a Bangladesh source
        // channel, then Mexico, and IN otherwise. The code after "+" is the same phoneArea in
        // every case.
        binding.countryCodeText.text = when {
            RegionUtils.isBrazil(context1) -> "BR +$phoneArea"
            AppUtils.getUmengChannel(context1) in RegionUtils.bangladeshSources -> "BD +$phoneArea"
            RegionUtils.isMexico(context1) -> "MX +$phoneArea"
            else -> "IN +$phoneArea"
        }
        val labelPart1 = getString(R.string.bottom_phone_login_tip1).format(getString(R.string.app_name))
        val serviceTerms = getString(R.string.web_title_service_regalations)
        val labelPart2 = getString(R.string.user_message_complete_privacy_tip2)
        val privacyPolicy = getString(R.string.web_title_privacy_agreement)

        val labelPart3 = getString(R.string.bottom_phone_login_tip2)
        val agreementText = labelPart1 + serviceTerms + labelPart2 + privacyPolicy
        // Only the terms part and the privacy part of agreementText get spans. labelPart3 follows
        // them unstyled.
        val fullText = agreementText + labelPart3

        // Convert to SpannableString for styling
        val spannableString = SpannableString(fullText)

        val colorPrimary =
            ContextCompat.getColor(this.requireContext(), R.color.bottom_login_privacy_policy)

        val colorPrimary2 =
            ContextCompat.getColor(this.requireContext(), R.color.bottom_login_privacy_policy)
        // Define click actions
        val clickServiceTerms = LegalLinkSpan(this, 0)

        val clickPrivacyPolicy = LegalLinkSpan(this, 1)

        // Offsets follow the concatenation order. For example, with labelPart1 of 10 chars, terms
        // of 5 and labelPart2 of 3, the terms span 10 to 15 and the policy spans 18 to
        // agreementText.length.
        val serviceTermsStart = labelPart1.length
        val serviceTermsEnd = labelPart1.length + serviceTerms.length
        val privacyPolicyStart = serviceTermsEnd + labelPart2.length

        // Apply clickable spans and styles
        spannableString.setSpan(
            clickServiceTerms,
            serviceTermsStart,
            serviceTermsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickPrivacyPolicy,
            privacyPolicyStart,
            agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(colorPrimary),
            serviceTermsStart,
            serviceTermsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(colorPrimary2),
            privacyPolicyStart,
            agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set styles for underline
        spannableString.setSpan(
            UnderlineSpan(),
            serviceTermsStart,
            serviceTermsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            privacyPolicyStart,
            agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply to TextView
        binding.privacyText.text = spannableString
        // Without a movement method, taps on the text would not reach its spans.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        // Waits until the lifecycle is at least RESUMED. Then it focuses the phone input and asks
        // the input method to show the keyboard for it.
        lifecycleScope.launchWhenResumed {
            isFirstLaunch = false
            binding.phoneInput.requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.phoneInput, 0)
        }

        mViewModel.codeLiveData.observe(this) {
            // Any value other than 0, null included, shows the countdown text formatted with that
            // value and disables sending. For example, 30 formats login_countdown with 30. Only 0
            // restores the get-code label and enables the button.
            if (it == null || it != 0) {
                binding.loginText.text =
                    getString(R.string.login_countdown).format(it)
                setSendCodeEnabled(false)
            } else {
                binding.loginText.text = getString(R.string.login_get_code)
                setSendCodeEnabled(true)
            }
        }

        mViewModel.countryListLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // Preselect the country of the SIM's network
                val networkCountryIso = context?.let {
                    (it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)!!.networkCountryIso
                }
                if (!networkCountryIso.isNullOrEmpty()) {
                    // Country codes are lowercased before they are compared with the network ISO.
                    // The first match sets the label and phoneArea. An empty ISO or no match
                    // leaves both as they were.
                    val matched = list.filter { it.countryCode?.lowercase(Locale.ROOT) == networkCountryIso }
                    if (matched.isNotEmpty()) {
                        selectedCountry = matched[0]
                        binding.countryCodeText.text =
                            "${selectedCountry!!.countryCode} +${selectedCountry!!.phoneCode}"
                        phoneArea = selectedCountry!!.phoneCode.toString()
                    }
                }
            }
        }

        // A country picked elsewhere overwrites what the list observer chose. Whichever of the two
        // writes to selectedCountry and phoneArea last is the one used.
        LiveEventBus.get<CountryEvent>("select_country")
            .observe(this, Observer<CountryEvent>
            { event ->
                //赋值刚刚选择的国家码
                val response = event.getData()
                selectedCountry = response
                binding.countryCodeText.text = "${response!!.countryCode} +${response.phoneCode}"
                phoneArea = selectedCountry?.phoneCode.toString()
            })

        if (showCheckbox) {
            binding.checkboxContainer.visibility = View.VISIBLE
        } else {
            binding.checkboxContainer.visibility = View.GONE
            mViewModel.enabled = false
        }
        // Runs after the forced false above, so a hidden checkbox row always shows unchecked.
        binding.checkBox.isChecked = mViewModel.enabled
        binding.checkBox.setOnCheckedChangeListener(DownloadSwitchListener(this, 4))

        binding.helpImage.setSafeClick {
            val string = getString(R.string.mark_device_tip)
            // The popup is created on the first tap and reused on later taps.
            if (tipPopup == null) {
                tipPopup = VipPageCallbacks(7)
            }
            val addToWishList = tipPopup
            addToWishList?.showTipPopup(binding.helpImage, string)

        }

        // From here on, adjustForKeyboard runs on every global layout of the container until the
        // code sheet opens and removes the listener.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Kept in a property so the same instance can be both added and removed. Property initializers
     * run at construction, before initView adds it.
     */
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustForKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt and getBoolean return 0 and false for missing keys, so requestCode stays null
            // only when arguments is null.
            requestCode = it.getInt("arg_param1")
            showCheckbox = it.getBoolean("arg_param2")
        }
    }

    /**
     * Creates the dialog of the bottom sheet.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state, if any.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return KeyboardHidingDialog(this, requireContext(), theme, 4).apply {
            setOnShowListener(BottomSheetShowListener3(this@WhatsAppLoginFragment, 5))
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first one.
        mViewModel.startCountdown()

    }

    /**
     * Lets the bottom sheet fill the height and sizes its content after layout.
     */
    override fun onStart() {
        super.onStart()
        if (activity == null) return
        // The dialog must be a BottomSheetDialog, or this cast throws. Setting MATCH_PARENT lets
        // the sheet stretch to the full height.
        val bottomSheet = (dialog as BottomSheetDialog).delegate.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val rootView = view!!
        // Posted so the root view has been measured before its height is used as the peek height.
        rootView.post { adjustBottomSheetHeight(rootView) }
    }

    /**
     * Hides the keyboard before dismissing.
     */
    override fun dismiss() {
        // Hides the keyboard while binding still refers to the input, before the dialog closes.
        hideKeyboard(binding.phoneInput)
        super.dismiss()
    }

    /**
     * The clear-number button is visible only while sending is enabled. The selected state and the
     * text colour switch along with clickability.
     */
    fun setSendCodeEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding.loginText.isClickable = true
            binding.loginText.isSelected = true
            binding.loginText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
            binding.clearNumLayout.visibility = View.VISIBLE
        } else {
            binding.clearNumLayout.visibility = View.GONE
            binding.loginText.isClickable = false
            binding.loginText.isSelected = false
            binding.loginText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_565664
                )
            )
        }
    }

    /**
     * Shows the error message below the input.
     */
    fun showError(
        message: String
    ) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    /**
     * Sets the peek height and the content height to 2/3 of the screen height.
     */
    fun adjustBottomSheetHeight(bottomSheet: View) {
        // 确保 Activity 未销毁
        if (activity == null) return
        // The view's parent must sit in a CoordinatorLayout with a BottomSheetBehavior, or one of
        // the casts throws.
        val layoutParams1 = bottomSheet.parent as View
        val params = layoutParams1.layoutParams as CoordinatorLayout.LayoutParams
        // 获取当前附加在 bottomSheet 上的行为
        val behavior: BottomSheetBehavior<*> = params.behavior as BottomSheetBehavior<*>
        // The peek height equals the measured content height, so the collapsed sheet shows the
        // whole measured content.
        behavior.peekHeight = bottomSheet.measuredHeight
        val bottomRootView = binding.bottomRootView
        val params1 = bottomRootView.layoutParams
        val displayMetrics = requireActivity().resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The division happens first. A 2400 px screen gives 800 * 2 = 1600, and a 2401 px screen
        // also gives 1600.
        params1.height = screenHeight / 3 * 2
        bottomRootView.layoutParams = params1
    }

    fun hideKeyboard(editText: View) {
        val context = context ?: return
        // 获取输入法管理器
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the given view. Passing 0 means no hide flags.
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0) // 隐藏键盘
    }

    fun adjustForKeyboard() {
        val r = Rect()

        binding.container.getWindowVisibleDisplayFrame(r)
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        // 屏幕高度和Activity可见区域的高度差就是系统虚拟键盘的高度
        val mainInvisibleHeight = binding.container.rootView.height - r.bottom
        logInfo("rootView.getHeight()==${binding.container.rootView.height}")
        logInfo("rootView.getWidth()==${binding.container.rootView.width}")
        logInfo("mainInvisibleHeight==$mainInvisibleHeight")
        logInfo("rect==$r")
        // For example, a root view 2400 px tall with r.bottom at 1500 gives 900, which counts as
        // keyboard shown. A gap of 100 px or less counts as hidden.
        if (mainInvisibleHeight > 100) {
            // 键盘弹出状态
            if (!keyboardVisible) {
                keyboardVisible = true
                keyboardHidden = false

                // 获取 H 在窗口中的 Y 像素
                val location = IntArray(2)
                binding.privacyText.getLocationInWindow(location)
                val htY = location[1]

                // 算出需要滚动的高度
                val srollHeight = htY + binding.privacyText.height - r.bottom

                logInfo("srollHeight==$srollHeight")
                binding.container.scrollTo(0, srollHeight)
            }
        } else {
            // 键盘收起状态
            if (!keyboardHidden) {
                // Only the first layout after the keyboard hides resets the scroll. Later layouts
                // in that state do nothing.
                keyboardHidden = true
                keyboardVisible = false
                // 恢复布局
                binding.container.scrollTo(0, 0)
            }
        }
    }

}
