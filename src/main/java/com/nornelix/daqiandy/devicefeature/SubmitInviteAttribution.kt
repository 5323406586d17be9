package com.nornelix.daqiandy.devicefeature

import android.content.res.Resources
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.util3.RecyclerUtils
import com.nornelix.daqiandy.app.ActivityStackRegistry
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.InviteAttributionBody
import com.nornelix.daqiandy.bean.KeyParamsBody
import com.nornelix.daqiandy.utils.SignatureUtils
import app.store.HttpPrefs
import app.support2.AppUtils
import app.support2.DeviceInfo
import app.support2.GpuInfo
import app.support2.MediaDrmHelper

class SubmitInviteAttribution(
    private val viewModel: PhoneDataFeatureManager2,
    private val type: Int
) {

    suspend operator fun invoke() {

        val repository = viewModel.repository
        val isTablet = DeviceInfo.isTablet(AppContextHelper.getApp())
        // The result of f_2.d is sent as install_referrer in the body below.
        val serial = f_2.d(DqApplication.Companion)
        // Time saved under app_first_install_open_timestamp; it is sent as sptime.
        val firstInstallSptime = AppHelper.getLongValue(repository.phoneDataStore, "app_first_install_open_timestamp")

        var md5 = ""
        // Only the last signature in the list is kept, with colons stripped, e.g. "AB:CD:EF"
        // becomes "ABCD". If the list is empty, the value stays "".
        SignatureUtils.getSignatures(AppContextHelper.getApp(), "MD5").forEach {
            md5 = it.replace(":", "")
        }
        var sha1 = ""
        SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA1").forEach {
            sha1 = it.replace(":", "")
        }
        var sha256 = ""
        SignatureUtils.getSignatures(AppContextHelper.getApp(), "SHA256").forEach {
            sha256 = it.replace(":", "")
        }

        val registryInstance = ActivityStackRegistry.getInstance()
        val screenTime = RecyclerUtils.getScreenWidth(registryInstance.activities?.lastOrNull())
        val recyclerValue = RecyclerUtils.getScreenHeight(registryInstance.activities?.lastOrNull())

        // Sends the display density scale as text, e.g. 2.75f becomes "2.75". It is null if the
        // lookup throws.
        val densityDpi = try {
            Resources.getSystem().displayMetrics.density.toString()
        } catch (e: Exception) {
            null
        }

        val androidId = PhoneDataFeatureManager.getAndroidId(AppContextHelper.getApp())
        val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        val versionCode = AppUtils.getVersionCode(AppContextHelper.getApp()).toString()
        val versionName = AppUtils.getVersionName(AppContextHelper.getApp())
        val imei = PhoneDataFeatureManager.getDeviceId(AppContextHelper.getApp())
        val firebaseToken = HttpPrefs.getFirebaseToken()
        val firebaseId = AppHelper.getStringValue(HttpPrefs.storage, "app_firebase_id")
        val adId = PhoneDataFeatureManager.getAdvertisingId()
        val widevineId = MediaDrmHelper.getWidevineId() //Widevine ID
        // Each check counts only when it returns exactly 1; any other result becomes false.
        val isGpsSimulateEnable =
            PhoneDataFeatureManager.isMockLocationEnabled() == 1
        val isAgentOn = PhoneDataFeatureManager.isProxyEnabled() == 1
        val isRoot = PhoneDataFeatureManager.isRooted() == 1
        val isEmu = PhoneDataFeatureManager.isEmulator() == 1
        val isUsbDebug = PhoneDataFeatureManager.isAdbEnabled() == 1
        // The isNetworkConnected() result is what gets sent as is_vpn.
        val isVpnOn = PhoneDataFeatureManager.isNetworkConnected() == 1
        val brand = "${android.os.Build.BRAND}"
        val model = "${android.os.Build.MODEL}"
        val os = "Android"
        val osVersion = "${android.os.Build.VERSION.RELEASE}"
        val gpuInfo = GpuInfo.vendor
        val cpuInfo = GpuInfo.renderer

        val persistDeviceEssentials = KeyParamsBody(
            androidId = androidId,
            apkPackageName = packageName,
            apkSignMd5sn = md5,
            apkSignSha1sn = sha1,
            apkSignSha256sn = sha256,
            apkVersionCode = versionCode,
            apkVersionName = versionName,
            customDeviceId = imei,
            fcmToken = firebaseToken,
            firebaseId = firebaseId,
            gaid = adId,
            mediaDrm = widevineId,
            mockLocation = isGpsSimulateEnable,
            proxy = isAgentOn,
            root = isRoot,
            simulator = isEmu,
            usbDebug = isUsbDebug,
            vpn = isVpnOn,
            deviceBrand = brand,
            deviceName = model,
            osName = os,
            osVersion = osVersion,
            screenWidth = screenTime,
            screenHeight = recyclerValue,
            devicePixelRatio = densityDpi,
            gpuVendor = gpuInfo,
            gpuRenderer = cpuInfo,
        )

        // Falls back to "" when nothing was stored under this key, so the field is never absent.
        val install_referrerdata =
            AppHelper.getStringValueOrDefault(repository.phoneDataStore, "app_first_install_clipboarddata", "")!!
        val phoneServiceId = repository.getServiceOauthDeviceId()

        val appHistoryGuid = AppHelper.getAppTag()

        // The top-level guid gets the service OAuth device id, while keyParams.customDeviceId
        // carries getDeviceId.
        val body = InviteAttributionBody(
            attributionType = type,
            bizCode = "invite_1000",
            clipString = install_referrerdata,
            deviceId = serial,
            firstLoginTime = firstInstallSptime,
            guid = phoneServiceId,
            keyParams = persistDeviceEssentials,
            apkType = appHistoryGuid,
        )

        // Only Success sets the tip flag. Any other result leaves it unset and is not retried
        // here.
        val resultData = viewModel.repository.submitInviteAttribution(body)
        when (resultData) {
            is com.nornelix.base.Success<*> -> {
                AppHelper.putBooleanValue(viewModel.repository.phoneDataStore, "app_first_install_invite_tip", true)
            }

            else -> {

            }
        }
    }
}
