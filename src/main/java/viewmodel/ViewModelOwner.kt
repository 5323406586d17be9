package viewmodel

/**
 * Receives the outcome of a media pick that a screen's view model asked for: the chosen media,
 * or a cancel, after which the view model answers whoever waits for the files.
 */
interface ViewModelOwner {
    fun onMediaSelected(list: ArrayList<*>?)

    fun onCancel()
}
