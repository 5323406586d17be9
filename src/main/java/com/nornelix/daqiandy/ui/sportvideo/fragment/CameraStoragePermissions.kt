package com.nornelix.daqiandy.ui.sportvideo.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The camera and storage permissions that picking a comment picture needs. */
object CameraStoragePermissions {

    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Picks a picture when every permission is granted, else asks for them (answer code 18). */
    @JvmStatic
    fun checkPermissions(dialog: CommentSendDialog) {
        val context = dialog.context ?: return
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            dialog.imagePicker.pickImage(ClickActionHandler(dialog, 4))
        } else {
            dialog.requestPermissions(PERMISSIONS, 18)
        }
    }
}
