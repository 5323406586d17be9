/*
 * One TextWatcher serves nine input screens. The mode fixed at construction picks a branch in each
 * callback, and target is cast to that screen's type to reach its binding, view model and state
 * flags. Most of the work happens in afterTextChanged, which enables buttons, toggles error views
 * or lists, and restyles fields from the current text. beforeTextChanged acts only in
 * search-report mode, where it arms a flag that afterTextChanged consumes. onTextChanged acts only
 * in voucher mode. The login modes change flags on their fragment and may call setText, which runs
 * the field's watchers again.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import app.binding.CommentInputDialogBinding
import app.binding.FragmentBottomEmailLoginBinding
import app.binding.FragmentBottomPhoneLoginBinding
import app.binding.FragmentLiveTvNewBinding
import app.binding.LogOffConfirmBinding
import app.binding.RedeemCodeVipDialogBinding
import app.binding.SearchApplyBinding
import app.binding.WhatsappLoginBinding
import app.dispatch.TitleDecoder
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.logoff.LogOffConfirmActivity
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.search.SearchReportDialog
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment
import com.nornelix.daqiandy.ui.vip.VipCodeDialog
import java.util.regex.Pattern

/**
 * 多个输入框共用的 TextWatcher：通过 `mode` 区分当前回调来源，
 * `target` 持有对应宿主（Fragment / Activity / Dialog / SearchView），用于回调内调用宿主方法与 binding。
 */
class MultiInputTextWatcher(
    private val target: Any,
    private val mode: Int,
) : TextWatcher {
    /**
     * These are the mode values, and each one also fixes target's type: 0
     * CommentReplyDialogFragment, 1 LiveTvFragment, 2 EmailLoginFragment, 3 PhoneLoginFragment, 4
     * WhatsAppLoginFragment, 5 LogOffConfirmActivity, 6 SearchReportDialog, 7 SearchFragment, 8
     * VipCodeDialog. A mismatched target throws ClassCastException in the first callback that
     * casts it. A value outside 0 to 8 makes every callback do nothing.
     */
    companion object {
        const val MODE_COMMENT_REPLY = 0
        const val MODE_LIVE_TV_SEARCH = 1        // 直播搜索
        const val MODE_EMAIL_LOGIN = 2           // 邮箱登录输入
        const val MODE_PHONE_LOGIN = 3           // 手机登录输入
        const val MODE_WHATSAPP_LOGIN = 4        // WhatsApp 登录输入
        const val MODE_LOGOFF_CONFIRM = 5        // 注销确认多输入
        const val MODE_SEARCH_REPORT = 6
        const val MODE_SEARCH_HEAD = 7
        const val MODE_VIP_VOUCHER = 8
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Here s is the text before the edit, so active is set only when the field was empty.
        // afterTextChanged then hides the error once, on the step from empty to non-empty.
        when (mode) {
            MODE_SEARCH_REPORT -> if (s.isNullOrEmpty()) {
                (target as SearchReportDialog).active = true
            }
        }
    }

    /**
     * 其余模式对应 [SearchView] 查询框的文本变化：记录当前查询文本并更新各按钮的显隐。
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Voucher mode hides the error tip on every change, before afterTextChanged restyles the
        // input. The other modes are matched explicitly and do nothing.
        when (mode) {
            MODE_COMMENT_REPLY, MODE_LIVE_TV_SEARCH, MODE_EMAIL_LOGIN, MODE_PHONE_LOGIN,
            MODE_WHATSAPP_LOGIN, MODE_LOGOFF_CONFIRM, MODE_SEARCH_REPORT, MODE_SEARCH_HEAD,
            -> Unit
            MODE_VIP_VOUCHER -> {
                val binding = (target as VipCodeDialog).binding as RedeemCodeVipDialogBinding
                binding.errorTipText.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            MODE_COMMENT_REPLY -> {
                val dialog = target as CommentReplyDialogFragment
                val binding = dialog.binding as CommentInputDialogBinding
                val text = s.toString()
                // trim makes whitespace-only text count as empty. For example, "  " disables send
                // and " hi " enables it.
                binding.sendButton.isEnabled = text.trim().toString().isNotEmpty()
            }
            MODE_LIVE_TV_SEARCH -> {
                val fragment = target as LiveTvFragment
                val binding = fragment.binding as FragmentLiveTvNewBinding
                // This reads the field from the binding instead of s and trims it. So "  " hides
                // the list and starts no search, while " cnn " shows the list and searches for
                // "cnn".
                val text = binding.etSearch.text.trim().toString()
                if (text.isNotEmpty()) {
                    binding.searchList.visibility = View.VISIBLE
                    fragment.viewModel.searchLocalChannels(text)
                } else {
                    binding.searchList.visibility = View.GONE
                }
            }
            MODE_EMAIL_LOGIN -> {
                val fragment = target as EmailLoginFragment
                val binding = fragment.binding as FragmentBottomEmailLoginBinding
                // Every edit first clears any earlier error.
                binding.tvError.visibility = View.GONE
                // This block runs once. Both flags are cleared before setText, because setText
                // fires the field's watchers again and a nested call into this branch must skip
                // the block.
                if (fragment.isRegisterFlow && fragment.isFirstShow) {
                    fragment.isFirstShow = false
                    fragment.isRegisterFlow = false
                    val email = binding.etEmail.text.toString()
                    if (TitleDecoder.isEmail(email)) {
                        binding.etEmail.setText(email)
                    }
                }
                // While a code countdown runs, the send button is left as it is. Otherwise it is
                // enabled only for non-empty text that TitleDecoder.isEmail accepts.
                if (!fragment.viewModel.isCountingDown) {
                    val email = binding.etEmail.text.toString()
                    if (email.isNotEmpty() && TitleDecoder.isEmail(email)) {
                        AppHelper.logInfoTagged("email.isEmail()===${TitleDecoder.isEmail(email)}")
                        fragment.setSendCodeEnabled(true, true)
                    } else {
                        fragment.setSendCodeEnabled(false, true)
                    }
                }
            }
            MODE_PHONE_LOGIN -> {
                val fragment = target as PhoneLoginFragment
                val binding = fragment.binding as FragmentBottomPhoneLoginBinding
                binding.tvError.visibility = View.GONE
                // This is the same once-only flow as email mode: the flags are reset before
                // setText so that the nested watcher call skips this block.
                if (fragment.isAgreementChecked && fragment.needsLayoutInit) {
                    fragment.needsLayoutInit = false
                    fragment.isAgreementChecked = false
                    val input = binding.etPhone.text.toString()
                    val country = fragment.selectedCountry
                    val regexRule = country?.regexRule
                    if (regexRule != null && TitleDecoder.matchesRegex(
                            input,
                            regexRule
                        )
                    ) {
                        // This drops the leading area code. With a 2-character phoneAreaCode, an
                        // input of 13 characters keeps its last 11.
                        val phoneNum = input.substring(
                            fragment.phoneAreaCode.length,
                            input.length
                        )
                        AppHelper.logInfoTagged("phoneNum===$phoneNum")
                        binding.etPhone.setText(phoneNum)
                    }
                }
                // Outside a countdown, the code button's enabled state depends only on whether the
                // input is non-empty. The pattern match feeds just the log line.
                if (!fragment.viewModel.isCountingDown) {
                    val input = binding.etPhone.text.toString()
                    if (input.isNotEmpty()) {
                        val pattern = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$")
                        val matcher = pattern.matcher(input)
                        AppHelper.logInfoTagged("phone.isPhoneNum()===${matcher.matches()}")
                        fragment.setCodeButtonState(isEnabled = true, isNormal = true)
                    } else {
                        fragment.setCodeButtonState(isEnabled = false, isNormal = true)
                    }
                }
            }
            MODE_WHATSAPP_LOGIN -> {
                val fragment = target as WhatsAppLoginFragment
                val binding = fragment.binding as WhatsappLoginBinding
                binding.errorText.visibility = View.GONE
                // This is the same once-only flow as phone mode, with phoneArea as the prefix to
                // strip and the flags cleared before setText.
                if (fragment.checkedFlag && fragment.isFirstLaunch) {
                    fragment.isFirstLaunch = false
                    fragment.checkedFlag = false
                    val input = binding.phoneInput.text.toString()
                    val country = fragment.selectedCountry
                    val regexRule = country?.regexRule
                    if (regexRule != null && TitleDecoder.matchesRegex(
                            input,
                            regexRule
                        )
                    ) {
                        val phoneNum = input.substring(
                            fragment.phoneArea.length,
                            input.length
                        )
                        AppHelper.logInfoTagged("phoneNum===$phoneNum")
                        binding.phoneInput.setText(phoneNum)
                    }
                }
                // Outside a countdown, send is enabled for any non-empty input. The pattern result
                // is only logged.
                if (!fragment.viewModel.isCountingDown) {
                    val input = binding.phoneInput.text.toString()
                    if (input.isNotEmpty()) {
                        val pattern = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$")
                        val matcher = pattern.matcher(input)
                        AppHelper.logInfoTagged("phone.isPhoneNum()===${matcher.matches()}")
                        fragment.setSendCodeEnabled(isEnabled = true)
                    } else {
                        fragment.setSendCodeEnabled(isEnabled = false)
                    }
                }
            }
            MODE_LOGOFF_CONFIRM -> {
                val activity = target as LogOffConfirmActivity
                val binding = activity.binding as LogOffConfirmBinding
                // Both fields are read from the binding, not from s. So one watcher instance can
                // serve both the code and email inputs, and it sets both buttons whichever field
                // changed.
                val codeText = binding.codeInput.text.toString()
                AppHelper.logInfoTagged("code====$codeText")
                if (codeText.isNotEmpty()) {
                    activity.setSecondButtonEnabled(true)
                } else {
                    activity.setSecondButtonEnabled(false)
                }
                if (binding.emailInput.text.toString().isNotEmpty()) {
                    activity.setThirdButtonEnabled(true)
                } else {
                    activity.setThirdButtonEnabled(false)
                }
            }
            MODE_SEARCH_REPORT -> {
                val dialog = target as SearchReportDialog
                val text = s.toString()
                // Trace: going from "" to "a", beforeTextChanged set active, so here active is
                // cleared and the error hidden. From "a" to "ab", active is false and nothing
                // happens. From "ab" to "", showError(true) runs.
                if (text.isNotEmpty() && dialog.active) {
                    dialog.active = false
                    dialog.showError(false)
                }
                if (text.isEmpty()) {
                    dialog.showError(true)
                }
            }
            MODE_SEARCH_HEAD -> {
                val fragment = target as SearchFragment
                val applyStub = (fragment.binding as SearchApplyBinding).applyStub
                // A null text counts as empty, which leaves tvApply unselected.
                applyStub.tvApply.isSelected = applyStub.etMovieName.text?.isNotEmpty() == true
            }
            MODE_VIP_VOUCHER -> {
                val dialog = target as VipCodeDialog
                val binding = dialog.binding as RedeemCodeVipDialogBinding
                // Non-empty input switches the field to 36sp and makes the confirm text selected
                // and enabled. Empty or null input returns the field to 14sp and disables the
                // confirm text.
                if (s != null && s.isNotEmpty()) {
                    binding.redeemCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
                    binding.confirmExchangeText.isSelected = true
                    binding.confirmExchangeText.isEnabled = true
                } else {
                    binding.redeemCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    binding.confirmExchangeText.isSelected = false
                    binding.confirmExchangeText.isEnabled = false
                }
            }
        }
    }

    private fun afterSearchViewTextChanged(s: Editable?) {}
    private fun beforeCommentReplyTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeLiveTvSearchTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeEmailLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforePhoneLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeWhatsAppLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeLogOffConfirmTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeSearchHeadTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeVipVoucherTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun beforeSearchViewTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onCommentReplyTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onLiveTvSearchTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onEmailLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onPhoneLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onWhatsAppLoginTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onLogOffConfirmTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onSearchReportTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
    private fun onSearchHeadTextChanged(start: Int, before: Int, count: Int, s: CharSequence?) {}
}
