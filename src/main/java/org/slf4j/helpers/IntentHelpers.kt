package org.slf4j.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceActivity

object IntentHelpers {

    /** Opens the screen that asks the account's first device to allow this one. */
    @JvmStatic
    fun startAuthorizeOtherDevice(activity: Activity, email: String?, mobile: String?, mobileArea: String?, trustDevice: Boolean) {
        val intent = Intent(activity, AuthorizeOtherDeviceActivity::class.java)
        intent.putExtra("email", email)
        intent.putExtra("mobile", mobile)
        intent.putExtra("mobileArea", mobileArea)
        intent.putExtra("trustDevice", trustDevice)
        activity.startActivity(intent)
    }

    /** The MIME type a visual media pick asks for: images, videos, one given type, or any (null). */
    @JvmStatic
    fun pickMimeType(mediaType: PickVisualMedia.VisualMediaType): String? = when (mediaType) {
        is PickVisualMedia.ImageOnly -> "image/*"
        is PickVisualMedia.VideoOnly -> "video/*"
        is PickVisualMedia.SingleMimeType -> mediaType.mimeType
        else -> null
    }

    /** The system's own fallback photo picker, when one is installed. */
    @JvmStatic
    fun systemPhotoPicker(context: Context): ResolveInfo? = context.packageManager.resolveActivity(
        Intent("androidx.activity.result.contract.action.PICK_IMAGES"), PackageManager.MATCH_SYSTEM_ONLY
    )

    /** Play services' photo picker, when one is installed on the system. */
    @JvmStatic
    fun playServicesPhotoPicker(context: Context): ResolveInfo? = context.packageManager.resolveActivity(
        Intent("com.google.android.gms.provider.action.PICK_IMAGES"), PackageManager.MATCH_SYSTEM_ONLY
    )
}
