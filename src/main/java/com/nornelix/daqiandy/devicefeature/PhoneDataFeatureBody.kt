/*
 * Holds one mutable, serializable record of device, SIM, network, app-signature, install-referrer
 * and environment-check attributes, with every property nullable except startMs (default 0) and
 * notify (default false). Each method fills exactly one property, either from a static
 * android.os.Build value or from a fixed constant, and none of them reads another property, so
 * they can be called in any order or repeatedly. Properties no method here sets stay null until
 * something outside this class assigns them. Because it is a data class built from var properties,
 * equals, hashCode, toString and copy cover every constructor property, and each collect call
 * changes the object's hash.
 */
package com.nornelix.daqiandy.devicefeature

import android.os.Build
import java.io.Serializable

/**
 * feature实体.
 */
data class PhoneDataFeatureBody(
    var guid: String? = null,
    /**
     * 剪贴板内容
     */
    var clipString: String? = null,

    /**
     * 屏幕宽
     */
    var screenWidth: Int? = null,

    /**
     * 屏幕高
     */
    var screenHeight: Int? = null,

    /**
     * 屏幕密度
     */
    var devicePixelRatio: String? = null,

    /**
     * Gpu厂商
     */
    var gpuVendor: String? = null,

    /**
     * Gpu渲染
     */
    var gpuRenderer: String? = null,

    /**
     * 版本号
     */
    var version: String? = null,

    /**
     * serial
     */
    var serial: String? = null,

    /**
     * IMEI
     */
    var imei: String? = null,

    /**
     * GAID
     */
    var gaid: String? = null,

    /**
     * AndroidId
     */
    var androidId: String? = null,

    /**
     * MediaDrm
     */
    var mediaDrm: String? = null,

    /**
     * FirebaseId
     */
    var firebaseId: String? = null,

    /**
     * FcmToken
     */
    var fcmToken: String? = null,

    /**
     * customDeviceId
     */
    var customDeviceId: String? = null,

    /**
     * oaid
     */
    var oaid: String? = null,

    var deviceType: String? = null,

    /**
     * 手机品牌 xiaomi
     */
    var deviceBrand: String? = null,

    /**
     * deviceName
     */
    var deviceName: String? = null,

    /**
     * 操作系统名称
     */
    var osName: String? = null,

    /**
     * 系统版本，12
     */
    var osVersion: String? = null,

    /**
     * 修订版本号
     */
    var buildId: String? = null,

    /**
     * board
     */
    var board: String? = null,

    /**
     * hardware
     */
    var hardware: String? = null,

    /**
     * cpuAbi
     */
    var cpuAbi: String? = null,

    /**
     * cpuAbi2
     */
    var cpuAbi2: String? = null,

    /**
     * cpuName
     */
    var cpuName: String? = null,

    /**
     * manufacturer
     */
    var manufacturer: String? = null,

    /**
     * fingerprint
     */
    var fingerprint: String? = null,

    /**
     * product
     */
    var product: String? = null,

    /**
     * 工业名称
     */
    var device: String? = null,

    /**
     * socManufacturer
     */
    var socManufacturer: String? = null,

    /**
     * socModel
     */
    var socModel: String? = null,

    /**
     * bootLoader
     */
    var bootLoader: String? = null,

    /**
     * radio
     */
    var radio: String? = null,

    /**
     * sku
     */
    var sku: String? = null,

    /**
     * odmSku
     */
    var odmSku: String? = null,

    /**
     * display
     */
    var display: String? = null,

    /**
     * host
     */
    var host: String? = null,

    /**
     * tags
     */
    var tags: String? = null,

    /**
     * sdk版本
     */
    var sdkVersion: String? = null,

    /**
     * 基带版本
     */
    var baseBandVersion: String? = null,

    /**
     * RAM总量
     */
    var ramTotal: Long? = null,

    /**
     * 磁盘总量
     */
    var storageTotal: Long? = null,

    /**
     * App版本名称
     */
    var apkVersionName: String? = null,

    /**
     * App版本号
     */
    var apkVersionCode: String? = null,

    /**
     * 包名
     */
    var apkPackageName: String? = null,

    /**
     * App渠道
     */
    var apkChannel: String? = null,

    /**
     * App签名Md5
     */
    var apkSignMd5sn: String? = null,

    /**
     * App签名Sha1
     */
    var apkSignSha1sn: String? = null,

    /**
     * App签名sha256
     */
    var apkSignSha256sn: String? = null,

    /**
     * 系统的启动时间（包含休眠时间）
     */
    var elapsedRealtime: String? = null,

    /**
     * 编译时间戳
     */
    var buildTime: String? = null,

    /**
     * 运营商名字
     */
    var networkOperatorName: String? = null,

    /**
     * 运营商编码
     */
    var networkOperatorCode: String? = null,

    /**
     * mcc码
     */
    var networkMcc: String? = null,

    /**
     * 网络类型
     */
    var networkType: String? = null,

    /**
     * 设备类型
     */
    var phoneType: String? = null,

    /**
     * 网络国家
     */
    var networkCountryIso: String? = null,

    /**
     * 语言
     */
    var localeIso3Language: String? = null,

    /**
     * 国家
     */
    var localeIso3Country: String? = null,

    /**
     * 时区id
     */
    var timeZoneId: String? = null,

    /**
     * 时区名称
     */
    var timeZoneName: String? = null,

    /**
     * cid
     */
    var cid: String? = null,

    /**
     * sim卡数量
     */
    var simCount: String? = null,

    /**
     * sim卡IMSI
     */
    var simImsi: String? = null,

    /**
     * sim卡sim
     */
    var simSn: String? = null,

    /**
     * sim卡number
     */
    var simNum: String? = null,

    /**
     *  sim卡iso
     */
    var simCountryIso: String? = null,

    /**
     * sim卡operatorName
     */
    var simOperatorName: String? = null,

    /**
     * 是否root
     */
    var root: Boolean? = null,

    /**
     * 是否使用代理
     */
    var proxy: Boolean? = null,

    /**
     * 是否开启usb调试
     */
    var usbDebug: Boolean? = null,

    /**
     * 是否是模拟器
     */
    var simulator: Boolean? = null,

    /**
     * 地址是否模拟
     */
    var mockLocation: Boolean? = null,

    /**
     * vpn是否加持
     */
    var vpn: Boolean? = null,

    var uid: Long? = null,

    /**
     * 开始时间(毫秒)
     */
    var startMs: Long = 0,

    var notify: Boolean = false,

    /**
     * App类型
     */
    var apkType: String? = null,

    var gpGooglePlayInstantParam: Boolean? = null,

    var gpInstallBeginTimestampSeconds: Long? = null,

    var gpInstallReferrer: String? = null,

    var gpReferrerClickTimestampSeconds: Long? = null,

    var referrerClickTimestampServerSeconds: Long? = null,

    var installBeginTimestampServerSeconds: Long? = null,

    var installVersion: String? = null,

    /**
     * 第一次安装App的时间戳
     */
    var firstInstallTime: Long? = null,

    /**
     * 数据文件夹最后修改时间
     */
    var dataDirLastModified: Long? = null

) : Serializable {

    /**
     * <pre>
     *     获取手机host
     * </pre>
     */
    fun collectHost() {
        // Build values are fixed for the life of the process, so calling this again only rewrites
        // the same string; like other Build fields it holds "unknown" when the system property is
        // missing.
        host = Build.HOST
    }

    /**
     * <pre>
     *     获取制造商
     * </pre>
     */
    fun collectManufacturer() {
        // Read at call time rather than in the constructor, so a freshly built instance keeps
        // manufacturer null until this runs.
        manufacturer = Build.MANUFACTURER
    }

    /**
     * <pre>
     *     获取操作系统名称
     * </pre>
     */
    fun initOsName() {
        // Writes a constant instead of querying the device, so osName is the same on every device
        // and carries no version detail.
        osName = "Android"
    }

    /**
     * <pre>
     *     获取操作系统版本
     * </pre>
     */
    fun collectOsVersion() {
        // Takes the user-visible release string, for example "12", which is a different value from
        // the integer API level that sdkVersion is meant for.
        osVersion = Build.VERSION.RELEASE
    }

    /**
     * <pre>
     *     获取产品[产品型号]
     * </pre>
     */
    fun collectProduct() {
        // Copies Build.PRODUCT, which is not the same Build value that collectDevice and
        // collectDeviceName read, so the three properties can all differ.
        product = Build.PRODUCT
    }

    /**
     * <pre>
     *     获取英文板名[手机主板名称]
     * </pre>
     */
    fun collectBoard() {
        // Assigns the raw Build.BOARD string as is, with no trimming or case change.
        board = Build.BOARD
    }

    /**
     * <pre>
     *     获取bootloader版本号
     * </pre>
     */
    fun collectBootLoader() {
        // Assigns Build.BOOTLOADER unchanged; devices that do not report it yield "unknown" rather
        // than null.
        bootLoader = Build.BOOTLOADER
    }

    /**
     * <pre>
     *     获取系统修订版本号
     * </pre>
     */
    fun collectBuildId() {
        // Stores Build.ID, the build label, which differs from the full fingerprint captured by
        // collectFingerprint.
        buildId = Build.ID
    }

    /**
     * <pre>
     *     获取 CPU_ABI
     * </pre>
     */
    fun collectCpuAbi() {
        // Build.CPU_ABI has been deprecated since API 21 in favour of Build.SUPPORTED_ABIS, but it
        // still returns the primary ABI name.
        cpuAbi = Build.CPU_ABI
    }

    /**
     * <pre>
     *     获取 CPU_ABI2
     * </pre>
     */
    fun collectCpuAbi2() {
        // Like CPU_ABI, this deprecated field reports at most one extra ABI, so devices with more
        // supported ABIs are not fully described here.
        cpuAbi2 = Build.CPU_ABI2
    }

    /**
     * <pre>
     *     获取工业名称
     * </pre>
     */
    fun collectDevice() {
        // Build.DEVICE is the industrial design name, which is why it goes into device and not
        // deviceName.
        device = Build.DEVICE
    }

    /**
     * <pre>
     *     获取手机品牌 xiaomi
     * </pre>
     */
    fun collectDeviceBrand() {
        // The value is copied as Build reports it, so casing varies between vendors and the brand
        // is not normalised.
        deviceBrand = Build.BRAND
    }

    /**
     * <pre>
     *     获取设备型号
     * </pre>
     */
    fun collectDeviceName() {
        // Build.MODEL, the end-user model name, goes into deviceName despite the property's name;
        // device holds Build.DEVICE instead.
        deviceName = Build.MODEL
    }

    /**
     * <pre>
     *     获取编译标签
     * </pre>
     */
    fun collectTags() {
        // Build.TAGS is a comma-separated list, typically holding values such as "release-keys" or
        // "test-keys".
        tags = Build.TAGS
    }

    /**
     * <pre>
     *     获取由构建指定的内部系统版本[操作系统用户界面显示的内部版本号]
     * </pre>
     */
    fun collectDisplay() {
        // Build.DISPLAY is the build ID string meant for display to the user, so it can differ
        // from buildId.
        display = Build.DISPLAY
    }

    /**
     * <pre>
     *     设置版本号
     * </pre>
     */
    fun initVersion() {
        // A fixed string that depends on neither the device nor the app, so every record carries
        // it unchanged and it is unrelated to apkVersionName, apkVersionCode or osVersion.
        version = "2000"
    }

    /**
     * <pre>
     *     获取描述当前版本的字符[系统版本指纹描述]
     * </pre>
     */
    fun collectFingerprint() {
        // Build.FINGERPRINT combines brand, product, device, release, ID, incremental, type and
        // tags into one string, so it repeats several values stored in other properties.
        fingerprint = Build.FINGERPRINT
    }

    /**
     * <pre>
     *     获取[硬件名称]
     * </pre>
     */
    fun collectHardware() {
        // Build.HARDWARE is taken from the kernel command line or /proc, and can differ from board
        // for the same device.
        hardware = Build.HARDWARE
    }

}
