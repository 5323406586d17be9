/*
 * Forwards a finished pixel copy's result code to DetailPlayer along with the two stored values.
 * Type 0 is the only handled case, so any other type ignores the result.
 */
package com.nornelix.daqiandy.widgets.player

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlin.jvm.functions.Function1

class PixelCopyCallback(
    private val first: Any?,
    private val second: Any?,
    private val type: Int
): PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        when (type) {
            0 -> {
                DetailPlayer.handlePixelCopyResult(
                    first as ParamInvoker,
                    second as Function0<Any?>,
                    copyResult
                )
            }

        }
    }

}
