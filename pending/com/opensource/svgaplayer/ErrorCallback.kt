package com.opensource.svgaplayer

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
