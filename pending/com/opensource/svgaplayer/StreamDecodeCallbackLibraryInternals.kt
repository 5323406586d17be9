package com.opensource.svgaplayer

// Outside libraries' internals, whole: one of the SVGA player's parse callbacks, with WorkManager
// and Play-services internals folded in. No app code constructs it; the player's stand-in in stubs/
// parses by itself. This file stays out of the build.

import callbacks.FragmentOwnerProvider
import kotlin.jvm.internal.Lambda
import java.io.InputStream

class StreamDecodeCallback(private val svgaParser: SvgaParser, private val str: String?, private val innerCallback: FragmentOwnerProvider, private val fallbackUrl: String?) : Lambda<Any?>(1),
    (Any?) -> Any? {
    private var playCallback: AdUnlockContinuation? = null

    override fun invoke(p1: Any?): Any? {
        val p1 = p1 as InputStream
        // Parsing runs on the shared executor only when fileReader is set. Otherwise the stream is
        // ignored and no callback fires.
        if (this.svgaParser.fileReader != null) {
            SvgaParser.executor.execute(SvgaParseTask(this.svgaParser, p1, this.str, this.innerCallback, this.fallbackUrl, false))
        }
        return Unit
    }
}
