/*
 * Runs the delayed part of a VIP time reduction for one film. The finally block removes film_id
 * from owner.cache whether the work completes, is cancelled, or throws.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper

import com.nornelix.daqiandy.member.VipFilmHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.TimeReduceEvent
import kotlinx.coroutines.delay
import app.logging2.AppHelper
import java.util.concurrent.CancellationException

// After 8 seconds, stores the reduced VIP time for the film and notifies listeners
suspend fun reduceTimeCoroutine(owner: FilmDetailCache, film_id: Long, actualTime: Int) {
    try {
        delay(8000)
        val dao = owner.database.vipFilmTimeEntityDao()
        val entity = dao.getVipFilmTimeEntity(film_id)
        // When no entity exists for film_id, nothing is stored or posted.
        entity?.run {
            reduceTimeState = true
            reduceTime = actualTime
            dao.update(entity)
            VipFilmHelper.instance.reduceTime(actualTime, film_id)
            LiveEventBus.get<TimeReduceEvent>("film_detail_reduce_time")
                .post(TimeReduceEvent(film_id, actualTime))
        }
    } catch (e: CancellationException) {
        AppHelper.logCrash(e)
    } finally {
        owner.cache.remove(film_id)
    }
}
