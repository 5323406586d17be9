/*
 * Sums the internal cache directory size with the external one, formats the total and posts the
 * text to the view model's ratingStatus LiveData. Any exception is only logged, so on failure
 * nothing is posted.
 */
package com.nornelix.daqiandy.ui.setting

import android.content.Context
import com.nornelix.daqiandy.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import app.logging2.AppHelper
import java.io.File

class CacheSizeCalculator(
    private val context: Context,
    private val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // 获取内部缓存目录
            val cacheDir: File = context.cacheDir
            // 获取外部缓存目录
            val externalCacheDir: File? = context.externalCacheDir
            // 计算缓存大小
            val cacheSize = CommonUtils.getDirectorySize(cacheDir) +
                    (externalCacheDir?.let { CommonUtils.getDirectorySize(it) } ?: 0L)
            val formatSize = CommonUtils.formatFileSize(cacheSize)
            AppHelper.logInfoTagged("formatSize===$formatSize")
            viewModel.ratingStatus.postValue(formatSize)
        } catch (e: Exception) {
            AppHelper.logCrash(e)
        }
    }

}
