/*
 * Assembles a one-time snapshot of the device, screen, identifiers, app build and signing, and
 * environment flags into one mutable data object. A caller passes an Activity to setFullData,
 * which reads the screen size and density and then hands off to buildBody. buildBody fills every
 * other field from static helpers and the application instance, so it does not depend on the
 * Activity. Fields whose source yields nothing stay null, while the three signature fields fall
 * back to an empty string.
 */
package com.nornelix.daqiandy.bean

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.support2.AppUtils
import app.support2.GpuInfo
import app.support2.MediaDrmHelper
import app.util3.RecyclerUtils
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.SignatureUtils

/**
 * Every property is nullable with a null default, so an empty instance can be created and filled
 * one field at a time.
 */
data class AppInitFirstOpenBodyKeyParamsBody(
    var deviceBrand: String? = null, // 手机品牌
    var deviceName: String? = null, //手机型号
    var osName: String? = null,   // 操作系统类型android
    var osVersion: String? = null,  // 操作系统版本
    var screenWidth: Int? = null, // 屏幕宽度
    var screenHeight: Int? = null, // 屏幕高度
    var devicePixelRatio: String? = null,  // 屏幕密度倍率（DPR）
    var gpuVendor: String? = null,  // GPU厂商
    var gpuRenderer: String? = null,  // GPU型号
    var gaid: String? = null, //广告ID
    var androidId: String? = null, //Android ID
    var mediaDrm: String? = null, //mediaDrm
    var firebaseId: String? = null, //Firebase ID
    var fcmToken: String? = null, //FCM token
    var customDeviceId: String? = null, //用户自己生成的id
    var apkVersionName: String? = null,  // 应用版本的名称
    var apkVersionCode: String? = null,  // 应用版本的号码
    var apkPackageName: String? = null,  // 应用的包名
    var apkSignMd5sn: String? = null,  //应用的签名字符串 md5
    var apkSignSha1sn: String? = null,  // 应用的签名字符串 sha1
    var apkSignSha256sn: String? = null,  // 应用的签名字符串 sha256
    var root: Boolean? = null,  // 设备是否root
    var proxy: Boolean? = null,  // 是否开启代理
    var usbDebug: Boolean? = null,  // 是否开启 ADB

    var simulator: Boolean? = null,  // 是否为模拟器
    var mockLocation: Boolean? = null,  // GPS 位置是否模拟
    var vpn: Boolean? = null,  // 当前连接是否为VPN

    var firstInstallTime: Long? = null,  //时间戳（首次安装）
    var dataDirLastModified: Long? = null,  //时间戳（数据目录最后修改）
) {
    companion object {
        /**
         * Despite the name, this creates and returns a new body rather than changing an existing
         * one; the Activity is only used for the screen width and height.
         */
        fun setFullData(activity: Activity): AppInitFirstOpenBodyKeyParamsBody {
            val screenWidth = RecyclerUtils.getScreenWidth(activity)
            val screenHeight = RecyclerUtils.getScreenHeight(activity)
            var devicePixelRatio: String? = null
            // Density comes from the system Resources, not from the Activity; a density of 2.75f
            // is stored as the string "2.75".
            try {
                devicePixelRatio = Resources.getSystem().displayMetrics.density.toString()

            } catch (e: Exception) {

                // A failure is only logged, so devicePixelRatio is passed on as null and the rest
                // of the body is still built.
                StringUtil.logWithTag("devicePixelRatio  ", e.message, "PhoneDataFeatureManager")
            }
            return buildBody(screenWidth, screenHeight, devicePixelRatio)
        }

        /**
         * Runs its steps in a fixed order, but no step reads a field written by an earlier one, so
         * the order does not change the result.
         */
        private fun buildBody(
            screenWidth: Int,
            screenHeight: Int,
            devicePixelRatio: String?
        ): AppInitFirstOpenBodyKeyParamsBody {
            var body = AppInitFirstOpenBodyKeyParamsBody()

            //品牌
            body!!.deviceBrand = Build.BRAND
            //型号
            body.deviceName = Build.MODEL
            //android系统
            body.osName = "Android"
            //系统版本
            body.osVersion = Build.VERSION.RELEASE
            // 获取屏幕分辨率
            body.screenWidth = screenWidth
            body.screenHeight = screenHeight
            // 屏幕密度倍率（DPR）
            body.devicePixelRatio = devicePixelRatio

            //GPU型号和厂商 GpuInfo
            body.gpuRenderer = GpuInfo.gpuRenderer
            body.gpuVendor = GpuInfo.gpuVendor

            val advertisingId = PhoneDataFeatureManager.getAdvertisingId()
            body.gaid = advertisingId

            val androidId =
                PhoneDataFeatureManager.getAndroidId(DqApplication.getApp())
            body.androidId = androidId

            val mediaDrm = MediaDrmHelper.getMediaDrm()
            body.mediaDrm = mediaDrm

            val token = HttpPrefs.getFirebaseToken()
            // The token is only assigned when it is non-null; otherwise fcmToken keeps its null
            // default and nothing is logged.
            token?.let {
                body.fcmToken = it
                AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "fcmToken=$it")
            }

            // Reads the stored value under the "app_firebase_id" key from the HttpPrefs store; as
            // with the token, the field is only set and logged when the value is non-null.
            val firebaseId = AppHelper.getStringValue(
                HttpPrefs.store,
                "app_firebase_id"
            )
            firebaseId?.let {
                body.firebaseId = it
                AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "firebaseId=$firebaseId")
            }
            //内部版本号
            val code =
                AppUtils.getVersionCode(
                    DqApplication.getApp()
                )

            body.apkVersionCode = code.toString()
            body.apkVersionName = AppUtils.getVersionName(DqApplication.getApp())
            body.customDeviceId = PhoneDataFeatureManager.getDeviceId(
                DqApplication.getApp()
            )

            val packageName = AppUtils.getPackageName(DqApplication.getApp())
            body.apkPackageName = packageName

            val md5Signature =
                SignatureUtils.getSignatures(
                    DqApplication.getApp(),
                    "MD5"
                )

            // Starts as an empty string, so an empty signature list yields "" rather than null.
            var md5sn = ""
            // Each pass overwrites the previous value, so only the last signature in the list is
            // kept; "AB:CD:EF" would become "ABCDEF" once the colons are stripped.
            for (signature in md5Signature) {
                md5sn = signature.replace(":", "")
            }

            val sha1Signature =
                SignatureUtils.getSignatures(
                    DqApplication.getApp(),
                    "SHA1"
                )

            // Same last-entry, colon-stripped rule as the MD5 loop, applied to the SHA1 list.
            var sha1sn = ""
            for (signature in sha1Signature) {
                sha1sn = signature.replace(":", "")
            }
            val sha256Signature =
                SignatureUtils.getSignatures(
                    DqApplication.getApp(),
                    "SHA256"
                )

            // Same rule again for the SHA256 list.
            var sha256sn = ""
            for (signature in sha256Signature) {
                sha256sn = signature.replace(":", "")
            }

            body.apkSignMd5sn = md5sn
            body.apkSignSha1sn = sha1sn
            body.apkSignSha256sn = sha256sn

            // Each flag is true only when the helper returns exactly 1; any other value, such as 0
            // or -1, becomes false.
            body.root = PhoneDataFeatureManager.isRooted() == 1
            body.proxy = PhoneDataFeatureManager.isProxyEnabled() == 1
            body.usbDebug = PhoneDataFeatureManager.isAdbEnabled() == 1

            body.simulator = PhoneDataFeatureManager.isEmulator() == 1
            body.mockLocation =
                PhoneDataFeatureManager.isMockLocationEnabled() == 1
            body.vpn = PhoneDataFeatureManager.isNetworkConnected() == 1

            // Both timestamps are copied unchanged from AppUtils for the application context.
            body.firstInstallTime =
                AppUtils.getFirstInstallTime(DqApplication.getApp())
            body.dataDirLastModified =
                AppUtils.getDataDirLastModified(DqApplication.getApp())

            return body
        }
    }
}
