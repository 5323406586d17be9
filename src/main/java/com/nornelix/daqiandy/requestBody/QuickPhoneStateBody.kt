/*
 * Holds device details, where gaid is nullable and the other three strings are required.
 */
package com.nornelix.daqiandy.requestBody

data class QuickPhoneStateBody(
    var deviceId: String, var gaid: String?,
    var deviceName: String, var osVersion: String
)
