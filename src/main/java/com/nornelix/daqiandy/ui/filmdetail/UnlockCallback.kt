package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import kotlin.jvm.internal.Ref

/**
 * The server's answer to an ad unlock of an episode ([VideoContentViewModel.unlockFilmEpisode]).
 * Unlocked: the flag notes that the ad was watched and playback starts again, at the episode that
 * [index] gives when there is one. Refused (no unlocks left today...): the server's message shows
 * and the episode stays locked. [kind] names who asked: 0 a play retry, 1 the episode list, 3 the
 * detail page's ad button, 4 the unlock dialog.
 */
class UnlockCallback private constructor(
    private val activity: VideoContentActivity,
    private val watchedRef: Ref.BooleanRef?,
    private val index: (() -> Int)?,
    val kind: Int
) : (Any?) -> Unit {

    constructor(activity: VideoContentActivity, watchedRef: Ref.BooleanRef, kind: Int) : this(activity, watchedRef, null, kind)

    constructor(activity: VideoContentActivity, index: () -> Int, kind: Int) : this(activity, null, index, kind)

    override fun invoke(result: Any?) {
        if (result is ErrorResult) {
            activity.viewModel.toastStr.postValue(result.exception.msg)
            return
        }
        watchedRef?.element = true
        activity.viewModel.restartPlayback(index?.invoke())
    }
}

/** The unlock dialog's ad unlock of the selected episode, under the name its first kind uses. */
typealias NavUnlockAction = UnlockCheckAction
