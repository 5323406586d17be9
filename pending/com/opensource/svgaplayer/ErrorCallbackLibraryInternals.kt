package com.opensource.svgaplayer

// Outside libraries' internals, whole: one of the SVGA player's parse callbacks, with WorkManager
// and Play-services internals folded in. No app code constructs it; the player's stand-in in stubs/
// parses by itself. This file stays out of the build.

import callbacks.FragmentOwnerProvider
import kotlin.jvm.internal.Lambda
import java.net.URL
import java.util.Objects

class ErrorCallback(private val svgaParser: SvgaParser, private val url: URL?, private val innerCallback: FragmentOwnerProvider, private val fallbackUrl: String?) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p1 = p1 as Exception
        val url = this.url
        Objects.toString(url)
        // The failure is reported to the inner callback only. The URL is not passed along.
        SvgaParser.invokeError(p1, this.innerCallback)
        return Unit
    }
}
