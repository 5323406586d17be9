/*
 * Dialog fragment that shows a login attempt from another device and lets the user allow or refuse
 * it. The attempt arrives as a serialized PushOriginLoginBean argument that onCreate stores in the
 * view model, so it must be there before initListener and initData read it. Each button posts an
 * AllowUserLoginApply through AllowUserLoginApplyRepository inside the view model's launch. On
 * success the bean is cleared and successLiveData fires, which initData observes in order to
 * dismiss. Every dismissal, whatever its cause, calls the registered callback.
 */
package com.nornelix.base.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.nornelix.base.BaseApplication
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.AllowUserLoginApply
import com.nornelix.base.bean.PushOriginLoginBean
import com.nornelix.base.view.BaseDialogMvvmFragment
import com.hugewaves.vidiwave.R
import databinding.DialogLoginAuthBinding
import app.view.hooks.ColorClickableSpan
import app.view.hooks.installSafeClick

class LoginAuthorizationDialog :
    BaseDialogMvvmFragment<DialogLoginAuthBinding, LoginAuthorizationViewModel>() {
    private val vm by viewModels<LoginAuthorizationViewModel>()
    /**
     * Receives click() from onDismiss on every dismissal; when it is null, no one is told.
     */
    private var loginAuthorizationObserver: LoginAuthorizationCallback? = null

    override val viewModel: LoginAuthorizationViewModel
        get() = vm

    fun setLoginAuthorizationObserver(observer: LoginAuthorizationCallback?) {
        loginAuthorizationObserver = observer
    }

    override fun initListener() {
        super.initListener()
        // A missing bean or missing field becomes an empty string, and an empty value skips its
        // highlighting block below.
        var account = viewModel.pushOriginLoginBean?.account ?: ""
        var deviceName = viewModel.pushOriginLoginBean?.deviceName ?: ""
        binding.tvContent.text = getString(R.string.the_account_1_s_is_trying_to_log_in_to_2_s, account, deviceName)
        if (!TextUtils.isEmpty(account)) {
            val strNeedSpan: String = account
            val tv = binding.tvContent
            val whiteColorInt: Int =
                ContextCompat.getColor(requireContext(), R.color.white)
            val colorInt: Int =
                ContextCompat.getColor(requireContext(), R.color.color_ffe291)
            // The whole text is set to white first, so only the account range carries the accent
            // colour.
            tv.setTextColor(whiteColorInt)
            val srcSpan = tv.text
            // Only the first occurrence is coloured; -1 means the formatted text does not contain
            // the account, and the text stays plain.
            val start = srcSpan.indexOf(strNeedSpan)
            if (start != -1) {
                val end = start + strNeedSpan.length
                try {
                    val span = SpannableStringBuilder(srcSpan)
                    val colorSpan = ForegroundColorSpan(colorInt)
                    span.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tv.text = span
                } catch (ignore: Exception) {
                    ignore.localizedMessage
                }
            }
        }

        if (!TextUtils.isEmpty(deviceName)) {
            val strNeedSpan: String = deviceName
            val tv = binding.tvContent
            val whiteColorInt: Int =
                ContextCompat.getColor(requireContext(), R.color.white)
            // Reads the text after the account pass, so the new builder keeps the account colour
            // span alongside the device span.
            val srcSpan = tv.text
            val start = srcSpan.indexOf(strNeedSpan)
            if (start != -1) {
                val end = start + strNeedSpan.length
                try {
                    val span = SpannableStringBuilder(srcSpan)
                    // A clickable span with an empty action only paints the name white.
                    // LinkMovementMethod lets the span receive touches, and the transparent
                    // highlight hides the press flash.
                    val colorSpan = ColorClickableSpan({ }, whiteColorInt)
                    span.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tv.highlightColor = ContextCompat.getColor(tv.context, R.color.transparent)
                    tv.text = span
                    tv.movementMethod = LinkMovementMethod.getInstance()
                } catch (ignore: Exception) {
                    ignore.localizedMessage
                }
            }
        }

        installSafeClick({
            // Maps the account type for the analytics event: 1 gives 3, 2 gives 0, and any other
            // value or a missing bean stays -1. Event id 4 marks the allow tap.
            var type = -1
            when (viewModel.pushOriginLoginBean?.accountType) {
                1 -> {
                    type = 3
                }

                2 -> {
                    type = 0
                }
            }
            BaseApplication.instance.setUMEventUtil(4, type)

            // The checkbox is read on the main thread at tap time, so the request carries the
            // state the user saw.
            val checked = binding.cbBan.isChecked
            viewModel.launch({
                val reqLoginBean = viewModel.pushOriginLoginBean
                val applyId = reqLoginBean?.applyId
                // Without an apply id nothing is sent, and the dialog stays open.
                applyId ?: return@launch
                // The first argument is true here and false in the refuse handler; that is the
                // only difference between the two requests.
                val param = AllowUserLoginApply(
                    true,
                    applyId.toLong(),
                    checked,
                    BaseApplication.instance.getGuid()
                )
                val response = AllowUserLoginApplyRepository.allowUserLogin(param)
                when (response) {
                    is Success -> {
                        // Clearing the bean makes a repeated tap return early at the apply id
                        // check instead of sending again.
                        viewModel.pushOriginLoginBean = null
                        viewModel.successLiveData.postValue(true)
                    }

                    is ErrorResult -> {
                        viewModel.toastStr.postValue(response.exception.msg)
                    }
                }
            }, {}, {}, true)
        }, binding.tvAllow)

        // Mirrors the allow handler, with event id 5 and false as the first request argument.
        installSafeClick({
            var type = -1
            when (viewModel.pushOriginLoginBean?.accountType) {
                1 -> {
                    type = 3
                }

                2 -> {
                    type = 0
                }
            }
            BaseApplication.instance.setUMEventUtil(5, type)

            val checked = binding.cbBan.isChecked
            viewModel.launch({
                val reqLoginBean = viewModel.pushOriginLoginBean
                val applyId = reqLoginBean?.applyId
                applyId ?: return@launch
                val param = AllowUserLoginApply(
                    false,
                    applyId.toLong(),
                    checked,
                    BaseApplication.instance.getGuid()
                )
                val response = AllowUserLoginApplyRepository.allowUserLogin(param)
                when (response) {
                    is Success -> {
                        viewModel.pushOriginLoginBean = null
                        viewModel.successLiveData.postValue(true)
                    }

                    is ErrorResult -> {
                        viewModel.toastStr.postValue(response.exception.msg)
                    }
                }
            }, {}, {}, true)
        }, binding.tvRefuse)
    }

    override fun initView() {
        super.initView()
        binding.cbBan.apply {
            val density = BaseApplication.instance.resources.displayMetrics.density
            // Converts 8 dp to pixels; for example, a density of 2.0 gives 16 px of space between
            // the checkbox drawable and its text.
            val paddingPx = (8 * density).toInt()
            compoundDrawablePadding = paddingPx
        }
    }

    override fun initData() {
        super.initData()
        // Event id 3 is logged when data is initialised, with the account type mapped as in the
        // click handlers.
        var type = -1
        when (viewModel.pushOriginLoginBean?.accountType) {
            1 -> {
                type = 3
            }

            2 -> {
                type = 0
            }
        }
        BaseApplication.instance.setUMEventUtil(3, type)
        // Any posted value dismisses the dialog. The observer is bound to this fragment's
        // lifecycle.
        viewModel.successLiveData.observe(this) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        this.CanceledOnTouchOutside()
        if (dialog != null) {
            dialog!!.window!!.apply {
                // A fixed 290 dp width with height wrapping the content; for example, a density of
                // 3.0 gives 870 px. It is applied in onResume, when the dialog window exists.
                val width = (290 * BaseApplication.instance.resources.displayMetrics.density).toInt()
                setLayout(
                    width,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // If the user is no longer logged in when the dialog resumes, it closes without sending a
        // decision.
        if (!viewModel.isLogin()) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Casting to a non-null type throws when the argument is absent, so that case also
            // ends in the catch.
            viewModel.pushOriginLoginBean = arguments?.getSerializable("param") as PushOriginLoginBean
        } catch (e: Exception) {
            // a missing or invalid argument leaves the bean unchanged
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            context.isFinishing
        }
    }

    companion object {
        /** The dialog for one login attempt, kept in the "param" argument that onCreate reads. */
        fun newInstance(bean: PushOriginLoginBean): LoginAuthorizationDialog = LoginAuthorizationDialog().apply {
            arguments = Bundle().apply { putSerializable("param", bean) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for success, logout and user cancel alike, so the callback cannot tell which way
        // the dialog closed.
        loginAuthorizationObserver?.click()
    }
}
