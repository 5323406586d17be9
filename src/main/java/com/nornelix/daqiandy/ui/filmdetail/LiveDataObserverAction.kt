package com.nornelix.daqiandy.ui.filmdetail

/**
 * What the fullscreen start waits for: once episodeLiveData tells that the watch history lookup
 * finished, playback starts on the episode it chose, as the start without the wait does. kind is
 * the path that waits (1 the film to buy, 3 the free one).
 */
class LiveDataObserverAction(
    private val activity: VideoContentActivity,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        activity.viewModel.restartPlayback(null, 0L, false, true)
        return Unit
    }
}
