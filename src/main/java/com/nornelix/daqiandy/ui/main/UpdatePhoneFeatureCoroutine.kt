/*
 * Fills a device feature body from the activity and serializes it to JSON with Gson. It then
 * passes that JSON and a key from the native sign utility through helper calls, and submits the
 * outcome as a device ping. On success, login state is posted as true unless the response reports
 * content safe mode as true.
 */
package com.nornelix.daqiandy.ui.main

import android.app.Activity
import androidx.media3.exoplayer.f_2
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureBody
import com.liwf.basedqso.DqNativeSignUtil
import app.logging2.AppHelper

suspend fun MainViewModel.updatePhoneFeature(activity: Activity) {
        val mjBody = PhoneDataFeatureBody()
        phoneDataFeatureRepository.fillDeviceInfo(
                mjBody,
                activity
        )
        val featureBody = f_2.m(
                "val",
                c_2.u(Gson().toJson(mjBody), DqNativeSignUtil.signParamKeyFromJNI()).replace("\n", "")
        )
        val result =
                phoneDataFeatureRepository
                        .submitDevicePing(
                                featureBody
                        )
        // A result that is not a success is dropped without posting any login state.
        if (result is com.nornelix.base.Success<*>) {
            (result.data as InitAinitBean?).let {
                AppHelper.logInfoTagged("updatePhoneFeatureMj2===${it}")
                if (it != null) {
                    // A null contentSafeMode counts as off, so only an explicit true holds back
                    // the login update.
                    if (it.contentSafeMode != true) {
                        loginStateLiveData.postValue(true)
                    }
                } else {
                    loginStateLiveData.postValue(true)
                }
            }
        }
}
