/*
 * When invoked, asks the view model to unlock elementRef's episode of the current movie, reporting
 * through an UnlockCallback built with indexRef and 4.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlin.jvm.internal.Ref

class UnlockCheckAction(
    private val activity: VideoContentActivity,
    private val elementRef: Ref.ObjectRef<*>,
    private val indexRef: Ref.BooleanRef
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.unlockFilmEpisode(activity.viewModel.movie?.id, elementRef.element, UnlockCallback(activity,indexRef,4))
    }
}
