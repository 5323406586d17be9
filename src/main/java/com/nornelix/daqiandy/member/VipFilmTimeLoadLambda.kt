/*
 * Looks up the stored timer record for a film, or for one of its episodes, and copies that
 * record's user id onto the shared timer bean. If the bean has no episode id, the film has a
 * single episode, and the computed countdown moment is written into the shared time reference
 * before the lookup. Callers can read that reference once invoke returns.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import kotlin.jvm.internal.Ref

class VipFilmTimeLoadLambda(
    private val vipFilmTimerBean: VipFilmTimerBean?,
    private val eid: Long?,
    private val time: Ref.LongRef,
    private val manager: VipFilmHelper,
    private val standardExpireTime: Long,
    private val serverTime: Long,
    private val countdownHour: Int,
    private val mid: Long
) : suspend () -> Unit {
    /**
     * 加载数据库数据
     * eid 剧集id
     * mid 影片id
     * standardExpireTime 标准过期时间
     * serverTime 服务器时间戳
     * countdownHour 倒计时时间
     */
    override suspend fun invoke() {
        // A bean that already has a user id skips both the time computation and the database read.
        if (vipFilmTimerBean?.userId != null) {
            return
        }
        var dbData: VipFilmTimeEntity? = null

        //如果eid为空--那么说明这个影片是单剧集影片
        if (eid == null) {
            //计算倒计时时间点
            time.element = VipFilmHelper.getRealityTime(countdownHour, standardExpireTime, serverTime)
            //查询数据库
            val instance =
                AppDatabase.getInstance(AppContextHelper.getApp())

            val dao = instance.vipFilmTimeEntityDao()

            dbData = dao.getVipFilmTimeEntity(mid)

        } else {//多集影片
            //查询数据库
            val instance =
                AppDatabase.getInstance(AppContextHelper.getApp())
            val dao = instance.vipFilmTimeEntityDao()

            dbData = dao.getVipFilmEpisodeTimeEntity(
                mid, eid
            )

        }
        vipFilmTimerBean?.userId = dbData?.userId
    }
}
