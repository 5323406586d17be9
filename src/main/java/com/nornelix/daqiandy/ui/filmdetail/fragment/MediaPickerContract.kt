/*
 * Several activity-result contracts are merged into one, selected by variant. Variants 0 and 1
 * pass a caller-built Intent through and read back a boolean or a serializable extra. Variant 2
 * picks one image or video through a chain of pickers. Variant 3 requests one permission, and
 * variant 4 captures an image into a given Uri. Variants 5 and 7 return a list of picked Uris, and
 * 6 and the rest return one Uri. Input and output are Any?, so the caller must pass the type each
 * branch casts to and cast the result back itself.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

// 多种 ActivityResultContract 合并为一个类，按 variant 区分行为
class MediaPickerContract(private val variant: Int) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        return when (variant) {
            0 -> input as Intent
            1 -> input as Intent
            2 -> {
                val request = input as PickVisualMediaRequest
                val sdkInt = Build.VERSION.SDK_INT
                val intent: Intent
                // Picker choice in order: the system photo picker on API 33, or on API 30 when
                // c9.SdkExtensionLevel.forR() returns at least 2; then the activity from g_2.x, then from g_2.r;
                // else OPEN_DOCUMENT.
                if (sdkInt >= 33 || sdkInt >= 30 && c9.SdkExtensionLevel.forR() >= 2) {
                    // The platform action carries no class name, so the system resolves the
                    // picker.
                    intent = Intent("android.provider.action.PICK_IMAGES")
                    intent.type = org.slf4j.helpers.IntentHelpers.pickMimeType(request.mediaType)
                } else if (org.slf4j.helpers.IntentHelpers.systemPhotoPicker(context) != null) {
                    // The lookup runs twice, once to test and once to read. checkNotNull throws
                    // IllegalStateException if the second call returns null.
                    val info = checkNotNull(org.slf4j.helpers.IntentHelpers.systemPhotoPicker(context))
                    val activityInfo = info.activityInfo
                    intent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
                    // setClassName pins the intent to the resolved activity's package and class.
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    intent.type = org.slf4j.helpers.IntentHelpers.pickMimeType(request.mediaType)
                } else if (org.slf4j.helpers.IntentHelpers.playServicesPhotoPicker(context) != null) {
                    val info = checkNotNull(org.slf4j.helpers.IntentHelpers.playServicesPhotoPicker(context))
                    val activityInfo = info.activityInfo
                    intent = Intent("com.google.android.gms.provider.action.PICK_IMAGES")
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    intent.type = org.slf4j.helpers.IntentHelpers.pickMimeType(request.mediaType)
                } else {
                    intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.type = org.slf4j.helpers.IntentHelpers.pickMimeType(request.mediaType)
                    // When no MIME type is derived from the request, any type is allowed but
                    // limited to images and videos through the MIME-types extra.
                    if (intent.type == null) {
                        intent.type = "*/*"
                        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "video/*"))
                    }
                }
                intent
            }
            3 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input as String))
            // "output" is the key under which the camera app receives the target Uri; the result
            // only reports success, see variant 4 in parseResult.
            4 -> Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", input as Uri)
            5 -> {
                val intent = Intent("android.intent.action.PICK")
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                // A null input leaves the type unset.
                intent.type = input as String?
                intent
            }
            6 -> {
                val intent = Intent("android.intent.action.PICK")
                intent.type = input as String?
                intent
            }
            7 -> {
                val type = input as String?
                val intent = if (TextUtils.equals("video/*", type)) {
                    Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                } else if (TextUtils.equals("audio/*", type)) {
                    Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                } else {
                    Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                intent
            }
            else -> {
                // Uses the same type-to-collection mapping as variant 7, but without
                // ALLOW_MULTIPLE.
                val type = input as String?
                if (TextUtils.equals("video/*", type)) {
                    Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                } else if (TextUtils.equals("audio/*", type)) {
                    Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                } else {
                    Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }
            }
        }
    }

    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return when (variant) {
            // These variants always launch an activity.
            2, 4 -> null
            // An already granted permission yields true at once, so no activity starts and
            // parseResult is not called.
            3 -> if (ContextCompat.checkSelfPermission(context, input as String) == PackageManager.PERMISSION_GRANTED) {
                ActivityResultContract.SynchronousResult<Any?>(true)
            } else {
                null
            }
            else -> super.getSynchronousResult(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (variant) {
            // -1 is Activity.RESULT_OK. Cancellation, a null intent or a missing extra all give
            // false.
            0 -> if (resultCode == -1) intent?.getBooleanExtra("public_result", false) ?: false else false
            // Gives null on cancellation or when no intent came back.
            1 -> if (resultCode == -1 && intent != null) intent.getSerializableExtra("praise_result") else null
            2 -> {
                val resultIntent = if (resultCode == -1) intent else null
                var uri: Uri? = null
                if (resultIntent != null) {
                    uri = resultIntent.data
                    // With no single data Uri, the result is the first non-null clip Uri in clip
                    // order, or null when there is none. The LinkedHashSet drops duplicates while
                    // keeping that order.
                    if (uri == null) {
                        // 从 data 和 clipData 中收集所有选中的 Uri
                        val uris = LinkedHashSet<Uri>()
                        val data = resultIntent.data
                        if (data != null) {
                            uris.add(data)
                        }
                        val clipData = resultIntent.clipData
                        val list: List<Uri>
                        if (clipData == null && uris.isEmpty()) {
                            list = emptyList()
                        } else {
                            if (clipData != null) {
                                for (index in 0 until clipData.itemCount) {
                                    val itemUri = clipData.getItemAt(index).uri
                                    if (itemUri != null) {
                                        uris.add(itemUri)
                                    }
                                }
                            }
                            list = ArrayList(uris)
                        }
                        uri = list.firstOrNull()
                    }
                }
                uri
            }
            3 -> {
                if (intent != null && resultCode == -1) {
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    var granted = false
                    if (grantResults != null) {
                        for (grantResult in grantResults) {
                            // 0 is PERMISSION_GRANTED. Since only one permission was requested,
                            // any granted entry makes the result true.
                            if (grantResult == 0) {
                                granted = true
                                break
                            }
                        }
                    }
                    granted
                } else {
                    false
                }
            }
            // True only on RESULT_OK; the image itself is at the Uri passed to createIntent.
            4 -> resultCode == -1
            5 -> {
                val list = ArrayList<Uri?>()
                if (intent != null) {
                    val clipData = intent.clipData
                    // Clip data takes precedence over the single data Uri, and null item Uris are
                    // kept in the list. The result code is not checked.
                    if (clipData != null) {
                        for (index in 0 until clipData.itemCount) {
                            list.add(clipData.getItemAt(index).uri)
                        }
                    } else if (intent.data != null) {
                        list.add(intent.data)
                    }
                }
                list
            }
            // The data Uri is returned whenever an intent comes back, whatever the result code.
            6 -> intent?.data
            // Same collection rule as variant 5.
            7 -> {
                val list = ArrayList<Uri?>()
                if (intent != null) {
                    val clipData = intent.clipData
                    if (clipData != null) {
                        for (index in 0 until clipData.itemCount) {
                            list.add(clipData.getItemAt(index).uri)
                        }
                    } else if (intent.data != null) {
                        list.add(intent.data)
                    }
                }
                list
            }
            else -> intent?.data
        }
    }
}
