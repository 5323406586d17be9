/*
 * Acts for the face-swap web activity as both its crop engine and its permission-result callback.
 * Crops go through UCrop, started from the given fragment with the fixed request code 69. A
 * permission result decides whether the activity saves its image.
 */
package com.nornelix.daqiandy.ui.web

import android.net.Uri
import toast.ToastUtils
import com.hugewaves.vidiwave.R
import com.yalantis.ucrop.UCrop
import com.luck.picture.lib.engine.CropFileEngine
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultCallback

class WebPermissionHandler(val activity: AiSwapFaceWebViewActivity) : ActivityResultCallback<Any?>, CropFileEngine {
    override fun onStartCrop(fragment: Fragment, source: Uri, destination: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val uCrop = UCrop.of(source, destination, dataSource)
        uCrop.setImageEngine(GlideCropImageEngine())
        uCrop.start(activity, fragment, 69)
    }

    override fun onActivityResult(o: Any?) {
        val permissions: Map<String, Boolean> = o as Map<String, Boolean>
        // An empty result map counts as granted and falls through to saving. Any denied entry
        // shows a toast and returns without saving.
        if (permissions.isNotEmpty()) {
            val allGranted = permissions.all { it.value }
            if (!allGranted) {
                ToastUtils.showToast(activity, activity.getString(R.string.permission_tip8))
                return
            }
        }
        activity.saveImage()
    }
}
