/*
 * Empties the app's internal and external cache directories, then measures them again and posts
 * the formatted size to cacheSizeLiveData so that the trash row updates.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.fragment.app.FragmentActivity
import com.nornelix.daqiandy.utils.CommonUtils
import app.logging2.AppHelper

internal fun CacheClearTask(
    settingActivity: FragmentActivity,
    viewModel: AccountViewModel
) {
    try {
        //清除缓存内容
        val internalCacheDir = settingActivity.cacheDir
        val externalCacheDir = settingActivity.externalCacheDir
        CommonUtils.deleteDirectory(internalCacheDir.absolutePath)
        // externalCacheDir is null when shared storage is unavailable; in that case only the
        // internal directory is deleted.
        externalCacheDir?.absolutePath?.let { CommonUtils.deleteDirectory(it) }
        // The size is measured after deletion rather than set to zero, so anything left behind
        // still shows.
        val size = CommonUtils.getDirectorySize(internalCacheDir) + CommonUtils.getDirectorySize(
            externalCacheDir
        )
        val formatSize = CommonUtils.formatFileSize(size)
        viewModel.cacheSizeLiveData.postValue(formatSize)

    } catch (e: Exception) {
        // A failure is only logged, and the label keeps its previous value.
        AppHelper.logCrash(e)
    }
}
