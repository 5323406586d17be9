/*
 * Restarts the countdown for a film. It cancels the bean's current timer, then builds a new
 * countdown timer from the shared key and time references and the film details. It starts that
 * timer and then stores it on the bean.
 */
package com.nornelix.daqiandy.member

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class VipFilmTimerStartLambda(
    private val vipFilmTimerBean: VipFilmTimerBean,
    private val time: Ref.LongRef,
    private val manager: VipFilmHelper,
    private val key: Ref.ObjectRef<String>,
    private val eid: Long?,
    private val standardExpireTime: Long,
    private val serverTime: Long,
    private val countdownHour: Int,
    private val mid: Long,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * 恢复倒计时：取消旧计时器，创建并启动新计时器
     * vipFilmTimerBean 电影计时器数据聚合对象
     * time 倒计时时间
     * eid 子剧集id
     * name 影片名称
     * mid 影片id
     * serverTime 服务器时间
     * standardExpireTime 标准过期时间
     * countdownHour 倒计时时间
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The new timer's end is the time reference plus 900 (60 × 15), so a time of 1000 gives
        // 1900.
        vipFilmTimerBean.timer?.cancel()
        //在当前时间上加 60 * 15
        val timerFuture = VipFilmCountdownTimer(
            manager,
            key,
            time,
            eid,
            standardExpireTime,
            serverTime,
            countdownHour,
            mid,
            name,
            time.element + 60 * 15
        )
        timerFuture.start()
        vipFilmTimerBean.timer = timerFuture
    }
}
