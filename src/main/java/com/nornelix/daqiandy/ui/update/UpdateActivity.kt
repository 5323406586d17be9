/*
 * Shows the app update screen. On start it gathers the installed version name and code, the
 * UMENG_CHANNEL meta-data and the signing SHA1, and sends them to the update check. It caches the
 * returned VersionBean and posts it to needUpdate when the server version code is higher, or to
 * noUpdate otherwise. Observers on those two LiveData fill the text, and on noUpdate they hide the
 * update button and rlPb.
 */
package com.nornelix.daqiandy.ui.update

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.media3.exoplayer.f_2
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import app.binding.ActivityUpdateBinding
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.view.hooks.installSafeClick
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.bean.UpdateVersionRequestBody
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.SignatureUtils
import com.hugewaves.vidiwave.R

class UpdateActivity : BaseMvvmActivity<ActivityUpdateBinding, UpdateViewModel>() {
    override val viewModel: UpdateViewModel by viewModels()

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initData() {
        val version = viewModel.needUpdate.value
        // Only a version that is already held with an empty redirect URL closes the screen here; a
        // null version or a null URL goes on to the check.
        if (version?.downloadRedirectUrl?.isEmpty() == true) {
            finish()
            return
        }
        // When the screen is opened from a notification, its id is logged as a click to both
        // analytics paths.
        intent.getStringExtra("notification_id")?.let {
            val bundle = AnalyticsBundleBuilder().apply { param("notification_id", it) }.bundle
            AnalyticsProvider.get().logEvent("notification_bar_click", bundle)
            LogEventManager.instance.logEvent("notification_bar_click") { put("notification_id", it) }
        }
        binding.title.tvTitle.text = getString(R.string.update_title)
        binding.title.llBack.installSafeClick {
            finish()
        }
        // 检查更新：上报渠道、版本与签名 SHA1
        val appVersionName = AppUtils.getVersionName(this)
        val appMetaData = AppUtils.getMetaDataString(this, "UMENG_CHANNEL")
        var appVersionCode = AppUtils.getVersionCode(this)
        var sha1: String? = null
        // Each signature has its colons stripped and overwrites sha1, so the last one is sent;
        // with no signatures, sha1 stays null.
        for (sign in SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1")) {
            sha1 = sign.replace(":", "")
        }
        AppHelper.logInfoTagged("appName====$appVersionName appVersionCode===$appVersionCode appMetaData===$appMetaData")
        viewModel.launch({
            val body = UpdateVersionRequestBody(
                appMetaData,
                "1",
                DeviceInfo.getDeviceId(this@UpdateActivity),
                appVersionName,
                appVersionCode,
                sha1
            )
            // A null Success payload posts nothing, so neither observer fires.
            when (val result = viewModel.repository.value.checkAppUpdate(body)) {
                is Success<*> -> {
                    (result.data as VersionBean?)?.let {
                        NetConfigCache.saveVersionBeanCache(it)
                        // A missing server versionCode counts as 0. For example, installed 12
                        // against server 13 posts needUpdate, while 13 against 13 posts noUpdate.
                        if (appVersionCode < (it.versionCode ?: 0)) {
                            viewModel.needUpdate.postValue(it)
                        } else {
                            viewModel.noUpdate.postValue(it)
                        }
                    }
                }
                is ErrorResult -> {
                    f_2.u("ResState.===", result.exception)
                    viewModel.toastStr.postValue(result.exception.msg)
                }
            }
        }, {}, {}, false)
        viewModel.needUpdate.observe(this) {
            binding.tvContent.text = it.updateContent
        }
        binding.tvUpdate.installSafeClick {
            // The URL is read when the button is tapped, so a tap before the check returns does
            // nothing.
            viewModel.needUpdate.value?.downloadRedirectUrl?.let { url -> CommonUtils.openUrl(this@UpdateActivity, url) }
        }
        viewModel.noUpdate.observe(this) {
            binding.tvUpdate.visibility = View.GONE
            binding.rlPb.visibility = View.GONE
            binding.tvVersionTxt.text =
                String.format(getString(R.string.update_version), it.version)
            binding.tvContent.text = it.updateContent

        }
    }
}
