/*
 * Carries a smaller identity-only request body of six fields (guid, customDeviceId, device brand
 * and model, OS name and version), with the same field names and setter behaviour as
 * RegionCheckPhoneDataFeatureBody. It has no getters, so values leave it only through toString,
 * equals, hashCode or serialization.
 */
package com.nornelix.daqiandy.devicefeature

import android.os.Build
import java.io.Serializable

class RegionCheckWhiteListBody : Serializable {
    private var customDeviceId: String? = null
    private var deviceBrand: String? = null
    private var deviceName: String? = null
    private var guid: String? = null
    private var osName: String? = null
    private var osVersion: String? = null

    override fun toString(): String =
        "RegionCheckWhiteListBody(guid=$guid, " +
            "customDeviceId=$customDeviceId, " +
            "deviceBrand=$deviceBrand, " +
            "deviceName=$deviceName, " +
            "osName=$osName, " +
            "osVersion=$osVersion)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionCheckWhiteListBody) return false
        if (guid != other.guid) return false
        if (customDeviceId != other.customDeviceId) return false
        if (deviceBrand != other.deviceBrand) return false
        if (deviceName != other.deviceName) return false
        if (osName != other.osName) return false
        if (osVersion != other.osVersion) return false
        return true
    }

    /**
     * Same 31-multiplier fold as the larger body. Example: guid null, customDeviceId "a" (hash 97)
     * and the rest null gives 0, 97, 3007, 93217, 2889727, 89581537.
     */
    override fun hashCode(): Int {
        var result = guid?.hashCode() ?: 0
        result = result * 31 + (customDeviceId?.hashCode() ?: 0)
        result = result * 31 + (deviceBrand?.hashCode() ?: 0)
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        result = result * 31 + (osName?.hashCode() ?: 0)
        result = result * 31 + (osVersion?.hashCode() ?: 0)
        return result
    }
    
    fun setCustomDeviceId(value: String?) {
        customDeviceId = value
    }
    
    fun setDeviceName(): Unit = run {
        deviceName = Build.MODEL
    }
    
    fun setOsVersion(): Unit = run {
        osVersion = Build.VERSION.RELEASE
    }
    
    /**
     * Stores the fixed literal "Android"; osName stays null until this is called.
     */
    fun setOsName(): Unit = run {
        osName = "Android"
    }
    
    fun setDeviceBrand(): Unit = run {
        deviceBrand = Build.BRAND
    }
    
    /**
     * guid seeds the hash, so leaving it null starts result at 0.
     */
    fun setGuid(value: String?) {
        guid = value
    }
}
