package com.nornelix.daqiandy.ui.episode

/**
 * Supplies the default ViewModelProvider.Factory of EpisodeDownloadActivity.
 *
 * @param activity The EpisodeDownloadActivity instance
 */
class EpisodeActivityViewModelFactory(
    private val activity: EpisodeDownloadActivity
) : Function0<Any?> {

    /**
     * Returns the activity's default factory; no custom arguments are supplied.
     */
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
