/*
 * Builds a deferred action that asks the view model to unlock an episode of the current movie.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

fun unlockEpisodeAction(activity: VideoContentActivity, pageRef: Ref.LongRef, indexRef: () -> Int): () -> Unit {

    // pageRef.element is read only when the returned lambda runs, so later updates to the ref are
    // picked up; a null movie passes a null id.
    return {
        activity.viewModel.unlockFilmEpisode(
            activity.viewModel.movie?.id, pageRef.element,
            UnlockCallback(activity, indexRef,  1)
        )
    }
}
