package com.nornelix.daqiandy.devicefeature

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.InviteAttributionBody
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.CategoryIdsByGuidBody
import com.nornelix.daqiandy.requestBody.SaveFcmTokenBody
import com.nornelix.daqiandy.utils.SignatureUtils
import com.liwf.basedqso.DqNativeSignUtil
import com.tencent.mmkv.MMKV
import app.logging2.AppHelper
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.DeviceInfo
import support.DeviceIdUtils
import app.support2.GpuInfo
import app.support2.MediaDrmHelper
import app.util3.RecyclerUtils
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.util.Locale
import java.util.TimeZone

class PhoneDataFeatureRepository : BaseRepository() {
    val api = AppHelper.getInstance().create(InitApiService::class.java)
    /**
     * Mode 2 is MMKV.MULTI_PROCESS_MODE, so this store can be shared by several processes of the
     * app.
     */
    val phoneDataStore: MMKV = MMKV.mmkvWithID("PhoneDataConfig", 2)

    /** The same store, under the name the main screen reads it by. */
    val mmkv: MMKV get() = phoneDataStore
    var deviceGuid = ""

    /**
     * Submit device stats
     * 上传设备统计信息
     */
    suspend fun submitDeviceStats(map: HashMap<String, String>): Any? {
        return executeResp(api.postFInit(map))
    }

    /**
     * Submit device log
     * 上传设备日志
     */
    suspend fun submitDeviceLog(map: HashMap<String, String>): Any? {
        return executeResp(api.postTInit(map))
    }

    /**
     * Submit device check
     * 设备检测
     */
    suspend fun submitDeviceCheck(map: HashMap<String, String>): Any? {
        return executeResp(api.postGInit(map))
    }

    /**
     * Query category ids by guid
     * 通过guid查询分类id
     */
    suspend fun queryCategoryIds(body: CategoryIdsByGuidBody): Any? {
        return executeResp(api.postCategoryIdsByGuid(body))
    }

    /**
     * Build device params
     * 构建设备参数
     */
    fun buildDeviceParams(activity: Activity): HashMap<String, String> {
        // The body is filled, serialised to JSON with Gson, and passed with the key from
        // DqNativeSignUtil before being sent.
        val initDeviceInfo = PhoneDataFeatureBody()
        fillDeviceInfo(initDeviceInfo, activity)
        val initDeviceInfoJson = Gson().toJson(initDeviceInfo)
        // Newlines are stripped from the result so the whole payload is one line. It is sent as
        // the single "val" entry of the map.
        val encodedMessage = com.bumptech.glide.c_2.u(initDeviceInfoJson, DqNativeSignUtil.signParamKeyFromJNI())
        val value = encodedMessage.replace("\n", "")
        return hashMapOf("val" to value)
    }

    /**
     * Get service oauth device id
     * 获取服务oauth设备id
     */
    fun getServiceOauthDeviceId(): String {
        // An empty deviceGuid means "not loaded yet", so the store is read again on each call
        // until it returns a value. After that, the cached value is returned without going back to
        // the store.
        if (deviceGuid.isEmpty()) {
            deviceGuid = AppHelper.getStringValue(phoneDataStore, "service_oauth_device_id") ?: ""
        }
        AppHelper.logDebugXLogPair(REPOSITORY_TAG, "getServiceOauthDeviceId Guid=$deviceGuid ")
        return deviceGuid
    }

    /**
     * Submit device token
     * 上传设备令牌
     */
    suspend fun submitDeviceToken(map: HashMap<String, String>): Any? {
        return executeResp(api.postEInit(map))
    }

    /**
     * Submit invite attribution
     * 提交邀请归因
     */
    suspend fun submitInviteAttribution(body: InviteAttributionBody): Any? {
        return executeResp(api.postInviteAttribution(body))
    }

    /**
     * Submit device extra
     * 上传设备额外信息
     */
    suspend fun submitDeviceExtra(map: HashMap<String, String>): Any? {
        return executeResp(api.postCInit(map))
    }

    /**
     * Submit device summary
     * 上传设备摘要信息
     */
    suspend fun submitDeviceSummary(map: HashMap<String, String>): Any? {
        return executeResp(api.postDInit(map))
    }

    /**
     * Save fcm token
     * 保存fcm token
     */
    suspend fun saveFcmToken(body: SaveFcmTokenBody): Any? {
        return executeResp(api.postBindDeviceToken(body))
    }

    /**
     * Fills the full device body: identifiers, app signatures, environment checks, hardware and
     * build fields. Each lookup that can throw is caught on its own, so one failure leaves only
     * its own field empty.
     */
    fun fillDeviceInfo(body: PhoneDataFeatureBody, activity: Activity) {
        val userInfo = UserSession.getCurrentUser()
        body.uid = userInfo?.uid
        body.guid = getServiceOauthDeviceId()
        body.gpuRenderer = GpuInfo.renderer
        body.gpuVendor = GpuInfo.vendor
        body.screenWidth = RecyclerUtils.getScreenWidth(activity)
        body.screenHeight = RecyclerUtils.getScreenHeight(activity)
        try {
            val density = Resources.getSystem().displayMetrics.density
            body.devicePixelRatio = density.toString()
        } catch (_: Exception) {
        }
        body.initVersion()
        body.gaid = PhoneDataFeatureManager.getAdvertisingId()
        body.networkMcc = PhoneDataFeatureManager.getCarrierCode()
        val countryIso = try {
            PhoneDataFeatureManager.getTelephonyManager()?.networkCountryIso
        } catch (_: Exception) {
            null
        }
        body.networkCountryIso = countryIso
        val country = try {
            // locales.get(0) is the primary system locale. isO3Country throws
            // MissingResourceException when there is no three-letter code, and the field is then
            // sent as null.
            Resources.getSystem().configuration.locales.get(0)?.isO3Country
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
            null
        }
        body.localeIso3Country = country
        val language = try {
            Resources.getSystem().configuration.locales.get(0)?.isO3Language
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
            null
        }
        body.localeIso3Language = language

        //Oaid
        val application = AppContextHelper.getApp()
        // Double-checked locking: the outer check skips the lock once oaid is known, and the inner
        // check stops a second thread that waited on the lock from loading it again.
        if (TextUtils.isEmpty(PhoneDataFeatureManager.oaid)) {
            synchronized(PhoneDataFeatureManager::class.java) {
                if (TextUtils.isEmpty(PhoneDataFeatureManager.oaid)) {
                    PhoneDataFeatureManager.oaid = DeviceIdentifier.getOAID(application)
                    if (PhoneDataFeatureManager.oaid.isNullOrEmpty()) {
                        // No oaid cached yet
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup.requestOaid(application) { oaid ->
                            PhoneDataFeatureManager.oaid = oaid
                        }
                    }
                }
            }
        }
        // Normalised so the body never carries a null oaid. An empty string still counts as "not
        // loaded", so the next call tries again.
        if (PhoneDataFeatureManager.oaid == null) {
            PhoneDataFeatureManager.oaid = ""
        }
        body.oaid = PhoneDataFeatureManager.oaid
        //DeviceType
        val deviceTypeNum = (if (DeviceInfo.isTablet(AppContextHelper.getApp())) "TABLET" else "PHONE")
        // Locale.ROOT keeps the lowercasing the same whatever the device language is, e.g. a
        // Turkish locale would otherwise turn "I" into a dotless "ı".
        val deviceType = deviceTypeNum.toString().lowercase(Locale.ROOT)
        body.deviceType = deviceType
        AppHelper.logDebugXLogPair(REPOSITORY_TAG, "deviceType=${body.deviceType}")
        //TimeZone
        val defaultTimeZone = TimeZone.getDefault()
        body.timeZoneName = defaultTimeZone.getDisplayName(false, TimeZone.SHORT)
        body.timeZoneId = defaultTimeZone.id
        //IsRoot
        val checkRoot = PhoneDataFeatureManager.isRooted()
        // Each detector is compared with 1. Any other result, including an error code, is sent as
        // false.
        body.root = checkRoot == 1
        //ProxyUsed
        val checkProxy = PhoneDataFeatureManager.isProxyEnabled()
        body.proxy = checkProxy == 1
        //UsbDebugging
        val checkUSB = PhoneDataFeatureManager.isAdbEnabled()
        body.usbDebug = checkUSB == 1
        //IsSimulator
        val checkSimulator = PhoneDataFeatureManager.isEmulator()
        body.simulator = checkSimulator == 1
        //MockLocation
        val checkMockLocation = PhoneDataFeatureManager.isMockLocationEnabled()
        body.mockLocation = checkMockLocation == 1
        //VPN
        val checkNetworkConnected = PhoneDataFeatureManager.isNetworkConnected()
        // The vpn field is filled from isNetworkConnected, not from a separate VPN check.
        body.vpn = checkNetworkConnected == 1

        //NetworkType
        val initNetworkType = PhoneDataFeatureManager.getNetworkType()
        body.networkType = initNetworkType
        //PhoneType
        val phoneTypeInt = PhoneDataFeatureManager.getTelephonyManager()?.phoneType
        // A null TelephonyManager or an unlisted phone type is sent as "".
        val phoneType = when (phoneTypeInt) {
            TelephonyManager.PHONE_TYPE_NONE -> "PHONE_TYPE_NONE"
            TelephonyManager.PHONE_TYPE_GSM -> "PHONE_TYPE_GSM"
            TelephonyManager.PHONE_TYPE_CDMA -> "PHONE_TYPE_CDMA"
            TelephonyManager.PHONE_TYPE_SIP -> "PHONE_TYPE_SIP"
            else -> ""
        }
        body.phoneType = phoneType
        val operatorName = PhoneDataFeatureManager.getTelephonyManager()?.networkOperatorName ?: ""
        body.networkOperatorName = operatorName
        val networkOperatorCode = PhoneDataFeatureManager.getTelephonyManager()?.networkOperator
        body.networkOperatorCode = networkOperatorCode

        //ApkVersionName
        body.apkVersionName = AppUtils.getVersionName(AppContextHelper.getApp())
        //ApkVersionCode
        body.apkVersionCode = AppUtils.getVersionCode(AppContextHelper.getApp()).toString()
        //ApkPackageName
        body.apkPackageName = AppUtils.getPackageName(AppContextHelper.getApp())
        //ApkChannel
        body.apkChannel = AppUtils.getUmengChannel(AppContextHelper.getApp())
        //ApkSign
        var sign = ""
        // Only the last entry returned by getSignInfo is kept, with colons removed ("AB:CD:EF"
        // becomes "ABCDEF"). If there is none, the field is sent as "".
        for (mutablePair in SignatureUtils.getSignatures(
            AppContextHelper.getApp(),
            "MD5"
        )) {
            sign = mutablePair.replace(":", "")
        }
        var sign2 = ""
        for (mutablePair2 in SignatureUtils.getSignatures(
            AppContextHelper.getApp(),
            "SHA1"
        )) {
            sign2 = mutablePair2.replace(":", "")
        }
        var sign3 = ""
        for (mutablePair3 in SignatureUtils.getSignatures(
            AppContextHelper.getApp(),
            "SHA256"
        )) {
            sign3 = mutablePair3.replace(":", "")
        }
        body.apkSignMd5sn = sign
        body.apkSignSha1sn = sign2
        body.apkSignSha256sn = sign3
        AppHelper.logDebugXLogPair(TAG, "apkVersionName=${body.apkVersionName}")
        AppHelper.logDebugXLogPair(TAG, "apkVersionCode=${body.apkVersionCode}")
        AppHelper.logDebugXLogPair(TAG, "apkPackageName=${body.apkPackageName}")
        AppHelper.logDebugXLogPair(TAG, "apkChannel=${body.apkChannel}")
        AppHelper.logDebugXLogPair(TAG, "apkSignMd5sn=${body.apkSignMd5sn}")
        AppHelper.logDebugXLogPair(TAG, "apkSignSha1sn=${body.apkSignSha1sn}")
        AppHelper.logDebugXLogPair(TAG, "apkSignSha256sn=${body.apkSignSha256sn}")

        //AndroidId
        body.androidId = PhoneDataFeatureManager.getAndroidId(AppContextHelper.getApp())
        val drmId = MediaDrmHelper.getDrmId()
        body.mediaDrm = drmId
        val customDeviceId = PhoneDataFeatureManager.getDeviceId(AppContextHelper.getApp())
        body.customDeviceId = customDeviceId
        // Despite the setter name, this is the wall-clock time of the last boot in milliseconds:
        // now minus time since boot. For example, 1,700,000,000,000 ms minus 3,600,000,000,000 ns
        // / 1,000,000 = 1,699,996,400,000.
        body.elapsedRealtime =
            (System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000).toString()
        body.buildTime = Build.TIME.toString()
        var ramTotal = 0L
        try {
            val reader = BufferedReader(FileReader("/proc/meminfo"), 8192)
            val line = reader.readLine()
            val parts = line.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
            }
            // The first line of /proc/meminfo is "MemTotal: <n> kB", so parts[1] is the kilobyte
            // count. It is turned into bytes, e.g. 3,809,264 kB × 1024 = 3,900,686,336. On an
            // IOException ramTotal stays 0.
            ramTotal = parts[1].toInt().toLong() * 1024
            reader.close()
        } catch (e: IOException) {
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
        }
        body.ramTotal = ramTotal
        var dataTotal = 0L
        val dataPath = Environment.getDataDirectory().absolutePath
        if (!TextUtils.isEmpty(dataPath)) {
            val stat = StatFs(dataPath)
            val blockSize = stat.blockSizeLong
            val blockCount = stat.blockCountLong
            // Total size of the data partition in bytes, e.g. 4096-byte blocks × 28,000,000 blocks
            // = 114,688,000,000.
            dataTotal = blockSize * blockCount
        }
        body.storageTotal = dataTotal
        val brand = Build.BRAND
        body.collectDeviceBrand()
        AppHelper.logDebugXLogPair(TAG, "deviceBrand=${body.deviceBrand}")
        val model = Build.MODEL
        body.collectDeviceName()
        AppHelper.logDebugXLogPair(TAG, "deviceName=${body.deviceName}")
        body.initOsName()
        AppHelper.logDebugXLogPair(TAG, "osName=Android")
        val version = Build.VERSION.RELEASE
        body.collectOsVersion()
        AppHelper.logDebugXLogPair(TAG, "osVersion=${body.osVersion}")
        val displayId = Build.ID
        body.collectBuildId()
        AppHelper.logDebugXLogPair(TAG, "buildId=${body.buildId}")
        val board = Build.BOARD
        body.collectBoard()
        AppHelper.logDebugXLogPair(TAG, "board=${body.board}")
        val hardware = Build.HARDWARE
        body.collectHardware()
        AppHelper.logDebugXLogPair(TAG, "hardware=${body.hardware}")
        val abi = Build.CPU_ABI
        body.collectCpuAbi()
        AppHelper.logDebugXLogPair(TAG, "cpuAbi=${body.cpuAbi}")
        val abi2 = Build.CPU_ABI2
        body.collectCpuAbi2()
        AppHelper.logDebugXLogPair(TAG, "cpuAbi2=${body.cpuAbi2}")
        var processor: String? = null
        try {
            val fis = FileReader("/proc/cpuinfo")
            val br = BufferedReader(fis)
            val array = br.use { it.readLine() }
            // A limit of 2 splits only at the first colon, so a value that itself holds colons
            // stays whole. "Processor\t: AArch64 Processor rev 4" gives "AArch64 Processor rev 4"
            // as pParts[1].
            val pParts = array.split(":\\s+".toRegex(), 2).toTypedArray()
            for (str in pParts) {
            }
            processor = pParts[1]
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        body.cpuName = processor
        AppHelper.logDebugXLogPair(TAG, "cpuName=${body.cpuName}")
        val manufacturer = Build.MANUFACTURER
        body.collectManufacturer()
        AppHelper.logDebugXLogPair(TAG, "manufacturer=${body.manufacturer}")
        val fingerprint = Build.FINGERPRINT
        body.collectFingerprint()
        AppHelper.logDebugXLogPair(TAG, "fingerprint=${body.fingerprint}")
        val product = Build.PRODUCT
        body.collectProduct()
        AppHelper.logDebugXLogPair(TAG, "product=${body.product}")
        val device = Build.DEVICE
        body.collectDevice()
        AppHelper.logDebugXLogPair(TAG, "device=${body.device}")
        // SOC_MANUFACTURER, SOC_MODEL, SKU and ODM_SKU exist only from API 31 (S). On older
        // devices these fields stay unset.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            body.socManufacturer = Build.SOC_MANUFACTURER
            AppHelper.logDebugXLogPair(TAG, "socManufacturer=${body.socManufacturer}")
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            body.socModel = Build.SOC_MODEL
            AppHelper.logDebugXLogPair(TAG, "socModel=${body.socModel}")
        }
        val bootloader = Build.BOOTLOADER
        body.collectBootLoader()
        AppHelper.logDebugXLogPair(TAG, "bootLoader=${body.bootLoader}")
        val radioVersion = Build.getRadioVersion()
        body.radio = radioVersion
        AppHelper.logDebugXLogPair(TAG, "radio=${body.radio}")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            body.sku = Build.SKU
            AppHelper.logDebugXLogPair(TAG, "sku=${body.sku}")
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            body.odmSku = Build.ODM_SKU
            AppHelper.logDebugXLogPair(TAG, "odmSku=${body.odmSku}")
        }
        val display = Build.DISPLAY
        body.collectDisplay()
        AppHelper.logDebugXLogPair(TAG, "display=${body.display}")
        val host = Build.HOST
        body.collectHost()
        AppHelper.logDebugXLogPair(TAG, "host=${body.host}")
        val tags = Build.TAGS
        body.collectTags()
        AppHelper.logDebugXLogPair(TAG, "tags=${body.tags}")
        val sdkInt = Build.VERSION.SDK_INT
        body.sdkVersion = sdkInt.toString()
        AppHelper.logDebugXLogPair(TAG, "sdkVersion=${body.sdkVersion}")
        var version1 = ""
        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection.
            // When the property is absent, "no message" is returned. If reflection fails, version1
            // stays "" and the error is only logged.
            val clz = Class.forName("android.os.SystemProperties")
            val methodGet =
                clz.getMethod("get", String::class.java, String::class.java)
            val versionStr = methodGet.invoke(
                clz.newInstance(), "gsm.version.baseband",
                "no message"
            ) as String
            version1 = versionStr
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
        }
        body.baseBandVersion = version1
        AppHelper.logDebugXLogPair(TAG, "baseBandVersion=${body.baseBandVersion}")
        val initialFcmToken = HttpPrefs.getInitialFcmToken()
        // The FCM token and Firebase id are set only when they are stored. Otherwise these fields
        // keep their defaults.
        if (initialFcmToken != null) {
            body.fcmToken = initialFcmToken
            AppHelper.logDebugXLogPair(TAG, "fcmToken=${initialFcmToken}")
        }
        val firebaseId = AppHelper.getStringValue(HttpPrefs.mmkv, "app_firebase_id")
        if (firebaseId != null) {
            body.firebaseId = firebaseId
            AppHelper.logDebugXLogPair(TAG, "firebaseId=${firebaseId}")
        }
        // Milliseconds elapsed since DqApplication.appStartTime at the moment the body is filled.
        val initStartMs = System.currentTimeMillis() - DqApplication.appStartTime
        body.startMs = initStartMs

        val notifyContext = AppContextHelper.getApp()
        val areNotificationsEnabled = NotificationManagerCompat.from(notifyContext).areNotificationsEnabled()
        // From Android 13 on, posting notifications also needs the runtime permission
        val notifyPermissionGranted = !(Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(
                    notifyContext,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED)
        val isNotificationEnabled = areNotificationsEnabled && notifyPermissionGranted
        body.notify = isNotificationEnabled
        // Reads the clipboard string stored at first install. It is "" when nothing was stored.
        val appFirstInstallClipboarddata = AppHelper.getStringValueOrDefault(
            phoneDataStore,
            "app_first_install_clipboarddata",
            ""
        )
        body.clipString = appFirstInstallClipboarddata
        body.apkType = AppHelper.getAppTag()
        val firstInstallTime = AppUtils.getFirstInstallTime(AppContextHelper.getApp())
        body.firstInstallTime = firstInstallTime
        val dataDirLastModified = AppUtils.getDataDirLastModified(AppContextHelper.getApp())
        body.dataDirLastModified = dataDirLastModified
        AppHelper.logDebugXLogPair(TAG, "ainit=  clipString=${body.clipString} apkChannel=${body.apkChannel}")
    }

    /**
     * Builds the smaller region-check body. It carries only the SHA1 signature, no hardware or
     * storage fields, and the region check type from config.
     */
    fun collectDeviceInfo(): RegionCheckPhoneDataFeatureBody {
        val body = RegionCheckPhoneDataFeatureBody()
        val currentUser = UserSession.getCurrentUser()
        body.setUid(currentUser?.uid)
        body.setGuid(getServiceOauthDeviceId())
        body.setNetworkMcc(PhoneDataFeatureManager.getCarrierCode())
        val networkCountryIso = try {
            PhoneDataFeatureManager.getTelephonyManager()?.networkCountryIso
        } catch (_: Exception) {
            null
        }
        body.setNetworkCountryIso(networkCountryIso)
        val country = try {
            Resources.getSystem().configuration.locales.get(0)?.isO3Country
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
            null
        }
        body.setLocaleIso3Country(country)
        val language = try {
            Resources.getSystem().configuration.locales.get(0)?.isO3Language
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair(TAG, e.message)
            null
        }
        body.setLocaleIso3Language(language)
        body.setTimeZoneId(TimeZone.getDefault().id)
        val checkRoot = PhoneDataFeatureManager.isRooted()
        body.setRoot(checkRoot == 1)
        val checkProxy = PhoneDataFeatureManager.isProxyEnabled()
        body.setProxy(checkProxy == 1)
        val checkUsb = PhoneDataFeatureManager.isAdbEnabled()
        body.setUsbDebug(checkUsb == 1)
        val checkSimulator = PhoneDataFeatureManager.isEmulator()
        body.setSimulator(checkSimulator == 1)
        val checkMockLocation = PhoneDataFeatureManager.isMockLocationEnabled()
        body.setMockLocation(checkMockLocation == 1)
        val checkNetworkConnected = PhoneDataFeatureManager.isNetworkConnected()
        body.setVpn(checkNetworkConnected == 1)

        val operatorName = PhoneDataFeatureManager.getTelephonyManager()?.networkOperatorName ?: ""
        body.setNetworkOperatorName(operatorName)
        val networkOperatorCode = PhoneDataFeatureManager.getTelephonyManager()?.networkOperator
        body.setNetworkOperatorCode(networkOperatorCode)

        body.setApkVersionName(AppUtils.getVersionName(AppContextHelper.getApp()))
        body.setApkVersionCode(AppUtils.getVersionCode(AppContextHelper.getApp()).toString())
        body.setApkPackageName(AppUtils.getPackageName(AppContextHelper.getApp()))
        body.setApkChannel(AppUtils.getUmengChannel(AppContextHelper.getApp()))

        var sign2 = ""
        for (mutablePair2 in SignatureUtils.getSignatures(
            AppContextHelper.getApp(),
            "SHA1"
        )) {
            sign2 = mutablePair2.replace(":", "")
        }
        body.setApkSignSha1sn(sign2)

        AppHelper.logDebugXLogPair(TAG, "apkVersionName=${body.getApkVersionName()}")
        AppHelper.logDebugXLogPair(TAG, "apkVersionCode=${body.getApkVersionCode()}")
        AppHelper.logDebugXLogPair(TAG, "apkPackageName=${body.getApkPackageName()}")
        AppHelper.logDebugXLogPair(TAG, "apkChannel=${body.getApkChannel()}")
        AppHelper.logDebugXLogPair(TAG, "apkSignSha1sn=${body.getApkSignSha1sn()}")

        val application = AppContextHelper.getApp()
        // Cached process-wide under the same lock as oaid. A null lookup is stored as "", which is
        // no longer null, so DeviceIdUtils is not asked again in this process.
        if (PhoneDataFeatureManager.customDeviceId == null) {
            synchronized(PhoneDataFeatureManager::class.java) {
                if (PhoneDataFeatureManager.customDeviceId == null) {
                    PhoneDataFeatureManager.customDeviceId = DeviceIdUtils.getDeviceId(application)
                }
            }
        }
        if (PhoneDataFeatureManager.customDeviceId == null) {
            PhoneDataFeatureManager.customDeviceId = ""
        }
        body.setCustomDeviceId(PhoneDataFeatureManager.customDeviceId)
        val brand = Build.BRAND
        body.setDeviceBrand()
        AppHelper.logDebugXLogPair(TAG, "deviceBrand=${body.getDeviceBrand()}")
        val model = Build.MODEL
        body.setDeviceName()
        AppHelper.logDebugXLogPair(TAG, "deviceName=${body.getDeviceName()}")
        body.setOsName()
        AppHelper.logDebugXLogPair(TAG, "osName=Android")
        val version = Build.VERSION.RELEASE
        body.setOsVersion()
        AppHelper.logDebugXLogPair(TAG, "osVersion=${body.getOsVersion()}")
        val deviceTypeNum = (if (DeviceInfo.isTablet(AppContextHelper.getApp())) "TABLET" else "PHONE")
        val deviceType = deviceTypeNum.toString().lowercase(Locale.ROOT)
        body.setDeviceType(deviceType)
        AppHelper.logDebugXLogPair(REPOSITORY_TAG, "deviceType=${body.getDeviceType()}")

        // Falls back to 2 when KEY_REGION_CHECK_TYPE is not in the config store.
        val intValue = AppHelper.getIntValue(ConfigKeys.configStore, ConfigKeys.KEY_REGION_CHECK_TYPE, 2)
        body.setUf(intValue)
        return body
    }

    /**
     * Submit device report
     * 设备上报
     */
    suspend fun submitDeviceReport(map: HashMap<String, String>): Any? {
        return executeResp(api.postAInit(map))
    }

    /**
     * Submit device brief
     * 上传设备简要信息
     */
    suspend fun submitDeviceBrief(map: HashMap<String, String>): Any? {
        return executeResp(api.postPInit(map))
    }

    /**
     * Submit device ping
     * 上传设备ping信息
     */
    suspend fun submitDevicePing(map: HashMap<String, String>): Any? {
        return executeResp(api.postPInit2(map))
    }

    /**
     * Registers this device as a guest under the guid the store keeps (the splash's first call).
     */
    suspend fun registerGuest(): Any? {
        return executeResp(api.postPInit(hashMapOf("guid" to getServiceOauthDeviceId())))
    }

    /**
     * Activates the app for this device, naming the source it was installed or opened from.
     */
    suspend fun activateApp(source: String?): Any? {
        return executeResp(api.postAInit(hashMapOf("source" to (source ?: ""))))
    }

    companion object {
        private const val TAG = "PhoneDataFeatureManager"
        private const val REPOSITORY_TAG = "PhoneDataFeatureReposit"
    }

}
