/*
 * Decodes a base64 image on the IO dispatcher into the activity's pendingBitmap. It then saves the
 * image at once if storage permission is held, and otherwise asks for storage permission through
 * the activity's launcher.
 */
package com.nornelix.daqiandy.ui.web

import android.Manifest
import android.os.Build
import com.nornelix.daqiandy.utils.decodeBase64Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBitmapToGalleryCoroutine(
    private val activity: WebViewActivity,
    private val base64: String
) {
    suspend fun run() {
        val imageSaver = activity.imageSaver
        activity.pendingBitmap = withContext(Dispatchers.IO) {
            decodeBase64Bitmap(base64)
        }
        if (imageSaver.hasStoragePermission()) {
            activity.saveImage()
        } else {
            val launcher = activity.activityResultLauncher
            // From API 33 on nothing is requested here, so without permission the bitmap is only
            // left in pendingBitmap.
            if (Build.VERSION.SDK_INT < 33) {
                // API 29 and up ask only for read access, while older versions also ask for write
                // access.
                val permissions = if (Build.VERSION.SDK_INT >= 29) {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                launcher.launch(permissions)
            }
        }
    }
}
