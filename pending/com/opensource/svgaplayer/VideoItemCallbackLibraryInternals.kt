package com.opensource.svgaplayer

// Outside libraries' internals, whole: one of the SVGA player's parse callbacks, with WorkManager
// and Play-services internals folded in. No app code constructs it; the player's stand-in in stubs/
// parses by itself. This file stays out of the build.

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback that passes the parsed item and its URL path to the parse task's
 * completion callback.
 */
class VideoItemCallback(private val videoItem: SvgaVideoItem, private val parseTask: SvgaParseTask) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val callback = this.parseTask
        val taskResult = this.videoItem
        SvgaParser.invokeComplete(callback.callback, taskResult, callback.urlPath)
        return Unit
    }
}
