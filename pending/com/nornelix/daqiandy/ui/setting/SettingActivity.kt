package com.nornelix.daqiandy.ui.setting

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.config.LanguageConfig
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.utils.SignatureUtils
import com.hugewaves.vidiwave.R
import app.support2.AppUtils
import app.support2.LiveEventBus2
import app.binding.SettingBinding
import ext.shapeClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.AppLog

/**
 * Settings screen. It shows account state, toggles, language, cache and app info, and reports app
 * info when opened.
 */
class SettingActivity : BaseMvvmActivity<SettingBinding, SettingViewModel>() {
    var updateDialog: UpdateDialogFragment? = null

    /**
     * Scoped to this activity's ViewModelStore; getViewModel returns this same instance.
     */
    val viewModelLazy = ViewModelLazy(
        SettingViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.setting_title)

        //版本更新
        binding.sitUpdate.setRightText("${AppUtils.getVersionName(this)}(${
            AppUtils.getUmengChannel(
                this
            )
        })")

        binding.btnVerify.visibility = View.GONE

        binding.switchPlayerStatsForNerds.isChecked = false

        updateLoginViews()

        // TV下载入口
        if (AppUtils.getUmengChannel(AppContextHelper.getApp()) !in RegionUtils.brazilSources && AppUtils.getUmengChannel(
                AppContextHelper.getApp()
            ) != "FoxA"
        ) {
            binding.downloadAppForTv.visibility = View.VISIBLE
        }

        binding.switchPlayerStatsForNerds.setOnCheckedChangeListener { _, _ ->
        }

        binding.ivCopy.shapeClick {
            val text = binding.tvUserId.text.toString()
            if (text.isNotEmpty()) {
                AppUtils.copyToClipboard(this, text)
                AppUtils.showShortToast(this, R.string.copied_to_clipboard)
            }
        }

        binding.ivCopy1.shapeClick {
            val text = binding.tvUserId1.text.toString()
            if (text.isNotEmpty()) {
                AppUtils.copyToClipboard(this, text)
                AppUtils.showShortToast(this, R.string.copied_to_clipboard)
            }
        }

        if (RegionUtils.isPreferenceLanguageEnabled(AppContextHelper.getApp())) {
            binding.sitPreferenceLanguage.visibility = View.VISIBLE
            updateLanguageText()
            binding.sitPreferenceLanguage.shapeClick {
                showLanguageSelectionSheet()
            }
        }

        binding.llChangeBaseUrl.shapeClick {
            putDeveloperSettingBackward(this)
        }

        // Setting isChecked in the privacyStatus observer also fires this listener, so a
        // server-driven change runs the same save and dialog path.
        binding.switchParentalControls.setOnCheckedChangeListener { buttonView, isChecked ->
            LanucherUtils.launch(this) {
                viewModel.savePlayerStatsForNerds(isChecked)
                if (isChecked) {
                    showPasswordDialog(true)
                } else {
                    // btnVerify is hidden, but this click is still run when the switch is turned
                    // off.
                    binding.btnVerify.performClick()
                }
            }
        }

        binding.title.llBack.shapeClick { finish() }

        binding.tvLogout.shapeClick {
            showLogoutWarningDialog()
        }

        binding.sitDevice.shapeClick {
            turnOpenDevice(this)
        }

        binding.sitTrash.shapeClick {
            showClearCacheDialog(this)
        }

        // 版本更新
        binding.sitUpdate.shapeClick {
            checkUpdate(binding.sitUpdate)
        }

        // 隐私政策
        binding.sitPrivacyPolicy.shapeClick {
            privacyAgreement(
                getString(R.string.setting_privacy_policy), true
            )
        }

        // 用户协议
        binding.sitAgreement.shapeClick {
            privacyAgreement(
                getString(R.string.setting_agreement), false
            )
        }

        // 注销账号
        binding.sitLogOff.shapeClick {
            accountDeactivationAgreement(
                getString(R.string.logout_and_log_off), false
            )
        }

        binding.sitLanguage.shapeClick {
            showLanguageSelectionBoottomSheet()
        }

        binding.sitDownload.shapeClick {
            turnToScreenTwo(this)
        }

        binding.contactUs.shapeClick {
            openContactUsShare(this) { email, isPg ->
                lifecycleScope.launch {
                    viewModel.submitContactInfo(email, isPg)
                }
            }
        }

        binding.sitQuestion.shapeClick {
            openCustomService(this) { }
        }

        binding.llUnLoginUser.shapeClick {
            startLoginActivity(this)
        }

        viewModel.passwordResult.observe(this, Observer {
            handlePasswordResult(it)
        })

        viewModel.logoutEvent.observe(this, Observer {
            ViewUtils.reportAndPreferenceKheel(
                this,
                this.resources.getString(R.string.str_logout_tips)
            )
        })

        binding.downloadAppForTv.shapeClick {
            this.turnToTvDownLoadApp(binding.downloadAppForTv)
        }

        viewModel.privacyStatus.observe(this) { privacyState ->
            val isOpen = privacyState == 1
            binding.switchParentalControls.isChecked = isOpen
        }

        // A null config result shows the bottom tab control.
        viewModel.configRepo.observe(this@SettingActivity, Observer { result ->
            if (result == null) showControlBottomTabSet()
        })

        viewModel.ratingStatus.observe(this) {
        }

        viewModel.loginSuccessEvent.observe(this) {
            if (viewModel.isLogin) {
                onBackPressed()
            }
        }

        viewModel.languageEvent.observe(this) {
            CallbackAdapter.retry(this)
        }

        viewModel.languageLiveData.observe(this) {
            updateLanguageText()
        }

        viewModel.languageSelector.observe(this) { preference ->
            viewModel.updateLanguage(preference)
        }

        viewModel.passwordEvent.observe(this) {
            updateLoginViews()
        }
        LiveEventBus2.instance.with<String>("login_success").observe(this) {
            updateLoginViews()
        }
        viewModel.userInfoEvent.observe(this) { userMsgBean ->

            if (null == userMsgBean.token) {
                binding.ctUserView.isVisible = false
                binding.llUnLoginUser.isVisible = true
                binding.sitLogOff.isVisible = false
                binding.tvLogout.isVisible = false
                binding.sitLogOff.setRightOnIconVisible(false)
            } else {
                binding.ctUserView.isVisible = true
                binding.llUnLoginUser.isVisible = false
                binding.sitLogOff.isVisible = true
                binding.sitLogOff.setRightOnIconVisible(true)

                // The name falls back to email when the username is null or blank, and then to an
                // empty string.
                val displayName = if (!userMsgBean.username.isNullOrBlank()) {
                    userMsgBean.username
                } else {
                    userMsgBean.email ?: ""
                }
                val avatarUrl = userMsgBean.avatar
                binding.tvUserName.text = displayName
                binding.tvUserName1.text = displayName
                binding.tvUserId.text = userMsgBean.uuid
                binding.tvUserId1.text = userMsgBean.uuid
                // With no avatar the icon is hidden; the default drawable is only the loading and
                // failure image.
                if (!avatarUrl.isNullOrEmpty()) {
                    binding.ivUserIcon.isVisible = true
                    ImageLoader.loadCatch(
                        this,
                        avatarUrl,
                        binding.ivUserIcon,
                        R.drawable.ic_user_default,
                        R.drawable.ic_user_default
                    )
                } else {
                    binding.ivUserIcon.isVisible = false
                }
                binding.ivUserIcon1.setImageResource(R.drawable.vip_ic_user_default)
            }
        }

        viewModel.fetchPrivacyStatus()
        viewModel.refreshRating()

        val appInfoViewModel = viewModel
        val appName = AppUtils.getVersionName(this)
        val metaData = AppUtils.getMetaData(this, "UMENG_CHANNEL")
        var versionCode = AppUtils.getVersionCode(this)
        var signSha1: String? = null
        // Only the last signature's SHA1 is kept, with colons removed ("AB:CD" becomes "ABCD"). It
        // stays null if there are none.
        for (sign in SignatureUtils.getSignInfo(AppContextHelper.getApp(), "SHA1")) {
            signSha1 = sign.replace(":", "")
        }
        AppLog.d("appName====$appName appVersionCode===$versionCode appMetaData===$metaData")
        appInfoViewModel.launch({
            appInfoViewModel.uploadAppInfo(metaData, this@SettingActivity, appName, versionCode, signSha1)
        }, { }, { }, false)

        val loginViewModel = viewModel
        // User info is only requested here when not logged in.
        if (loginViewModel.isLogin) {
            return
        }
        loginViewModel.launch({ loginViewModel.loadUserInfo() }, { }, { }, false, false)
    }

    override val viewModel: SettingViewModel get() = viewModelLazy.value

    /**
     * Visibility follows isLogin, not the token check used by the userInfoEvent observer.
     */
    fun updateLoginViews() {
        if (viewModel.isLogin) {
            binding.ctUserView.isVisible = true
            binding.llUnLoginUser.isVisible = false
            binding.sitLogOff.isVisible = true
            binding.tvLogout.isVisible = true
        } else {
            binding.ctUserView.isVisible = false
            binding.llUnLoginUser.isVisible = true
            binding.sitLogOff.isVisible = false
            binding.tvLogout.isVisible = false
        }
    }

    fun updateLanguageText() {
        val preference = LanguageConfig.getLanguagePreference()
        // A missing preference shows the DEFAULT title.
        val option = preference ?: LanguagePreference.DEFAULT
        binding.sitPreferenceLanguage.setRightArrowTxt(getString(option.titleRes))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss only a dialog that is actually showing.
        if (updateDialog != null) {
            if (updateDialog!!.dialog != null) {
                if (updateDialog!!.dialog!!.isShowing) {
                    updateDialog?.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val resumeViewModel = viewModel
        // The cache size is recomputed on every resume, off the main thread.
        resumeViewModel.viewModelScope.launch(Dispatchers.IO) {
            resumeViewModel.loadCacheSize(this@SettingActivity)
        }
        // 三个回调共享的请求结果
        var userDetail: Any? = null
        // The error lambda resets userDetail to null, so a failed fetch leaves no partial value
        // for onUserDetailLoaded.
        resumeViewModel.launch(
            { userDetail = resumeViewModel.fetchUserDetail() },
            { userDetail = null },
            { resumeViewModel.onUserDetailLoaded(userDetail) })

        if (viewModel.needRefreshPrivacy) {
            viewModel.fetchPrivacyStatus()
            // The flag is cleared so that one request covers each time it is set.
            viewModel.needRefreshPrivacy = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
