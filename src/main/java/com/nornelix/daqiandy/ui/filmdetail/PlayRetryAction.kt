/*
 * Each call reads episodeRef's current element and asks the view model to unlock the episode with
 * a new UnlockCallback.
 */
package com.nornelix.daqiandy.ui.filmdetail

class PlayRetryAction(
    val activity: VideoContentActivity,
    val episodeId: Long,
    val episodeRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val indexRef: kotlin.jvm.internal.Ref.BooleanRef
) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.unlockFilmEpisode(episodeId, episodeRef.element, UnlockCallback(activity, indexRef, 0))
    }
}
