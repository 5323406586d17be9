/*
 * Submits the install report and records its outcome. The bean goes out as JSON inside the "val"
 * parameter, next to clientType "1", through the repository's submitDeviceCheck. A Success stores
 * gpInstallFlag as true under ConfigKeys.mmkvId and sets gpInstallState to 2. An ErrorResult sets
 * the state back to 0.
 */
package com.nornelix.daqiandy.devicefeature

import com.google.gson.Gson
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.GPInstallBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.liwf.basedqso.DqNativeSignUtil
import app.logging2.AppHelper

/** Sends the encoded install referrer data and records the outcome. */
internal final class GpInstallSuspendLambda(
    private val gpInstallBean: GPInstallBean,
    private val viewModel: PhoneDataFeatureManager2
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = hashMapOf(
            "clientType" to "1",
            // Bean JSON encoded with the native sign key, line breaks removed
            "val" to com.bumptech.glide.c_2.u(
                Gson().toJson(gpInstallBean),
                DqNativeSignUtil.signParamKeyFromJNI()
            ).replace("\n", "")
        )
        val result = viewModel.repository.submitDeviceCheck(params)
        if (result is Success<*>) {
            AppHelper.logInfoTagged("GPInstall===555")
            AppHelper.putBooleanValue(ConfigKeys.mmkvId, ConfigKeys.gpInstallFlag, true)
            viewModel.gpInstallState.set(2)
        } else {
            // A result that is neither Success nor ErrorResult leaves both gpInstallState and the
            // stored flag as they were.
            if (result is ErrorResult) {
                AppHelper.logInfoTagged("GPInstall===666==" + result.exception)
                viewModel.gpInstallState.set(0)
            }
        }
    }
}
