/*
 * Deletes the internal cache directory and, when present, the external one. It then measures what
 * is left in both and posts the formatted total to the owner's ratingStatus. If any step throws,
 * the exception goes to logCrash and nothing is posted.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.daqiandy.utils.CommonUtils
import app.logging2.AppHelper

/**
 * 删除应用缓存后通知 [SettingViewModel.ratingStatus] 刷新「清除缓存」显示的文件大小。
 */
class CacheSizeLoader(
    private val context: SettingActivity,
    private val owner: SettingViewModel,
) {

    fun invokeSuspend(result: Any?) {
        try {
            val cacheDir = context.getCacheDir()
            // May be null when external storage is unavailable; then only the internal cache counts.
            val externalCacheDir = context.getExternalCacheDir()
            CommonUtils.deleteDirectory(cacheDir.absolutePath)
            externalCacheDir?.absolutePath?.let { CommonUtils.deleteDirectory(it) }

            // Sizes are taken after deletion, so they count only files that could not be removed;
            // a missing external directory counts as 0 bytes.
            val sizeFile:Long = CommonUtils.getDirectorySize(cacheDir)
            val externalSize = externalCacheDir?.let { CommonUtils.getDirectorySize(it) } ?: 0L
            val totalSizeBytes = sizeFile + externalSize
            val formatFileSize = CommonUtils.formatFileSize(totalSizeBytes)
            owner.ratingStatus.postValue(formatFileSize)
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
    }
}
