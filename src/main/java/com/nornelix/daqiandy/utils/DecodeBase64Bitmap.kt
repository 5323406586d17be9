/*
 * Decodes a base64 image on the IO dispatcher into a Bitmap, accepting a data-URI prefix and
 * returning null for malformed input.
 */
package com.nornelix.daqiandy.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decodeBase64Bitmap(base64String: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        // Strip a data-URI prefix such as "data:image/png;base64,"
        val pureBase64 = if (base64String.contains(",")) {
            // Keeps everything after the first comma.
            base64String.substring(base64String.indexOf(",") + 1)
        } else {
            base64String
        }

        val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

    } catch (e: Exception) {
        // A malformed base64 string throws IllegalArgumentException and ends here as null.
        null
    }
}
