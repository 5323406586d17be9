package com.nornelix.daqiandy.ui.usermessage

import android.Manifest

/** What the profile screen asks for before it takes an avatar photo or opens the gallery. */
object UserMessagePermissions {
    /** Taking a photo (request code 20). */
    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /** Reading images for the gallery (request code 19); only checked up to API 32. */
    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The camera request's permissions, as the camera rationale's confirm asks for them. */
    @JvmField
    val permissions = cameraPermissions
}
