package com.nornelix.daqiandy.ui.web

import android.net.Uri
import com.nornelix.daqiandy.utils.ToastHelper
import com.hugewaves.vidiwave.R
import com.yalantis.ucrop.UCrop
import cropping.CropStarter
import picker.PickerFragment
import result.ResultCallback

class WebPermissionHandler(val activity: AiSwapFaceWebViewActivity) : ResultCallback<Any?>, CropStarter {
    override fun onStartCrop(fragment: PickerFragment, source: Uri, destination: Uri, dataSource: ArrayList<String>) {
        val cropFlag = CropState.flag
        val uCrop = UCrop.of(source, destination, dataSource)
        uCrop.setImageEngine(WebCropImageLoader())
        // The crop result comes back to the activity and fragment with request code 69.
        uCrop.start(activity, fragment, 69)
    }

    override fun onResult(o: Any?) {
        val permissions: Map<String, Boolean> = o as Map<String, Boolean>
        val activityFlag = AiSwapFaceWebViewActivity.stateFlag
        // An empty result map counts as granted. Any denied permission shows a toast and stops.
        if (permissions.isNotEmpty()) {
            val allGranted = permissions.all { it.value }
            if (!allGranted) {
                ToastHelper.show(R.string.permission_tip8)
                return
            }
        }
        activity.onPermissionsGranted()
    }
}
