/*
 * Holds one record of device identifiers, app signing and version details, environment flags and
 * screen and GPU traits. Every property is nullable and mutable, so callers can fill fields one at
 * a time after construction.
 */
package com.nornelix.daqiandy.bean

/**
 * Every parameter defaults to null, so a no-argument instance is valid. As a data class, equals,
 * hashCode and copy cover all these properties, and a null Boolean flag stays distinct from false.
 */
data class KeyParamsBody(
    var androidId: String? = null,
    var apkPackageName: String? = null,
    var apkSignMd5sn: String? = null,
    var apkSignSha1sn: String? = null,
    var apkSignSha256sn: String? = null,
    var apkVersionCode: String? = null,
    var apkVersionName: String? = null,
    var customDeviceId: String? = null,
    var fcmToken: String? = null,
    var firebaseId: String? = null,
    var gaid: String? = null,
    var mediaDrm: String? = null,
    var mockLocation: Boolean? = null,
    var proxy: Boolean? = null,
    var root: Boolean? = null,
    var serial: String? = null,
    var simulator: Boolean? = null,
    var usbDebug: Boolean? = null,
    var vpn: Boolean? = null,
    var deviceBrand: String? = null,
    var deviceName: String? = null,
    var osName: String? = null,
    var osVersion: String? = null,
    var screenWidth: Int? = null,
    var screenHeight: Int? = null,
    var devicePixelRatio: String? = null,
    var gpuVendor: String? = null,
    var gpuRenderer: String? = null
)
