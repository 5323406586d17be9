package com.nornelix.daqiandy.ui.episode

import com.nornelix.daqiandy.ui.download.DownloadDialogFragment

/**
 * What [EpisodeDownloadActivity]'s title edit button (with episodes selected) and its detail-info
 * row open: an edit-type download dialog (DownloadDialogFragment.getInstance(typeEdit); the
 * download dialog of the tree is only the premium offer, with no types) and a cache detail dialog
 * (CacheDetailDialogFragment). Neither screen stands anywhere in the tree, and nothing says what
 * they show, so these lines wait here, unchanged and out of the build; the buttons do nothing
 * until those screens come.
 */
internal class EpisodeDownloadActivityUnstarted(val activity: EpisodeDownloadActivity) {
    fun onEditClick() = with(activity) {
        downloadDialog = DownloadDialogFragment.getInstance(DownloadDialogFragment.typeEdit)
        downloadDialog?.show(supportFragmentManager, "")
    }

    fun onDetailInfoClick() = with(activity) {
            CacheDetailDialogFragment.getInstance().let {
                // The dialog is shown only if that instance is not already added.
                if (!it.isAdded) it.show(this.supportFragmentManager, "CacheDetailFragment")
            }
    }
}
