/*
 * A callable that asks viewModel.unlockFilmEpisode to unlock the episode id held in positionRef
 * for the current movie, passing an UnlockCallback in mode 3 that shares flagRef.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

internal class VideoContentLoadAction(
    private val activity: VideoContentActivity,
    private val positionRef: Ref.LongRef,
    private val flagRef: Ref.BooleanRef
) : () -> Unit {
    /** The detail page's ad button: the episode playing now is the one unlocked. */
    constructor(activity: VideoContentActivity) : this(
        activity, Ref.LongRef().apply { element = activity.viewModel.getCurrentEpisode()?.id ?: 0L }, Ref.BooleanRef()
    )

    /**
     * positionRef is read at invoke time, so changes made to the ref after construction are used.
     */
    override fun invoke() {
        activity.run {
            viewModel.unlockFilmEpisode(
                viewModel.movie?.id,
                positionRef.element,
                UnlockCallback(activity, flagRef, 3)
            )
        }
    }
}
