package com.nornelix.daqiandy.download

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import com.inmobi.media.cf_2
import com.inmobi.media.xb_2
import kotlinx.coroutines.f2

/**
 * The kinds of DownloadActionHandler that only an ad SDK's and the coroutines library's own code
 * build (10 and any other kind), with the constructor they use; moved out of DownloadActionHandler.
 * This file stays out of the build.
 */
class DownloadActionHandlerLibraryInternals {
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val payload: Any?

    constructor(o: Any?, a: String?, kind: Int, p: Any?) {
        // This order differs from the first constructor: o goes to secondArg, the string to
        // firstArg, and kind comes before payload.
        this.kind = kind
        this.secondArg = o
        this.firstArg = a
        this.payload = p
    }

    fun invoke(p1: Any?): Any? {
        when (this.kind) {
            10 -> {
                return Hd.a(firstArg as Hd?, secondArg as cf_2?, payload as AdMetaInfo?, p1 as InMobiNative?)
            }

            else -> {
                return xb_2.a(secondArg as xb_2?, firstArg as String?, payload as f2?, p1 as Throwable?)
            }
        }
    }
}
