package com.opensource.svgaplayer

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
