package com.nornelix.daqiandy.ui.episode

/**
 * Supplies the ViewModelStore of EpisodeDownloadActivity.
 *
 * @param activity The EpisodeDownloadActivity instance
 */
class EpisodeActivityViewModelStore(
    private val activity: EpisodeDownloadActivity
) : Function0<Any?> {

    /**
     * ViewModels obtained through this store live as long as this activity's store.
     */
    override fun invoke(): Any? {
        return activity.viewModelStore
    }
}
