/*
 * Holds one record of player, network, device and media values: a required integer type plus
 * optional fields for loading start and end times, connection state, media details, buffer figures
 * and fast, rewind and pause counts.
 */
package com.nornelix.daqiandy.bean

/**
 * Only type must be given; every other field defaults to null, so a record can be built with just
 * the type and filled in later. Because all fields are var and part of the data class, equals,
 * hashCode and copy compare or copy every field.
 */
data class PlayerBufferBean(
    var type: Int,
    var laodingStartTime: Long? = null,
    var laodingEndTime: Long? = null,
    var isVip: Boolean? = null,
    var isWifi: Boolean? = null,
    var isVpn: Boolean? = null,
    var networkType: String? = null,
    var networkOperatorName: String? = null,
    var networkOperatorCode: String? = null,
    var mID: Long? = null,
    var eID: Long? = null,
    var resolution: String? = null,
    var url: String? = null,
    var movieName: String? = null,
    var movieLanguage: String? = null,
    var isTrailer: Boolean? = null,
    var bitrate: Int? = null,
    var frameRate: Float? = null,
    var mimeType: String? = null,
    var time: Long? = null,
    var pb: Float? = null,
    var bufferNet: Long? = null,
    var bufferSize: Long? = null,
    var fastCount: Int? = null,
    var rewindCount: Int? = null,
    var pauseCount: Int? = null,
    var deviceBrand: String? = null,
    var deviceName: String? = null,
)
