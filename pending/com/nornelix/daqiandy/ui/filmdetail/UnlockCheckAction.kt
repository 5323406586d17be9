package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.x_2

class UnlockCheckAction(
    private val activity: VideoContentActivity,
    private val elementRef: a0_2,
    private val indexRef: x_2
) : Function0<Unit> {
    override fun invoke() {
        // elementRef.element is read when invoked, not when this action is built.
        activity.viewModel.unlockFilmEpisode(activity.viewModel.movie?.id, elementRef.element, UnlockCallback(activity,indexRef,4))
    }
}
