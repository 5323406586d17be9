/*
 * Sums the sizes of the internal and external cache directories and posts the formatted total to
 * cacheSizeLiveData. Because it uses postValue, it can run off the main thread;
 * AccountFragment.onResume reaches it through the view model.
 */
package com.nornelix.daqiandy.ui.mine.account

import android.content.Context
import com.nornelix.daqiandy.utils.CommonUtils
import app.logging2.AppHelper

internal fun CacheSizeLoadTask(context: Context, viewModel: AccountViewModel) {
    try {
        val internalCacheDir = context.cacheDir
        val externalCacheDir = context.externalCacheDir
        val size = CommonUtils.getDirectorySize(internalCacheDir) + CommonUtils.getDirectorySize(
            externalCacheDir
        )
        val formatSize = CommonUtils.formatFileSize(size)
        AppHelper.logInfoTagged("formatSize===$formatSize")
        viewModel.cacheSizeLiveData.postValue(formatSize)

    } catch (e: Exception) {
        // A failure is logged, and no size is posted.
        AppHelper.logCrash(e)
    }
}
