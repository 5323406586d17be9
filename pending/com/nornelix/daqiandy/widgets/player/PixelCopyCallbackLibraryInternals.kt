package com.nornelix.daqiandy.widgets.player

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.Ih
import kotlin.jvm.functions.Function1

/**
 * Ad SDKs' own pixel-copy results that were folded into PixelCopyCallback: type 1, the InMobi SDK's,
 * and the last branch, the Vungle SDK's screenshot callback. No app code constructs them.
 */
class PixelCopyCallbackLibraryInternals(private val first: Any?, private val second: Any?, private val kind: Int) {
    fun onPixelCopyFinished(copyResult: Int) {
        when (kind) {
            1 -> Ih.a(first as kotlin.jvm.internal.x_2, second as Ih, copyResult)
            else -> {
                com.vungle.ads.internal.util.j_2.a(first as Function1<Bitmap?, Unit>, second as Bitmap, copyResult)
            }
        }
    }
}
