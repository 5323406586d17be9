/*
 * Unstarted: nothing in the app constructs or calls PickResultCallback, and it reads a picker state's b, c and h on androidx.camera.lifecycle.ImagePicker and a result interface g.a_2, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.utils

import android.net.Uri
import androidx.camera.lifecycle.ImagePicker
import com.nornelix.daqiandy.ui.usermessage.UserMessageCallback
import java.io.File

class PickResultCallback(
    private val state: ImagePicker,
    private val kind: Int,
) : g.a_2<Any?> {
    override fun b(result: Any?) {
        when (kind) {
            // A null Uri is reported as a cancel rather than an empty result.
            0 -> { // single pick result
                val uri = result as Uri?
                if (uri == null) {
                    (state.b as kotlin.jvm.functions.Function1<Any, Unit>?)?.invoke(CancelResult)
                } else {
                    (state.b as kotlin.jvm.functions.Function1<Any, Unit>?)
                        ?.invoke(state.h(listOf(uri)))
                }
                // Nulled after delivery, so a repeated result for the same pick invokes nothing.
                state.b = null
            }
            1 -> { // multiple pick result
                val uris = result as List<*>
                // An empty list is treated as a cancel.
                if (uris.isEmpty()) {
                    (state.c as kotlin.jvm.functions.Function1<Any, Unit>?)?.invoke(CancelResult)
                } else {
                    (state.c as kotlin.jvm.functions.Function1<Any, Unit>?)
                        ?.invoke(state.h(uris))
                }
                state.c = null
            }
            else -> { // capture result
                val ok = result as Boolean
                val file = state.e as File?
                if (ok && file != null) {
                    (state.d as UserMessageCallback?)?.invoke(
                        try {
                            // Files over 2 MiB (2,097,152 bytes) are compressed to that target.
                            // Smaller files pass through unchanged.
                            val finalFile = if (file.length() > 2L * 1024 * 1024) {
                                CommonUtils.compressImage(state.a, Uri.fromFile(file), 2L * 1024 * 1024)
                            } else file
                            SuccessResult(listOf(finalFile))
                        } catch (ex: Exception) {
                            ErrorResult(ex)
                        }
                    )
                } else {
                    (state.d as UserMessageCallback?)?.invoke(CancelResult)
                }
                state.d = null
                state.e = null
            }
        }
    }
}
