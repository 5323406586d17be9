/*
 * Handles a fetched ad-unlock state for one episode. When ads are enabled, it builds an
 * AdUnlockDialogFragment with the remaining count and unlock time as arguments, stores it as the
 * activity's castDialog and shows it, with an EpisodeSwitchListener as the unlock callback.
 * Otherwise it restarts the episode directly.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import dialog.showDialog
import kotlin.jvm.internal.Ref

class AdUnlockStateHandler(
    private val activity: VideoContentActivity,
    private val videoId: Long,
    private val episodeId: Long,
    private val unlockStateRef: Ref.ObjectRef<Any?>,
) : Function1<FilmAdUnLockStateBean, Unit> {

    override fun invoke(item: FilmAdUnLockStateBean) {
        if (item.adEnable) {
            // Becomes true only when unlockTime is present and above zero. A null or zero time
            // leaves it false, and the listener receives that value.
            val hasUnlockTime = Ref.BooleanRef()
            item.unlockTime?.let {
                if (it > 0) {
                    hasUnlockTime.element = true
                }
            }
            // Missing values fall back to 0, so the dialog always gets both int arguments.
            val vipNum = item.leftCount ?: 0
            val unlockHour = item.unlockTime ?: 0
            val fragment = AdUnlockDialogFragment()
            val bundle = Bundle()
            bundle.putInt("param1", vipNum)
            bundle.putInt("param2", unlockHour)
            fragment.arguments = bundle
            activity.castDialog = fragment
            fragment.unlockCallback =
                EpisodeSwitchListener(
                    activity,
                    videoId,
                    episodeId,
                    hasUnlockTime,
                    unlockStateRef
                )
            fragment.showDialog(activity.supportFragmentManager, "FilmAdUnlockFragment")
        } else {
            activity.restartWithSeason(videoId, episodeId, true)
        }
    }
}
