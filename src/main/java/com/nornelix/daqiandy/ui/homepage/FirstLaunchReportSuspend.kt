/*
 * Clears the loading flag when the finished page is still the current one and the data was
 * cacheable, then reports a one-time install event. The event name joins a channel value, the app
 * version with its dots removed and fixed text. It goes to three sinks: the phone data reporter,
 * the analytics provider and the log event manager.
 */
package com.nornelix.daqiandy.ui.homepage

import tracking.AnalyticsProvider
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.media3.exoplayer.f_2
import app.support2.AppUtils as AppInfoUtils
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.log.LogEventManager
import app.dispatch.AppHelpers
import app.logging2.AppHelper

suspend fun FirstLaunchReportSuspend(cPage: Int, viewModel: HomeViewModel, cacheAble: Boolean) {
    // A result for a page that is no longer current leaves loadState as it is.
    if (cPage == viewModel.currentPage) {
        if (cacheAble) {
            viewModel.loadState.postValue(false)
        }
    }
    // The install event is reported only once; the flag is stored without expiry.
    if (!AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.firstLaunchKey, false)) {
        // The flag is stored before any reporting, so if a report below throws, the event is not
        // tried again on a later launch.
        ConfigKeys.mmkv
            .enableAutoKeyExpire(0)
        ConfigKeys.mmkv
            .encode(
                /* key= */ ConfigKeys.firstLaunchKey,
                /* value= */ true
            )
        val channel = f_2.D(DqApplication)
        // A null version name makes the !! throw, and this happens after the flag is already
        // stored.
        val version = AppInfoUtils.getVersionName(AppContextHelper.getApp())!!
        // For example, version 1.2.3 splits into 1, 2 and 3 and is joined back as 123.
        val split = version.split(".")
        val result = SpannableStringBuilder()
        for (s in split) {
            result.append(s)
        }
        val event = "apk_2026_" + channel + "_official_" + result
        PhoneDataFeatureManager2
            .instance
            .reportData("fh:$event")
        val bundle = Bundle()
        AnalyticsProvider.getInstance().logEvent(event, bundle)
        AppHelpers
            .logEvent(
                bundle,
                LogEventManager
                    .instance,
                event
            )
    }
}
