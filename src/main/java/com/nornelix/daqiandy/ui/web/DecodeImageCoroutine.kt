/*
 * Decodes a base64 image into the fragment's bitmap field, then saves it right away if storage
 * permission is held, or otherwise asks for permission through permissionLauncher instead of
 * saving.
 */
package com.nornelix.daqiandy.ui.web

import android.Manifest
import android.os.Build

suspend fun WebViewFragment.decodeImageCoroutine(base64: String) {
    // Decoding runs on Dispatchers.IO inside the image saver
    bitmap = imageSaver.decodeBase64ToBitmap(base64)
    if (imageSaver.hasStoragePermission()) {
        saveBitmap()
    } else {
        // From Android 13 on no storage permission is requested
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10 on only read access is requested; older versions also ask
                    // for write access.
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            )
        }
    }
}
