/*
 * Gathers device traits for reporting: the device, Android and advertising ids, the carrier code,
 * the network type, and 0/1 flags for adb, emulator, mock location, a network check, proxy and
 * root. The device id, Android id and TelephonyManager are cached in volatile fields of this
 * singleton and filled on first use. The adb, emulator, mock-location, network and proxy checks
 * turn any exception into 0, so a failed check reads the same as a negative one.
 */
package com.nornelix.daqiandy.devicefeature

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import devicecheck.InviteRewardCoroutine
import app.logging2.AppHelper
import support.DeviceIdUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object PhoneDataFeatureManager {
    @JvmField @Volatile var cachedValue: String? = null
    /**
     * Null means not yet looked up. After a lookup the getters store an empty string rather than
     * null, so a failed lookup is not retried.
     */
    @JvmField @Volatile var androidId: String? = null
    @JvmField @Volatile var deviceId: String? = null
    @JvmField @Volatile var telephonyManager: TelephonyManager? = null
    @JvmField @Volatile var oaid: String? = null
    @JvmField @Volatile var customDeviceId: String? = null

    public fun getDeviceId(application: DqApplication): String {
        if (deviceId == null) {
            // The outer null check skips the lock once the id is cached. The inner check stops a
            // thread that waited on the lock from calling DeviceIdUtils a second time.
            synchronized(PhoneDataFeatureManager::class.java) {
                if (deviceId == null) {
                    deviceId = DeviceIdUtils.getDeviceId(application)
                }
            }
        }
        // A null from DeviceIdUtils is cached as an empty string, so later calls pass the outer
        // check and never repeat the lookup.
        deviceId = deviceId ?: ""
        return deviceId ?: ""
    }

    public fun getAndroidId(application: DqApplication): String {
        // Value reported by many devices instead of a real id
        val specialAndroidId = "9774d56d682e549c"
        if (androidId == null) {
            synchronized(PhoneDataFeatureManager::class.java) {
                if (androidId == null) {
                    val id = Settings.Secure.getString(application.getContentResolver(), "android_id")
                    // A missing setting and the special value both end up as a cached empty
                    // string, so the secure setting is read at most once per process.
                    androidId = id ?: ""
                    if (specialAndroidId == androidId) {
                        androidId = ""
                    }
                }
            }
        }
        return androidId ?: ""
    }

    public fun getAdvertisingId(): String {
        var adInfo: AdvertisingIdClient.Info? = null
        var result: String? = ""
        // Any exception from getAdvertisingIdInfo is logged and yields an empty string. A null id
        // also becomes empty.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHelper.app)
            result = adInfo.id
        } catch (e: Exception) {
            AppHelper.logInfoTagged("AdvertisingIdClient====1111")
        }

        return result ?: ""
    }

    /** Returns the mobile country code part of the network operator, or an empty string. */
    public fun getCarrierCode(): String {
        var ret = ""
        val telephonyManager = getTelephonyManager()
        val networkOperator = telephonyManager?.getNetworkOperator()
        // The network operator string is the MCC followed by the MNC, so for example "310260"
        // yields "310". A null or empty operator gives an empty string.
        if (!TextUtils.isEmpty(networkOperator) && networkOperator != null) {
            ret = networkOperator.substring(0, 3)
        }
        return ret
    }

    public fun getNetworkType(): String {
        // A result of 0 from checkSelfPermission means granted. Without ACCESS_NETWORK_STATE,
        // every call returns NETWORK_NO.
        if (ContextCompat.checkSelfPermission(
                AppContextHelper.app,
                "android.permission.ACCESS_NETWORK_STATE"
            ) == 0
        ) {
            val connManager = AppContextHelper.app.getSystemService("connectivity") as ConnectivityManager
            // 9 is ConnectivityManager.TYPE_ETHERNET
            val networkInfo = connManager.getNetworkInfo(9)
            // Ethernet takes precedence: a connected or connecting ethernet network returns before
            // the active network is examined.
            if (networkInfo !== null && networkInfo.state != null) {
                val netState = networkInfo.state
                if (netState == NetworkInfo.State.CONNECTED || netState == NetworkInfo.State.CONNECTING) {
                    return "NETWORK_ETHERNET"
                }
            }

            val connectManager = AppContextHelper.app.getSystemService("connectivity") as ConnectivityManager

            val activeNetwork = connectManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isAvailable) {
                // Type 1 is TYPE_WIFI and type 0 is TYPE_MOBILE. Any other available type falls
                // through to NETWORK_UNKNOWN.
                if (activeNetwork.type == 1) {
                    return "NETWORK_WIFI"
                } else {
                    if (activeNetwork.type == 0) {
                        // Subtypes are TelephonyManager.NETWORK_TYPE_* values
                        val subType = activeNetwork.subtype
                        when (subType) {
                            1, 2, 4, 7, 11, 16 -> return "NETWORK_2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> return "NETWORK_3G"
                            13, 18 -> return "NETWORK_4G"
                            20 -> return "NETWORK_5G"
                            else -> {
                                // Unlisted subtypes are matched by name, ignoring case. For
                                // example, subtype 0 named "wcdma" is reported as 3G, and any
                                // other name is unknown.
                                val subTypeName = activeNetwork.subtypeName
                                return if (subTypeName.equals("TD-SCDMA", true) || subTypeName.equals(
                                        "WCDMA",
                                        true
                                    ) || subTypeName.equals("CDMA2000", true)
                                ) "NETWORK_3G" else "NETWORK_UNKNOWN"
                            }
                        }
                    }
                }
                return "NETWORK_UNKNOWN"
            }
            // An absent or unavailable active network reports NETWORK_NO, the same as a missing
            // permission.
            return "NETWORK_NO"
        } else {
            return "NETWORK_NO"
        }
    }

    public fun isAdbEnabled(): Int {
        try {
            // Any positive adb_enabled value counts as enabled, and a missing setting defaults to
            // 0.
            return if (Settings.Secure.getInt(AppContextHelper.app.getContentResolver(), "adb_enabled", 0) > 0) 1 else 0
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", e.message)
            return 0
        }
    }

    public fun isEmulator(): Int {
        try {
            // A thrown exception is logged with its message and counted as not an emulator.
            val isEmulator =  InviteRewardCoroutine.isEmulatorDevice()
            AppHelper.logDebugXLog("isEmulator:"+isEmulator)
            return if (isEmulator) 1 else 0
        } catch (e: Exception) {
            StringUtil.logWithTag("isEmulator:", e.message.toString(), "PhoneDataFeatureManager")
            return 0
        }
    }

    public fun isMockLocationEnabled(): Int {
        try {
            // Any nonzero mock_location value, negative included, gives 1. A missing setting
            // defaults to 0.
            return if (Settings.Secure.getInt(
                    AppContextHelper.app.getContentResolver(),
                    "mock_location",
                    0
                ) != 0
            ) 1 else 0
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", e.message)
            return 0
        }
    }

    public fun isNetworkConnected(): Int {
        try {
            var result = 0

            val connManager = AppContextHelper.app.getSystemService("connectivity") as ConnectivityManager
            // The !! turns a null NetworkInfo into an exception, which the catch maps to 0 like
            // any other failure.
            val regularInfo = connManager.getNetworkInfo(17)!!
            result = if (regularInfo.isConnectedOrConnecting) 1 else 0

            return result
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair("PhoneDataFeatureManager", e.message)
            return 0
        }
    }

    public fun isProxyEnabled(): Int {
        try {
            val proxyHost = System.getProperty("http.proxyHost")
            val port = System.getProperty("http.proxyPort")
            // A missing port becomes -1, so both a non-empty host and a port are needed for 1. For
            // example, a host with port "8888" gives 1, while a host with no port gives 0. A
            // non-numeric port makes toInt throw, which gives 0 through the catch.
            val portInt = port?.toInt()?:-1
            if (!TextUtils.isEmpty(proxyHost) && portInt != -1) {
                return 1
            }
            return 0
        } catch (e: Exception) {
            return 0
        }
    }

    public fun isRooted(): Int {
        var ishasSuperuserApk = false

        // Three checks run in order and stop at the first hit: "test-keys" in the build tags, then
        // any listed path existing, then output from "which su".
        if (Build.TAGS != null && Build.TAGS.contains("test-keys", false)) {
            ishasSuperuserApk = true
        } else {
            // Usual locations of the Superuser app and su binaries
            val file = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            for (path in file){
                if(java.io.File(path).exists()){
                    ishasSuperuserApk = true
                    break
                }
            }
            if (!ishasSuperuserApk) {

                var p: Process? = null

                try {
                    // Any line of output counts as rooted. Empty output, or any Throwable such as
                    // the which binary being absent, counts as not rooted. The process is
                    // destroyed on both paths.
                    p = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    val `in` = BufferedReader(InputStreamReader(p!!.getInputStream()))
                    if (`in`.readLine() != null) {
                        ishasSuperuserApk = true
                    } else {
                        ishasSuperuserApk = false
                    }
                    p.destroy()
                } catch (e: Throwable) {
                    if (p != null) {
                        p.destroy()
                    }
                    ishasSuperuserApk = false
                }

            }
        }


        return if (ishasSuperuserApk) 1 else 0
    }

    /**
     * Looks up the service on the first call and caches it. There is no lock here, unlike the id
     * getters, so concurrent first calls may each look it up and the last write wins.
     */
    public fun getTelephonyManager(): TelephonyManager {
        if (telephonyManager == null) {
            val mobileId =
                AppContextHelper.app.getSystemService("phone") as TelephonyManager
            telephonyManager = mobileId
        }
        return telephonyManager as TelephonyManager
    }
}
