/*
 * Runs the settings screen. initData fills the static rows, ties each click to a SettingCallback2
 * built with a numeric code, and observes the view model's LiveData so that the login rows,
 * parental switch, language label and account block follow the data. Login state is read from two
 * sides: updateLoginViews uses isLogin, while the userInfoEvent observer uses the user's token.
 * Each onResume recomputes the cache size and reloads account info into passwordEvent, whose
 * observer refreshes the login rows. onDestroy closes the update dialog if it is still showing.
 */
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
import com.nornelix.daqiandy.config.ConfigKeys as LanguageConfig
import com.nornelix.base.bean.User
import app.util3.AppHelpers
import toast.ToastUtils
import kotlin.jvm.internal.Ref
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.utils.SignatureUtils
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.download.DownloadSwitchListener
import app.support2.AppUtils
import app.support2.LiveEventBus2
import app.binding.SettingBinding
import app.view.hooks.installSafeClick as shapeClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogUtil as AppLog

class SettingActivity : BaseMvvmActivity<SettingBinding, SettingViewModel>() {
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still on screen.
     */
    var updateDialog: UpdateDialogFragment? = null

    /**
     * Creates SettingViewModel from this activity's store and factory on the first read of
     * viewModel, so every access returns the same instance.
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

        // Sets the login rows from isLogin right away, before any user data arrives.
        updateLoginViews()

        // TV下载入口
        if (!RegionUtils.isBrazil(AppContextHelper.getApp()) && AppUtils.getUmengChannel(
                AppContextHelper.getApp()
            ) != "FoxA"
        ) {
            binding.downloadAppForTv.visibility = View.VISIBLE
        }

        binding.switchPlayerStatsForNerds.setOnCheckedChangeListener { _, _ ->
        }

        // Copies the shown user id only when the field is not empty, then confirms with a toast.
        // The second copy button below does the same for tvUserId1.
        binding.ivCopy.shapeClick {
            val text = binding.userId.text.toString()
            if (text.isNotEmpty()) {
                com.bumptech.glide.ClipboardUtils.copyText(text)
                AppHelpers.showToastIfNotEmpty(this, getString(R.string.copied_to_clipboard))
            }
        }

        binding.ivCopy1.shapeClick {
            val text = binding.tvUserId1.text.toString()
            if (text.isNotEmpty()) {
                com.bumptech.glide.ClipboardUtils.copyText(text)
                AppHelpers.showToastIfNotEmpty(this, getString(R.string.copied_to_clipboard))
            }
        }

        // The preferred-language row is shown and wired only outside Brazil and Mexico. Its label
        // comes from the stored preference.
        if (!RegionUtils.isBrazilOrMexico(AppContextHelper.getApp())) {
            binding.sitPreferenceLanguage.visibility = View.VISIBLE
            updateLanguageText()
            binding.sitPreferenceLanguage.shapeClick {
                SettingCallback2(this, 16)(null)
            }
        }

        binding.llChangeBaseUrl.shapeClick {
            SettingCallback2(this, 17)(null)
        }

        // Only a tap acts (the privacyStatus observer's setChecked is not pressed): on opens the
        // parental control screen, off asks for the PIN; signed out, the login comes first.
        binding.switchParentalControls.setOnCheckedChangeListener(DownloadSwitchListener(this, 6))

        binding.title.llBack.shapeClick { finish() }

        binding.tvLogout.shapeClick {
            SettingCallback2(this, 19)(null)
        }

        binding.sitDevice.shapeClick {
            SettingCallback2(this, 21)(null)
        }

        binding.sitTrash.shapeClick {
            SettingCallback2(this, 22)(null)
        }

        // 版本更新
        binding.sitUpdate.shapeClick {
            SettingCallback2(this, 4)(null)
        }

        // 隐私政策
        binding.sitPrivacyPolicy.shapeClick {
            SettingCallback2(this, 5)(null)
        }

        // 用户协议
        binding.sitAgreement.shapeClick {
            SettingCallback2(this, 6)(null)
        }

        // 注销账号
        binding.sitLogOff.shapeClick {
            SettingCallback2(this, 7)(null)
        }

        binding.sitLanguage.shapeClick {
            SettingCallback2(this, 8)(null)
        }

        binding.sitDownload.shapeClick {
            SettingCallback2(this, 9)(null)
        }

        binding.contactUs.shapeClick {
            SettingCallback2(this, 27)(null)
        }

        binding.sitQuestion.shapeClick {
            SettingCallback2(this, 12)(null)
        }

        binding.llUnLoginUser.shapeClick {
            SettingCallback2(this, 13)(null)
        }

        // Method references pass each emitted value straight into the callback, while the click
        // handlers above pass null.
        viewModel.passwordResult.observe(this, SettingCallback2(this, 0)::invoke)

        // On logout the toast comes first, then callback 24 runs.
        viewModel.logoutEvent.observe(this, Observer {
            ToastUtils.showToast(this, this.resources.getString(R.string.str_logout_tips))
            SettingCallback2(this, 24)(null)
        })

        binding.downloadAppForTv.shapeClick {
            SettingCallback2(this, 25)(null)
        }

        // Only a status of 1 turns the switch on; any other value turns it off.
        viewModel.privacyStatus.observe(this) { privacyState ->
            val isOpen = privacyState == 1
            binding.switchParentalControls.isChecked = isOpen
        }

        // A null config result re-syncs the login rows with isLogin.
        viewModel.configRepo.observe(this@SettingActivity, Observer { result ->
            if (result == null) updateLoginViews()
        })

        viewModel.ratingStatus.observe(this, SettingCallback2(this, 28)::invoke)

        // Once a login succeeds and isLogin confirms it, the screen closes through back
        // navigation.
        viewModel.loginSuccessEvent.observe(this) {
            if (viewModel.isLogin()) {
                onBackPressed()
            }
        }

        // A newer version on the server shows the update row's new-version marker.
        viewModel.newVersionEvent.observe(this, SettingCallback2(this, 29)::invoke)

        viewModel.languageEvent.observe(this, SettingCallback2(this, 1)::invoke)

        viewModel.languageLiveData.observe(this) {
            updateLanguageText()
        }

        viewModel.languageSelector.observe(this, SettingCallback2(this, 3)::invoke)

        // Also fed by onResume's account fetch. The login rows are refreshed before callback 10
        // receives the account data.
        viewModel.passwordEvent.observe(this) {
            updateLoginViews()
            SettingCallback2(this, 10)(it)
        }
        // A login reported on the app-wide "login_success" channel also refreshes the login rows
        // here.
        LiveEventBus2.instance.with<Int>("login_success").observe(this) {
            updateLoginViews()
        }
        // A null token gives the signed-out layout. In this observer tvLogout is only ever hidden,
        // so it becomes visible again only through updateLoginViews.
        viewModel.userInfoEvent.observe(this) { userMsgBean ->

            if (null == userMsgBean.token) {
                binding.clUserView.isVisible = false
                binding.llUnLoginUser.isVisible = true
                binding.sitLogOff.isVisible = false
                binding.tvLogout.isVisible = false
                binding.sitLogOff.arrowGroup.isVisible = false
            } else {
                binding.clUserView.isVisible = true
                binding.llUnLoginUser.isVisible = false
                binding.sitLogOff.isVisible = true
                binding.sitLogOff.arrowGroup.isVisible = true

                // The nickname wins unless it is null or blank, then the email, then "". For
                // example, nickname "  " with email null gives "".
                val displayName = if (!userMsgBean.nickname.isNullOrBlank()) {
                    userMsgBean.nickname
                } else {
                    userMsgBean.email ?: ""
                }
                val avatarUrl = userMsgBean.userImg
                binding.userName.text = displayName
                binding.tvAccountName.text = displayName
                binding.userId.text = userMsgBean.uid.toString()
                binding.tvUserId1.text = userMsgBean.uid.toString()
                // Without an avatar URL the head image is hidden rather than showing a
                // placeholder.
                if (!avatarUrl.isNullOrEmpty()) {
                    binding.imgHead.isVisible = true
                    app.util3.AppHelper.loadImage(binding.imgHead, this, avatarUrl, R.drawable.ic_user_default, 0)
                } else {
                    binding.imgHead.isVisible = false
                }
                binding.ivUserIcon1.setImageResource(R.drawable.vip_ic_user_default)
            }
        }

        // The parental switch state and the rating are fetched once when the screen is set up.
        viewModel.fetchPrivacyStatus()
        viewModel.refreshRating()

        val appInfoViewModel = viewModel
        val appName = AppUtils.getVersionName(this)
        val metaData = AppUtils.getUmengChannel(this).orEmpty()
        var versionCode = AppUtils.getVersionCode(this)
        var signSha1: String? = null
        // Each signature overwrites signSha1, so the last one wins, with colons removed ("AB:CD"
        // becomes "ABCD"). signSha1 stays null when there are no signatures.
        for (sign in SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")) {
            signSha1 = sign.replace(":", "")
        }
        AppLog.d("appName====$appName appVersionCode===$versionCode appMetaData===$metaData")
        // The app info upload runs in the background with empty result and error handlers.
        appInfoViewModel.launch({
            appInfoViewModel.uploadAppInfo(metaData, this@SettingActivity, appName, versionCode, signSha1)
        }, { }, { }, false)

        val loginViewModel = viewModel
        // A signed-in user returns here, so loadUserInfo runs only while signed out.
        if (loginViewModel.isLogin()) {
            return
        }
        loginViewModel.launch({ loginViewModel.loadUserInfo() }, { }, { }, false, false)
    }

    override val viewModel: SettingViewModel get() = viewModelLazy.value

    /**
     * Shows either the account block, log-off row and logout button, or the signed-out entry,
     * based only on isLogin.
     */
    fun updateLoginViews() {
        if (viewModel.isLogin()) {
            binding.clUserView.isVisible = true
            binding.llUnLoginUser.isVisible = false
            binding.sitLogOff.isVisible = true
            binding.tvLogout.isVisible = true
        } else {
            binding.clUserView.isVisible = false
            binding.llUnLoginUser.isVisible = true
            binding.sitLogOff.isVisible = false
            binding.tvLogout.isVisible = false
        }
    }

    /**
     * Falls back to LanguagePreference.DEFAULT when nothing is stored, so the row always shows a
     * title.
     */
    fun updateLanguageText() {
        val preference = LanguageConfig.getLanguagePreference()
        val option = preference ?: LanguagePreference.DEFAULT
        binding.sitPreferenceLanguage.setRightArrowTxt(getString(option.titleRes))
    }

    /**
     * Dismisses only when the fragment exists, has a dialog, and that dialog is showing.
     */
    override fun onDestroy() {
        super.onDestroy()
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
        // The cache size is computed on the IO dispatcher within the view model's scope.
        resumeViewModel.viewModelScope.launch(Dispatchers.IO) {
            CacheSizeCalculator(this@SettingActivity, resumeViewModel)(this)
        }
        // 三个回调共享的请求结果
        var userDetail: Any? = null
        resumeViewModel.launch(
            { userDetail = resumeViewModel.privacyApi.value.fetchAccountInfo() },
            { userDetail = null },
            { (userDetail as? com.nornelix.base.Success<*>)?.data?.let { resumeViewModel.passwordEvent.postValue(it) } })

        // A one-shot flag: the privacy status is fetched again and the flag is cleared, so later
        // resumes skip the fetch until the flag is set again.
        if (viewModel.needRefreshPrivacy) {
            viewModel.fetchPrivacyStatus()
            viewModel.needRefreshPrivacy = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
