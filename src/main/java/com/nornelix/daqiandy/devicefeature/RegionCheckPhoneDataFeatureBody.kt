/*
 * Holds the device, app, network and environment values gathered for a phone-data request as one
 * Serializable object, with every field nullable and null until its setter runs. Callers fill it
 * through setters: most take a value, while setOsName, setOsVersion, setDeviceBrand and
 * setDeviceName take none and read the literal "Android" or Android's Build constants themselves.
 * toString, equals and hashCode each walk the same thirty fields in the same order, so all three
 * must be updated together when a field is added or removed.
 */
package com.nornelix.daqiandy.devicefeature

import android.os.Build
import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape;
 * changing its fields or methods changes that value and makes instances serialized before the
 * change fail to deserialize.
 */
class RegionCheckPhoneDataFeatureBody : Serializable {
    /**
     * Fields are private with no Kotlin property accessors, and only some have getters below, so
     * the rest can be read only through toString, equals, hashCode or serialization.
     */
    private var apkChannel: String? = null
    private var apkPackageName: String? = null
    private var apkSignSha1sn: String? = null
    private var apkVersionCode: String? = null
    private var apkVersionName: String? = null
    private var cid: String? = null
    private var customDeviceId: String? = null
    private var deviceBrand: String? = null
    private var deviceName: String? = null
    private var deviceType: String? = null
    private var guid: String? = null
    private var localeIso3Country: String? = null
    private var localeIso3Language: String? = null
    /**
     * The Boolean? flags have three states: null means never set, and equals and hashCode treat it
     * as different from false.
     */
    private var mockLocation: Boolean? = null
    private var networkCountryIso: String? = null
    private var networkMcc: String? = null
    private var networkOperatorCode: String? = null
    private var networkOperatorName: String? = null
    private var osName: String? = null
    private var osVersion: String? = null
    private var proxy: Boolean? = null
    private var root: Boolean? = null
    private var simCountryIso: String? = null
    private var simOperatorName: String? = null
    private var simulator: Boolean? = null
    private var timeZoneId: String? = null
    /**
     * uf and uid are boxed Int? and Long?, so equals compares them by value through Kotlin's
     * null-safe !=, not by reference.
     */
    private var uf: Int? = null
    private var uid: Long? = null
    private var usbDebug: Boolean? = null
    private var vpn: Boolean? = null

    /**
     * Prints every field in the order used by equals and hashCode, not in declaration order; unset
     * fields appear as the text null, and guid and customDeviceId are printed in full.
     */
    override fun toString(): String =
        "RegionCheckPhoneDataFeatureBody(" +
            "guid=$guid, " +
            "customDeviceId=$customDeviceId, " +
            "deviceBrand=$deviceBrand, " +
            "deviceName=$deviceName, " +
            "osName=$osName, " +
            "osVersion=$osVersion, " +
            "apkSignSha1sn=$apkSignSha1sn, " +
            "apkVersionName=$apkVersionName, " +
            "apkVersionCode=$apkVersionCode, " +
            "apkPackageName=$apkPackageName, " +
            "apkChannel=$apkChannel, " +
            "networkOperatorName=$networkOperatorName, " +
            "networkOperatorCode=$networkOperatorCode, " +
            "networkMcc=$networkMcc, " +
            "networkCountryIso=$networkCountryIso, " +
            "localeIso3Language=$localeIso3Language, " +
            "localeIso3Country=$localeIso3Country, " +
            "timeZoneId=$timeZoneId, " +
            "cid=$cid, " +
            "simCountryIso=$simCountryIso, " +
            "simOperatorName=$simOperatorName, " +
            "root=$root, " +
            "proxy=$proxy, " +
            "usbDebug=$usbDebug, " +
            "simulator=$simulator, " +
            "mockLocation=$mockLocation, " +
            "vpn=$vpn, " +
            "uid=$uid, " +
            "deviceType=$deviceType, " +
            "uf=$uf)"

    /**
     * Value equality over all thirty fields using Kotlin's null-safe !=, so two nulls match and
     * null never matches a set value; the first differing field returns false without checking the
     * rest. The is check is enough because Kotlin classes are final unless marked open, so no
     * subclass can reach it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionCheckPhoneDataFeatureBody) return false
        if (guid != other.guid) return false
        if (customDeviceId != other.customDeviceId) return false
        if (deviceBrand != other.deviceBrand) return false
        if (deviceName != other.deviceName) return false
        if (osName != other.osName) return false
        if (osVersion != other.osVersion) return false
        if (apkSignSha1sn != other.apkSignSha1sn) return false
        if (apkVersionName != other.apkVersionName) return false
        if (apkVersionCode != other.apkVersionCode) return false
        if (apkPackageName != other.apkPackageName) return false
        if (apkChannel != other.apkChannel) return false
        if (networkOperatorName != other.networkOperatorName) return false
        if (networkOperatorCode != other.networkOperatorCode) return false
        if (networkMcc != other.networkMcc) return false
        if (networkCountryIso != other.networkCountryIso) return false
        if (localeIso3Language != other.localeIso3Language) return false
        if (localeIso3Country != other.localeIso3Country) return false
        if (timeZoneId != other.timeZoneId) return false
        if (cid != other.cid) return false
        if (simCountryIso != other.simCountryIso) return false
        if (simOperatorName != other.simOperatorName) return false
        if (root != other.root) return false
        if (proxy != other.proxy) return false
        if (usbDebug != other.usbDebug) return false
        if (simulator != other.simulator) return false
        if (mockLocation != other.mockLocation) return false
        if (vpn != other.vpn) return false
        if (uid != other.uid) return false
        if (deviceType != other.deviceType) return false
        if (uf != other.uf) return false
        return true
    }

    /**
     * Folds the same thirty fields as equals, in the same order, as result * 31 + field hash, with
     * null adding 0 and Int overflow wrapping silently. Example: with only guid set to "a" and
     * every other field null, result starts at 97 and is then multiplied by 31 twenty-nine times,
     * wrapping around the Int range. Boolean fields add 1231 for true and 1237 for false, so false
     * hashes differently from unset.
     */
    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = result * 31 + (customDeviceId?.hashCode() ?: 0)
        result = result * 31 + (deviceBrand?.hashCode() ?: 0)
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        result = result * 31 + (osName?.hashCode() ?: 0)
        result = result * 31 + (osVersion?.hashCode() ?: 0)
        result = result * 31 + (apkSignSha1sn?.hashCode() ?: 0)
        result = result * 31 + (apkVersionName?.hashCode() ?: 0)
        result = result * 31 + (apkVersionCode?.hashCode() ?: 0)
        result = result * 31 + (apkPackageName?.hashCode() ?: 0)
        result = result * 31 + (apkChannel?.hashCode() ?: 0)
        result = result * 31 + (networkOperatorName?.hashCode() ?: 0)
        result = result * 31 + (networkOperatorCode?.hashCode() ?: 0)
        result = result * 31 + (networkMcc?.hashCode() ?: 0)
        result = result * 31 + (networkCountryIso?.hashCode() ?: 0)
        result = result * 31 + (localeIso3Language?.hashCode() ?: 0)
        result = result * 31 + (localeIso3Country?.hashCode() ?: 0)
        result = result * 31 + (timeZoneId?.hashCode() ?: 0)
        result = result * 31 + (cid?.hashCode() ?: 0)
        result = result * 31 + (simCountryIso?.hashCode() ?: 0)
        result = result * 31 + (simOperatorName?.hashCode() ?: 0)
        result = result * 31 + (root?.hashCode() ?: 0)
        result = result * 31 + (proxy?.hashCode() ?: 0)
        result = result * 31 + (usbDebug?.hashCode() ?: 0)
        result = result * 31 + (simulator?.hashCode() ?: 0)
        result = result * 31 + (mockLocation?.hashCode() ?: 0)
        result = result * 31 + (vpn?.hashCode() ?: 0)
        result = result * 31 + (uid?.hashCode() ?: 0)
        result = result * 31 + (deviceType?.hashCode() ?: 0)
        result = result * 31 + (uf?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Plain setters store the given value as is, including null, with no trimming or validation;
     * calling one again overwrites the earlier value.
     */
    fun setLocaleIso3Country(value: String?) {
        localeIso3Country = value
    }
    
    fun setNetworkMcc(value: String?) {
        networkMcc = value
    }
    
    fun setNetworkOperatorName(value: String?) {
        networkOperatorName = value
    }
    
    fun setLocaleIso3Language(value: String?) {
        localeIso3Language = value
    }
    
    fun setNetworkOperatorCode(value: String?) {
        networkOperatorCode = value
    }
    
    fun setMockLocation(value: Boolean?) {
        mockLocation = value
    }
    
    fun setVpn(value: Boolean?) {
        vpn = value
    }
    
    fun setSimulator(value: Boolean?) {
        simulator = value
    }
    
    /**
     * Reads Build.VERSION.RELEASE at call time instead of taking an argument, so the caller cannot
     * supply a different version; osVersion stays null until this is called.
     */
    fun setOsVersion(): Unit = run {
        osVersion = Build.VERSION.RELEASE
    }
    
    fun setUf(value: Int?) {
        uf = value
    }
    
    fun setProxy(value: Boolean?) {
        proxy = value
    }
    
    fun setUid(value: Long?) {
        uid = value
    }
    
    fun setNetworkCountryIso(value: String?) {
        networkCountryIso = value
    }
    
    /**
     * Returns null until setOsVersion has been called.
     */
    fun getOsVersion() = osVersion
    
    fun setTimeZoneId(value: String?) {
        timeZoneId = value
    }
    
    fun getApkVersionCode() = apkVersionCode
    
    fun getApkVersionName() = apkVersionName
    
    fun setRoot(value: Boolean?) {
        root = value
    }
    
    fun setUsbDebug(value: Boolean?) {
        usbDebug = value
    }
    
    /**
     * Always stores the literal "Android"; like the other no-argument setters it must be called
     * explicitly, since nothing in the class sets it at construction.
     */
    fun setOsName(): Unit = run {
        osName = "Android"
    }
    
    fun setDeviceType(value: String?) {
        deviceType = value
    }
    
    fun getApkChannel() = apkChannel
    
    fun setApkChannel(value: String?) {
        apkChannel = value
    }
    
    fun setApkPackageName(value: String?) {
        apkPackageName = value
    }
    
    fun getApkPackageName() = apkPackageName
    
    fun setApkSignSha1sn(value: String?) {
        apkSignSha1sn = value
    }
    
    fun setCustomDeviceId(value: String?) {
        customDeviceId = value
    }
    
    /**
     * Copies Build.BRAND into deviceBrand; getDeviceBrand returns null until this runs.
     */
    fun setDeviceBrand(): Unit = run {
        deviceBrand = Build.BRAND
    }
    
    fun getApkSignSha1sn() = apkSignSha1sn
    
    /**
     * Copies Build.MODEL into deviceName; getDeviceName returns null until this runs.
     */
    fun setDeviceName(): Unit = run {
        deviceName = Build.MODEL
    }
    
    fun getDeviceBrand() = deviceBrand
    
    fun getDeviceName() = deviceName
    
    fun getDeviceType() = deviceType
    
    /**
     * guid is the first field in equals and hashCode, so it seeds the hash; leaving it null gives
     * a seed of 0.
     */
    fun setGuid(value: String?) {
        guid = value
    }
    
    fun setApkVersionName(value: String?) {
        apkVersionName = value
    }
    
    fun setApkVersionCode(value: String?) {
        apkVersionCode = value
    }
}
