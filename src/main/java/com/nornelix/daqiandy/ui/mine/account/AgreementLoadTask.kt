/*
 * Fetches the agreement settings, caches the privacy and user agreement rows, and opens the one
 * the caller asked for in a web view. It asks for page 1 of the short_agreement group with size 10
 * and turns each row's value into a full H5 URL for the current server. It then stores, and
 * possibly opens, the rows keyed agreement-secrecy and agreement-user. An error result becomes a
 * toast through toastStr.
 */
package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import androidx.media3.exoplayer.f_2
import apierror.ApiException
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.hugewaves.vidiwave.R
import java.util.HashMap
import app.logging2.AppHelper

internal suspend fun AgreementLoadTask(
    viewModel: AccountViewModel,
    type: Int,
    context: Context
) {
    val params: HashMap<String, String> = HashMap()
    params["group"] = "short_agreement"
    params["page"] = "1"
    params["size"] = "10"
    when (val result = viewModel.settingRepository.submitMap(params)) {
        is Success -> {
            // Null data or a null rows list ends the task with no page opened and no toast.
            result.data?.let {
                it.rows?.forEach { row ->
                    row.apply {
                        // The row is changed in place, so the object cached below already holds
                        // the full URL; for example, a value of /privacy becomes the current
                        // server's H5 base followed by /privacy.
                        value = ServerUrlCache.getCurrentServer().createH5Url() + value
                        // Both known keys are cached whatever type is, but only the matching one
                        // opens: with type 1 the secrecy row is stored and not shown. Rows with
                        // other keys get the prefix and are otherwise ignored.
                        when (key) {
                            "agreement-secrecy" -> {
                                AppHelper.putObjectValue(
                                    ConfigKeys.mmkv,
                                    ConfigKeys.secrecyKey,
                                    this
                                )
                                if (type == 0) {
                                    //隐私政策
                                    VipPageCallbacks.openWebView(
                                        context,
                                        value,
                                        context.getString(R.string.web_title_privacy_agreement)
                                    )
                                }
                            }
                            "agreement-user" -> {
                                AppHelper.putObjectValue(ConfigKeys.mmkv, ConfigKeys.userKey, this)
                                if (type == 1) {
                                    //用户协议
                                    VipPageCallbacks.openWebView(
                                        context,
                                        value,
                                        context.getString(R.string.setting_agreement)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        //错误返回
        is ErrorResult -> {
            f_2.u("ResState.===", result.exception)
            val exception: ApiException = result.exception
            // The API error's message is posted as a toast, and no page opens.
            viewModel.toastStr.postValue(exception.msg)

        }
    }

}
