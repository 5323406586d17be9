/*
 * Writes a Bitmap into the shared Pictures collection and reports through a callback whether it
 * worked, and also decodes base64 images and checks storage permissions. saveImage and save go
 * through the companion's saveBitmap. saveBitmap chooses a folder named after the app, always
 * picks JPEG, and hands off to saveToMediaStore on Android Q and later or to saveToFile below Q.
 * Each of those two returns a Uri on success and null on any handled failure. saveBitmap turns
 * that result into onSuccess or onError, and saveImage reduces it to a Boolean. The saving paths
 * and the permission check dereference context with !!, so they need a non-null context.
 */
package com.nornelix.daqiandy.utils

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.support2.AppUtils
import compat.ColorCompat
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片保存工具类。
 * <p>
 * 同时按 [mode] 提供设备标识（OAID）查询：mode 为 1 时通过 Coolpad 的设备标识服务获取，
 * 否则通过 vivo 的 ContentProvider 获取。
 */
class ImageSaver {

    val mode: Int
    /**
     * Nullable here, but the saving and permission methods use !! on it and throw when it is null.
     */
    val context: Context?

    constructor(context: Context?, mode: Int) {
        this.mode = mode
        this.context = context
    }

    constructor(context: Context) {
        mode = 1
        // Keeps the application context whichever Context is passed in.
        this.context = if (context is Application) context else context.applicationContext
    }

    /** Saves [bitmap] to the gallery under [fileName] (a new name when null); [onResult] hears whether it was saved. */
    fun saveImage(bitmap: Bitmap, fileName: String?, onResult: (Boolean) -> Unit) =
        saveBitmap(this, bitmap, fileName, object : TaskCallback {
            override fun onSuccess() = onResult(true)
            // The exception is dropped; callers only learn false.
            override fun onError(e: Exception) = onResult(false)
        })

    /** The web screen's name for [saveImage]. */
    fun save(bitmap: Bitmap, fileName: String?, onResult: (Boolean) -> Unit) = saveImage(bitmap, fileName, onResult)

    /**
     * Inserts a pending MediaStore row, streams the compressed bitmap into it, then clears the
     * pending flag. Any handled failure returns null. RELATIVE_PATH, IS_PENDING and
     * VOLUME_EXTERNAL_PRIMARY need Android Q or later, which saveBitmap checks before calling.
     */
    fun saveToMediaStore(bitmap: Bitmap, originalName: String?, mimeType: String,
                         folderName: String?): Uri? {
        val context = this.context!!
        val resolver = context.contentResolver

        val values = ContentValues()
        // A null name becomes IMG_<timestamp>.jpg, whatever mimeType is.
        val fileName = originalName ?: createFileName()

        // With folderName "MyApp" the row lands under "Pictures/MyApp".
        var relativePath = Environment.DIRECTORY_PICTURES
        if (folderName != null) {
            relativePath += "/" + folderName
        }

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are still being
        // written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        // MediaStore date columns are in seconds, hence the division by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)

        val uri = try {
            resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                values)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null

        try {
            resolver.openOutputStream(uri)?.use { os ->
                if (mimeType == "image/png") {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                } else {
                    // Any mimeType other than "image/png" is written as JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // Removes the half-written row so no empty pending entry is left behind; a failure
                // here is ignored.
                resolver.delete(uri, null, null)
            } catch (ignored: Exception) {
            }
            return null
        }

        try {
            // The values are cleared so the update changes only IS_PENDING and does not resend the
            // name or path.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)

            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            context.sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns null even though the bytes were already written and the row exists.
            return null
        }

        return uri
    }

    /**
     * Writes directly into the public Pictures directory, used below Android Q. On those versions
     * writing there needs the WRITE_EXTERNAL_STORAGE permission that hasStoragePermission checks.
     */
    fun saveToFile(bitmap: Bitmap, originalName: String?, mimeType: String,
                   folderName: String?): Uri? {
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES)

        val targetDir: File
        if (folderName != null) {
            targetDir = File(picturesDir, folderName)
        } else {
            targetDir = picturesDir
        }

        // 创建目录
        if (!targetDir.exists()) {
            // The mkdirs result is ignored; a missing directory surfaces as an exception from
            // FileOutputStream below.
            targetDir.mkdirs()
        }

        val fileName = originalName ?: createFileName()
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        val targetFile = File(targetDir, fileName)

        try {
            FileOutputStream(targetFile).use { fos ->
                if (mimeType == "image/png") {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                }
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        try {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(targetFile))
            context!!.sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return Uri.fromFile(targetFile)
    }

    /**
     * Decodes a base64 image, with or without its data-URL prefix ("data:image/png;base64,"), on
     * the IO dispatcher; null when the bytes hold no image.
     */
    suspend fun decodeBase64ToBitmap(base64: String): Bitmap? = withContext(Dispatchers.IO) {
        // substringAfter returns the whole string when "base64," is absent, so plain base64 passes
        // through unchanged; malformed base64 makes Base64.decode throw IllegalArgumentException
        // to the caller.
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * From API 33 on this returns true without checking. On APIs 29 to 32 only the read permission
     * is required. Below 29, both read and write must be granted.
     */
    fun hasStoragePermission(): Boolean {
        val context = this.context!!
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ColorCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ColorCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ColorCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {

        /**
         * 保存Bitmap到图库
         *
         * @param bitmap   要保存的Bitmap
         * @param fileName 文件名，为空时自动生成
         * @param callback 回调
         */
        @JvmStatic
        fun saveBitmap(saver: ImageSaver, bitmap: Bitmap, fileName: String?, callback: TaskCallback) {
            // This runs before the try, so a null context throws to the caller instead of reaching
            // onError.
            val folderName = AppUtils.getAppName(saver.context!!)
            val mimeType = "image/jpeg"
            try {
                // The API level picks the path: MediaStore from Q on, a direct file write before
                // that.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saver.saveToMediaStore(bitmap, fileName, mimeType, folderName)
                } else {
                    saver.saveToFile(bitmap, fileName, mimeType, folderName)
                }
                if (uri != null) {
                    callback.onSuccess()
                } else {
                    // A null Uri means a handled failure inside the save path, so a generic
                    // exception is reported.
                    callback.onError(Exception("Image was not saved"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onError(e)
            }
        }

        @JvmStatic
        fun createFileName(): String {
            // The name has one-second resolution, so two saves within the same second get the same
            // name.
            return "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"
        }
    }
}
