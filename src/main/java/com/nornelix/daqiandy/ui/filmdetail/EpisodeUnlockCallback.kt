package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import kotlin.jvm.internal.Ref

/**
 * The ad-unlock state of episode [episodeId] of the season [movieId], before the screen switches
 * to it: handed on to [AdUnlockStateHandler], which shows the unlock dialog or opens the season.
 */
class EpisodeUnlockCallback(
    private val activity: VideoContentActivity,
    private val movieId: Long,
    private val episodeId: Long,
    private val episodeRef: Ref.LongRef,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val unlockStateRef = Ref.ObjectRef<Any?>()
        unlockStateRef.element = episodeRef.element
        AdUnlockStateHandler(activity, movieId, episodeId, unlockStateRef)(state as FilmAdUnLockStateBean)
        return Unit
    }
}
