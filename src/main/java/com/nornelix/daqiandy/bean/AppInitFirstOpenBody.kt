package com.nornelix.daqiandy.bean

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2 as DeviceFeatureViewModel

data class AppInitFirstOpenBody(
    var channel: String?,
    var bizCode: String,
    var guid: String,
    var clipString: String?,
    var apkType: String,
    var startMs: Long = 0,
    var keyParams: AppInitFirstOpenBodyKeyParamsBody
) {
    companion object {
        /**
         * Fills every field except keyParams from app state at call time; bizCode is always
         * "first_open".
         */
        fun setFullData(appInitFirstOpenBodyKeyParamsBody: AppInitFirstOpenBodyKeyParamsBody): AppInitFirstOpenBody {
            // startMs is milliseconds since appStartTime (now 5000 minus start 3200 gives 1800).
            // clipString reads "app_first_install_clipboarddata" with "" as default.
            return AppInitFirstOpenBody(
                channel = f_2.D(DqApplication.Companion),
                bizCode = "first_open",
                guid = AppContextHelper.getApp().guid,
                clipString = AppHelper.getStringValueOrDefault(
                    DeviceFeatureViewModel.getInstance().getStorage()
                        .preferences, "app_first_install_clipboarddata", ""
                )!!,
                apkType = AppHelper.getAppTag(),
                startMs = System.currentTimeMillis() - DqApplication.appStartTime,
                keyParams = appInitFirstOpenBodyKeyParamsBody
            )
        }
    }
}
