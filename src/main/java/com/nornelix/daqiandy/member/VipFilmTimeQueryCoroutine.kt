/*
 * Looks up the stored VIP film time row for a film or an episode and copies its userId onto the
 * timer entry. VipFilmCountdownTimer then compares that userId with the current user.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import kotlin.jvm.internal.Ref

class VipFilmTimeQueryCoroutine(
    val vipFilmTimerBean: VipFilmTimerBean?,
    val eid: Long?,
    val time: Ref.LongRef,
    val helper: VipFilmHelper,
    val standardExpireTime: Long,
    val serverTime: Long,
    val countdownHour: Int,
    val mid: Long,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The lookup is skipped once userId is set, but a null bean does not skip it.
        if (vipFilmTimerBean?.userId != null) return
        val entity: VipFilmTimeEntity?
        if (eid == null) {
            // Only the film-level case recomputes the shared time.
            time.element = VipFilmHelper.getRealityTime(
                countdownHour,
                standardExpireTime,
                serverTime
            )
            entity = AppDatabase.getInstance(AppContextHelper.getApp())
                .vipFilmTimeEntityDao().getVipFilmTimeEntity(
                    mid
                )
        } else {
            entity = AppDatabase.getInstance(AppContextHelper.getApp())
                .vipFilmTimeEntityDao()
                .getVipFilmEpisodeTimeEntity(mid, eid)
        }
        // A missing row leaves userId null, so the next call queries again.
        vipFilmTimerBean?.userId = entity?.userId
    }
}
