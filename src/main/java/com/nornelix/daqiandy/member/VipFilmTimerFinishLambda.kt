/*
 * Marks the stored timer record of the bean's film as finished and writes it back through the same
 * DAO. It uses the episode record when the bean has an episode id, else the film-level record.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity

class VipFilmTimerFinishLambda(
    private val timerBean: VipFilmTimerBean
) : suspend () -> Unit {
    /**
     * 将数据库中对应影片的计时标记为已结束
     */
    override suspend fun invoke() {
        val instance =
            AppDatabase.getInstance(AppContextHelper.getApp())

        val dao = instance.vipFilmTimeEntityDao()

        val dbData: VipFilmTimeEntity? = if (timerBean.eid != null) {
            dao.getVipFilmEpisodeTimeEntity(
                timerBean.mid, timerBean.eid!!
            )
        } else {
            dao.getVipFilmTimeEntity(timerBean.mid)
        }

        // When no record matches, nothing is written.
        dbData?.let {
            it.isTimerFinish = true
            //更新数据库
            dao.update(it)
        }
    }
}
