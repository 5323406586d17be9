/*
 * Shows UnableDownloadDialogFragment on the view model's activity, passing currentDownloadListSize
 * as "param1" under the tag "InsufficientStorageDial"; with no activity nothing is shown.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import com.nornelix.daqiandy.ui.downloadcache.UnableDownloadDialogFragment


internal suspend fun showInsufficientStorageDialogTask(
    viewModel: VideoContentViewModel,
    currentDownloadListSize: Long,
) {
    viewModel.activity?.run {
        val size = currentDownloadListSize
        val args = Bundle()
        val fragment = UnableDownloadDialogFragment()
        args.putLong("param1", size)
        fragment.arguments = args
        val tag = "InsufficientStorageDial"
        fragment.show(this.supportFragmentManager, tag)
    }
}
