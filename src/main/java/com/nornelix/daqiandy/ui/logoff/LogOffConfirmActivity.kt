package com.nornelix.daqiandy.ui.logoff

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.LogOffConfirmBinding
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiInputTextWatcher
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import app.view.hooks.installSafeClick
import app.store.UserSession
import app.logging2.AppHelper
import text.LogText

/*
 * Android Activity to confirm the logoff for the app.
 */
class LogOffConfirmActivity : BaseMvvmActivity<LogOffConfirmBinding, LogoffCountdownViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This activity has its own store, so this is a different instance from the one LogOffActivity
     * holds.
     */
    val viewModelLazy: Lazy<LogoffCountdownViewModel> = viewModels()

    /*
     * returns the logoff countdown view model.
     */
    override val viewModel get() = viewModelLazy.value

    /*
     * the text watcher shared by the input fields.
     */
    val textWatcher = MultiInputTextWatcher(this, 5)

    /*
     * initract method called when the activity has loaded
     */
    override fun initData() {
        //设置titlebar的文本
        binding.titleBar.tvTitle.text = ""
        installSafeClick(LogOffConfirmActionHandler(this, 0), binding.titleBar.llBack)

        // 加载个人信息
        viewModel.launch({ LoadUserDetailCoroutine(viewModel)() }, { }, { }, false)
        // 根据当前用户的邮箱或手机号设置显示数据
        UserSession.getCurrentUser()?.let {
            // Email takes precedence; mobile is shown only when email is null or empty. A user
            // with neither sets nothing.
            if (it.email.isNullOrEmpty()) {
                it.mobile?.let { mobile ->
                    viewModel.uiText.value = mobile
                }
            } else {
                viewModel.result.value = it
            }
        }

        // Resumes the 60 s code countdown across reopenings. For example, a code stored 25 s ago
        // gives s = 25, so secondsLeft = 35. With no stored time (0), s is huge and no countdown
        // starts.
        val time = AppHelper.getLongValueOrDefault(ConfigKeys.PREFS, ConfigKeys.LOG_OFF_CODE_TIME, 0L)
        val value = System.currentTimeMillis() - time
        val s = value / 1000
        com.bytedance.sdk.openadsdk.core.SharedHelpers.log(LogText.join(value, "time====", " time/1000==="), s)
        if (s >= 0 && s < 60) {
            viewModel.secondsLeft = 60 - s.toInt()
            viewModel.startCountdown()
        }
        //验证码获取
        installSafeClick(LogOffConfirmActionHandler(this, 1), binding.tvCode)
        //登出
        installSafeClick(LogOffConfirmActionHandler(this, 2), binding.tvLogOff)
        viewModel.codeLiveData.observe(this, Observer(LogOffConfirmActionHandler(this, 3)))
        viewModel.countdownLiveData.observe(this, Observer(LogOffConfirmActionHandler(this, 4)))
        binding.codeInput.addTextChangedListener(textWatcher)
        // Both log-off buttons start disabled; the shared text watcher is attached to both inputs
        // before this.
        setSecondButtonEnabled(false)

        viewModel.uiText.observe(this, Observer(LogOffConfirmActionHandler(this, 5)))

        viewModel.logOffSuccess.observe(this, Observer(LogOffConfirmActionHandler(this, 6)))

        viewModel.result.observe(this, Observer(LogOffConfirmActionHandler(this, 7)))

        installSafeClick(LogOffConfirmActionHandler(this, 8), binding.tvEmailLogOff)

        binding.emailInput.addTextChangedListener(textWatcher)
        setThirdButtonEnabled(false)
    }

    /*
     * @param enabled enables the button if true, false otherwise
     * change the state of the verification code button.
     */
    fun setFirstButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.tvCode.isClickable = true
            binding.tvCode.isSelected = true
            binding.tvCode.isSelected = false
        } else {
            binding.tvCode.isClickable = false
            binding.tvCode.isSelected = false
            binding.tvCode.isSelected = true
        }
    }

    /*
     * @param enabled enables the button if true, false otherwise
     * change the state of the logoff phone button.
     */
    fun setSecondButtonEnabled(enabled: Boolean) {
        // Clickability, selected state and text color always change together, so the look matches
        // whether taps are accepted.
        if (enabled) {
            binding.tvLogOff.isClickable = true
            binding.tvLogOff.isSelected = true
            binding.tvLogOff.setTextColor(ColorCompat.getColor(this, R.color.black))
        } else {
            binding.tvLogOff.isClickable = false
            binding.tvLogOff.isSelected = false
            binding.tvLogOff.setTextColor(ColorCompat.getColor(this, R.color.color_565664))
        }
    }

    /*
     * @param enabled enables the button if true, false otherwise
     * change the state of the logoff email button.
     */
    fun setThirdButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.tvEmailLogOff.isClickable = true
            binding.tvEmailLogOff.isSelected = true
            binding.tvEmailLogOff.setTextColor(ColorCompat.getColor(this, R.color.black))
        } else {
            binding.tvEmailLogOff.isClickable = false
            binding.tvEmailLogOff.isSelected = false
            binding.tvEmailLogOff.setTextColor(ColorCompat.getColor(this, R.color.color_565664))
        }
    }

    /*
     * @param phone show the phone view if true, false the email view.
     */
    fun setContentVisible(phone: Boolean) {
        // Exactly one of the phone and email panels is ever visible.
        if (phone) {
            binding.llPhone.visibility = View.VISIBLE
            binding.llEmail.visibility = View.GONE
        } else {
            binding.llPhone.visibility = View.GONE
            binding.llEmail.visibility = View.VISIBLE
        }
    }
}
