/*
 * Deletes stored VIP film time records that have no episode ID and have already expired; a null
 * list or no matches means nothing is deleted.
 */
package com.nornelix.daqiandy.app

import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity

/**
 * 清除没有剧集ID且已过期的VIP影片时间记录.
 */
internal object VipFilmTimeCleaner {

    suspend fun run() {
        val tmpList = AppDatabase.getInstance(DqApplication.getApp()).vipFilmTimeEntityDao()
            .getVipFilmTimeEntityList() ?: return
        val toDeleteList = mutableListOf<VipFilmTimeEntity>()
        tmpList.forEach { item ->
            if (item.episodeId == null) {
                // The clock is read again for each item. For example, with the time now at 2000, a
                // record expiring at 1000 is deleted and one expiring at 3000 is kept.
                if (item.standardExpireTime < System.currentTimeMillis()) {
                    toDeleteList.add(item)
                }
            }
        }
        if (toDeleteList.size == 0) {
            return
        }
        toDeleteList.forEach { item ->
            AppDatabase.getInstance(DqApplication.getApp()).vipFilmTimeEntityDao().deleteItem(item)
        }
    }
}
