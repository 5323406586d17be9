/*
 * Runs on the Main dispatcher to start a VipFilmCountdownTimer for the remaining time. It
 * registers that timer, with a single page listener, as a VipFilmTimerBean in helper.timerMap
 * under the shared key.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.LogUtil

internal class CreateTimerRecordBlock(
    private val time: Ref.LongRef,
    private val listener: MemberCallback,
    private val name: String,
    private val mid: Long,
    private val eid: Long?,
    private val standardExpireTime: Long,
    private val bean: Ref.ObjectRef<VipFilmTimeEntity?>,
    private val helper: VipFilmHelper,
    private val key: Ref.ObjectRef<String>,
    private val serverTime: Long,
    private val countdownHour: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //计时器时长在剩余时间上多加900毫秒
        val countdownTime = time.element + 900
        //开启定时记录
        val timer = VipFilmCountdownTimer(helper, key, eid, time, standardExpireTime, serverTime, countdownHour, mid, name, countdownTime)
        timer.start()

        val listeners: MutableList<MemberCallback> = ArrayList()
        listeners.add(listener)

        val pageBean = VipFilmListenerBean(name, listeners)

        val pagesList = arrayListOf<VipFilmListenerBean>(pageBean)

        // With no stored record these default to false, 0 and −1.
        val reduceTimeState = bean.element?.reduceTimeState ?: false
        val reduceTime = bean.element?.reduceTime ?: 0
        val userId = bean.element?.userId ?: -1L
        val vipFilmTimerBean = VipFilmTimerBean(
            timer, pagesList, mid, eid, standardExpireTime, reduceTimeState, reduceTime, userId)
        // Replaces any bean already stored under this key.
        helper.timerMap[key.element] = vipFilmTimerBean
        LogUtil.log("VipFilmHelper====key==${key.element}===name===$name===list==${helper.timerMap}")
    }
}
