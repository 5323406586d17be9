/*
 * Serializable set of buffer-duration settings plus a channel name; every field is nullable and
 * mutable, so any may be unset.
 */
package com.nornelix.daqiandy.bean

import java.io.Serializable

data class ExoplayerBufferConfigBean(
    var channel: String?,
    var minBufferMs: Int?,
    var maxBufferMs: Int?,
    var bufferForPlaybackMs: Int?,
    var bufferForPlaybackAfterRebufferMs: Int?
) : Serializable
