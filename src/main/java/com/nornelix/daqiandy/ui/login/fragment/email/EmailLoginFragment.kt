/*
 * Runs the bottom-sheet email sign-up step: the user enters an email, then requests either a
 * verification code or a login permit. A successful code send opens a code-entry bottom sheet as a
 * child fragment. Arguments read in onCreate decide whether the login button and the mark-device
 * checkbox appear. EmailViewModel holds the state, and its sendCodeSuccess, countdown and
 * permitGrantedLiveData streams drive the UI through observers set in initListener. A global
 * layout listener scrolls the content above the soft keyboard until the code sheet opens and
 * removes it.
 */
package com.nornelix.daqiandy.ui.login.fragment.email

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.livetv.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.download.DownloadSwitchListener
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R

import app.binding.FragmentBottomEmailLoginBinding
import app.analytics.EventTracker
import app.media2.CallbackDelegate
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick

class EmailLoginFragment :
    BaseBootSheetDialogMvvmFragment<FragmentBottomEmailLoginBinding, EmailViewModel>() {

    /**
     * Read from the "param1" argument in onCreate and passed on as "param1" to the code sheet. It
     * stays null when the fragment has no arguments.
     */
    private var requestCode: Int? = null
    var isRegisterFlow: Boolean = false

    /**
     * Created on the first help tap and reused for every later tap.
     */
    private var markDeviceTip: VipPageCallbacks? = null
    var isFirstShow = true
    private val emailTextWatcher = MultiInputTextWatcher(this, 2)

    /**
     * These two flags act as edge detectors, so the layout listener scrolls only once per keyboard
     * show or hide, not on every layout pass.
     */
    private var keyboardVisible = false
    private var keyboardHidden = false

    // Scrolls the content so the privacy text stays above the soft keyboard
    val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        AppHelper.logPlain("keyboard addListener OnGlobalLayoutListener")

        val rect = Rect()
        binding.frameLayout.getWindowVisibleDisplayFrame(rect)

        val rootView = binding.frameLayout.rootView

        // This is the number of root-view pixels below the visible frame. With a root 2000 tall
        // and rect.bottom 1200 it is 800, which is over 100 and so counts as the keyboard being
        // open.
        val mainInvisibleHeight = binding.frameLayout.rootView.height - rect.bottom

        AppHelper.logPlain("rootView.getHeight()==" + rootView.height)
        AppHelper.logPlain("rootView.getWidth()==" + rootView.width)
        AppHelper.logPlain("mainInvisibleHeight==$mainInvisibleHeight")
        AppHelper.logPlain("rect==$rect")

        if (mainInvisibleHeight > 100) {
            if (!keyboardVisible) {
                keyboardHidden = false
                keyboardVisible = true

                val location = IntArray(2)
                binding.tvPrivacy.getLocationInWindow(location)

                // This is how far the privacy text's bottom lies below the visible frame, floored
                // at 0. A top of 1100 and height 60 against a bottom of 1000 scroll by 160. Text
                // that is already visible gives 0, so nothing moves.
                val srollHeight = (location[1] + binding.tvPrivacy.height - rect.bottom).coerceAtLeast(0)
                AppHelper.logPlain("srollHeight==$srollHeight")
                binding.frameLayout.scrollTo(0, srollHeight)
            }
        } else {
            if (!keyboardHidden) {
                keyboardHidden = true
                keyboardVisible = false
                binding.frameLayout.scrollTo(0, 0)
            }
        }
    }

    /**
     * The view model is scoped to this fragment itself, so it lives as long as this fragment
     * instance.
     */
    private val viewModelDelegate: Lazy<EmailViewModel> = viewModels<EmailViewModel>(
        ownerProducer = { this }
    )

    override val viewModel: EmailViewModel
        get() = viewModelDelegate.value

    override fun initView() {
        super.initView()
        EventTracker.logLoginEvent(2, 4)
        binding.title.tvTitle.text = getString(R.string.sign_up)

        // 隐私政策
        val privacyTip = getString(R.string.bottom_phone_login_tip1)
        val strAppName = String.format(privacyTip, getString(R.string.app_name))
        val termsServersStr = getString(R.string.web_title_service_regalations)
        val addTipStr1 = getString(R.string.user_message_complete_privacy_tip2)
        val privacyAgreementStr = getString(R.string.web_title_privacy_agreement)
        val addTipStr2 = getString(R.string.bottom_phone_login_tip2)
        val addTipStr11 =
            strAppName + termsServersStr + addTipStr1 + privacyAgreementStr
        // The consent text is built from five parts: the formatted app-name prefix, the service
        // title, the joining text, the privacy title and the closing text. Span offsets are
        // cumulative lengths of these parts. With a prefix of 10, a title of 8 and a joiner of 5,
        // the service link covers 10 to 18 and the privacy link starts at 23.
        val privacyStr = addTipStr11 + addTipStr2
        val spannable = SpannableString(privacyStr)
        val grayForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy))
        val redForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.bottom_login_privacy_policy))
        // Each link range gets three spans over the same offsets: a click span, a foreground
        // colour and an underline.
        spannable.setSpan(
            AgreementLinkSpan(this, 0),
            strAppName.length,
            strAppName.length + termsServersStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AgreementLinkSpan(this, 1),
            strAppName.length + termsServersStr.length + addTipStr1.length,
            addTipStr11.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            grayForegroundColorSpan,
            strAppName.length,
            strAppName.length + termsServersStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            redForegroundColorSpan,
            strAppName.length + termsServersStr.length + addTipStr1.length,
            addTipStr11.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val grayUnderlineSpan = UnderlineSpan()
        spannable.setSpan(
            grayUnderlineSpan,
            strAppName.length,
            strAppName.length + termsServersStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val redUnderlineSpan = UnderlineSpan()
        spannable.setSpan(
            redUnderlineSpan,
            strAppName.length + termsServersStr.length + addTipStr1.length,
            addTipStr11.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPrivacy.text = spannable
        // Without this movement method the ClickableSpans render but never receive taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Shows the keyboard once the fragment is resumed. The view model can ask for it again
        // later through showKeyboardEvent.
        lifecycleScope.launchWhenResumed { showKeyboard() }

        viewModel.showKeyboardEvent.observe(this) {
            showKeyboard()
        }

        // The checkbox starts from the value held in the view model, so it matches that state when
        // the view is rebuilt.
        binding.checkbox.isChecked = viewModel.markDeviceChecked
        binding.checkbox.setOnCheckedChangeListener(
            DownloadSwitchListener(
                this,
                2
            )
        )

        binding.imgHelp.installSafeClick { showMarkDeviceTip(it as ImageView) }

        if (viewModel.showLoginButton) {
            binding.authorizeOriginalDevice.visibility = View.VISIBLE
        } else {
            binding.authorizeOriginalDevice.visibility = View.GONE
        }

        if (viewModel.showMarkDevice) {
            binding.ctCheckbox.visibility = View.VISIBLE
        } else {
            binding.ctCheckbox.visibility = View.GONE
            viewModel.markDeviceChecked = false
        }

        // Registered after the views are set up. It stays active until showLoginCodeDialog removes
        // it.
        binding.frameLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * The email field is focused first because showSoftInput acts on the view that holds focus.
     */
    private fun showKeyboard() {
        if (binding != null) {
            binding.etEmail.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etEmail, 0)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.title.llBack.installSafeClick(
            EmailViewCallback(
                this,
                0
            )
        )

        binding.frameLayout.setSafeClick { hideKeyboard(it as FrameLayout) }

        binding.etEmail.addTextChangedListener(emailTextWatcher)
        binding.etEmail.setOnPasteCallback(CallbackDispatcher(this, 1))

        // 输入框有内容时 右侧展示清除按钮
        binding.llClearNum.installSafeClick { clearEmailInput(it as LinearLayout) }

        // 获取验证码
        binding.tvLogin.installSafeClick { onSendCodeClicked(it as TextView) }

        // 登录
        binding.authorizeOriginalDevice.installSafeClick { onLoginClicked(it as TextView) }

        // 根据验证码发送结果判断是否弹出验证码输入框
        viewModel.sendCodeSuccess.observe(this) { showLoginCodeDialog(it) }

        // Each countdown value relabels the send button and updates the enabled buttons; see
        // updateCountdown.
        viewModel.countdown.observe(this) { updateCountdown(it) }

        // The server took the request: the account's first device is asked to allow this one.
        viewModel.permitGrantedLiveData.observe(this) { EmailViewCallback(this, 9)(it) }

        // Listens on the event bus's "login_success" channel, tied to this fragment's lifecycle.
        LiveEventBus2.instance.with("login_success").observe(
            this,
            FunctionObserverAdapter(
                EmailViewCallback(
                    this,
                    8
                ),
                11
            )
        )

        // Starts with the send and login buttons disabled and the clear button hidden.
        setSendCodeEnabled(false, true)
    }

    /**
     * The tip is always anchored to the help icon, whichever view is passed in.
     */
    fun showMarkDeviceTip(it: ImageView) {
        val tipText = getString(R.string.mark_device_tip)
        if (markDeviceTip == null) {
            markDeviceTip = VipPageCallbacks(7)
        }
        markDeviceTip?.showTipPopup(binding.imgHelp, tipText)
    }

    fun clearEmailInput(it: LinearLayout) {
        binding.etEmail.text?.clear()
    }

    /**
     * The email is read at tap time and sent through the view model's launch, with
     * shareFailureLambda as the failure handler. Nothing runs while the fragment has no context.
     */
    fun onSendCodeClicked(it: TextView) {
        EventTracker.logLoginEvent(3, 4)
        val email = binding.etEmail.text.toString()
        context?.run {
            viewModel.launch(
                { viewModel.sendEmailCodeLambda(email) },
                { shareFailureLambda(it, viewModel) },
                {},
                true,
                true
            )
        }
    }

    /**
     * A null or nonzero value means the countdown is running. The button shows login_countdown
     * formatted with the value, for example 45, and sending stays disabled while login stays
     * enabled. Zero restores the get-code label and enables both buttons.
     */
    fun updateCountdown(it: Int?) {
        if (it == null || it != 0) {
            AppHelpers.setFormattedText(
                arrayOf<Any?>(it) as Array<Any>,
                1,
                getString(R.string.login_countdown),
                binding.tvLogin
            )
            setSendCodeEnabled(false, false)
        } else {
            binding.tvLogin.text = getString(R.string.login_get_code)
            setSendCodeEnabled(true, true)
        }
    }

    /**
     * The email and the checkbox state are stored in the view model before the permit request, so
     * they remain available there afterwards.
     */
    fun onLoginClicked(it: TextView) {
        val email = binding.etEmail.text.toString()
        EventTracker.logAuthEvent(0, 3)
        val checked = binding.checkbox.isChecked
        viewModel.loginEmail = email
        viewModel.loginMarkDevice = checked
        viewModel.launch(
            { viewModel.applyPermitLambda(email, checked) },
            {},
            {},
            true
        )
    }

    fun showLoginCodeDialog(it: Boolean) {
        if (it) {
            val etEmail = binding.etEmail
            val ctx = context
            if (ctx != null) {
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etEmail.windowToken, 0)
            }
            // The trimmed email goes to the code sheet as "param2". The request code goes as
            // "param1" only when it is set.
            val newEmail = binding.etEmail.text?.trim().toString()
            val code = requestCode
            val bottomLoginEmailCodeFragment = EmailCodeBottomSheetFragment()
            val bundle = Bundle()
            if (code != null) {
                bundle.putInt("param1", code)
            }
            bundle.putString("param2", newEmail)
            bottomLoginEmailCodeFragment.arguments = bundle
            bottomLoginEmailCodeFragment.show(
                childFragmentManager,
                "BottomLoginEmailCodeFragment"
            )

            // From here on the main content stops scrolling for keyboard changes while the code
            // sheet is shown.
            binding.frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
            bottomLoginEmailCodeFragment.loginCallback = CallbackDelegate(this, 12)
        }
    }

    fun hideKeyboard(it: FrameLayout) {
        val etEmail = binding.etEmail
        val ctx = context
        if (ctx != null) {
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etEmail.windowToken, 0)
        }
    }

    /**
     * The keyboard is hidden before super.dismiss, while the email field still has its window
     * token.
     */
    override fun dismiss() {
        val etEmail = binding.etEmail
        val ctx = context
        if (ctx != null) {
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etEmail.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * "param1" is the request code, and "param2" and "param3" set the visibility of the login
     * button and the mark-device checkbox. Missing keys read as 0 or false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestCode = it.getInt("param1")
            viewModel.showLoginButton = it.getBoolean("param2")
            viewModel.showMarkDevice = it.getBoolean("param3")
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.restoreCountdown()
    }

    /**
     * The sheet container is stretched to full height. Sizing then waits one layout pass through
     * post, so that measuredHeight is known.
     */
    override fun onStart() {
        super.onStart()

        if (activity == null) {
            return
        }

        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val contentView = view!!
        contentView.post { adjustBottomSheetHeight(contentView) }
    }

    /**
     * Peek height is set to the content's measured height, so the collapsed state shows all the
     * content. The body is fixed at two thirds of the screen height, with division first: 2400
     * gives 1600, and 2000 gives 666 * 2 = 1332.
     */
    fun adjustBottomSheetHeight(requireView: View) {
        if (activity == null) {
            return
        }

        val behavior =
            (requireView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior: BottomSheetBehavior<*> = behavior.behavior as BottomSheetBehavior<*>
        val origHeight = requireView.measuredHeight

        bottomSheetBehavior.peekHeight = origHeight

        val bodyParams = binding.bottomRootView.layoutParams
        val scrollHeight = requireActivity().resources.displayMetrics.heightPixels
        bodyParams.height = scrollHeight / 3 * 2
        binding.bottomRootView.layoutParams = bodyParams
    }

    /**
     * When enabled is true, the send, clear and login buttons are all turned on. When it is false,
     * sending is disabled and the clear button is hidden. In that case immediate decides the login
     * button: true disables it, and false keeps it enabled, as updateCountdown uses during a
     * countdown.
     */
    fun setSendCodeEnabled(enabled: Boolean, immediate: Boolean) {
        if (enabled) {
            binding.tvLogin.isClickable = true
            binding.tvLogin.isSelected = true
            binding.llClearNum.visibility = View.VISIBLE
            binding.authorizeOriginalDevice.isClickable = true
            binding.authorizeOriginalDevice.isSelected = true
        } else {
            binding.llClearNum.visibility = View.GONE
            binding.tvLogin.isClickable = false
            binding.tvLogin.isSelected = false

            if (immediate) {
                binding.authorizeOriginalDevice.isClickable = false
                binding.authorizeOriginalDevice.isSelected = false
            } else {
                binding.authorizeOriginalDevice.isClickable = true
                binding.authorizeOriginalDevice.isSelected = true
            }

        }
    }
}
