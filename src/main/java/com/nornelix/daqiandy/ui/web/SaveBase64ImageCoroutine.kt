package com.nornelix.daqiandy.ui.web

import android.os.Build
import com.nornelix.daqiandy.utils.decodeBase64Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBase64ImageCoroutine(activity: AiSwapFaceWebViewActivity, base64: String) {
    // Decoding runs on the IO dispatcher; the bitmap waits on the activity for saveImage.
    activity.pendingBitmap = withContext(Dispatchers.IO) { decodeBase64Bitmap(base64) }
    if (activity.imageSaver.hasStoragePermission()) {
        activity.saveImage()
    } else {
        val launcher = activity.activityResultLauncher
        val sdk = Build.VERSION.SDK_INT
        // From Android 13 nothing is requested here and nothing is saved; from Android 10 only
        // read access is requested.
        if (sdk < Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(if (sdk>=Build.VERSION_CODES.Q)  arrayOf("android.permission.READ_EXTERNAL_STORAGE") else arrayOf("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"), null)
        }
    }
}

/** Saves the page's picture as [saveBase64ImageCoroutine] does; true when it was saved now, false when it could not be decoded or permission is asked first. */
suspend fun saveBase64Image(base64: String, activity: AiSwapFaceWebViewActivity): Boolean {
    val canSave = activity.imageSaver.hasStoragePermission()
    saveBase64ImageCoroutine(activity, base64)
    return canSave && activity.pendingBitmap != null
}
