/*
 * Sets up or joins a membership countdown for one film (mid) or one episode (eid). It works out
 * the remaining time in milliseconds, from the stored VipFilmTimeEntity if one exists and
 * otherwise from VipFilmHelper. It then either adds the page listener to an existing entry in
 * helper.timerMap or starts a new timer on the Main dispatcher and inserts a first-use record. The
 * Ref holders time and key are handed to the blocks it runs, so their values must be final before
 * each withContext call.
 */
package com.nornelix.daqiandy.member

import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogUtil

/**
 * A suspend () -> Unit object whose invoke does the work; time is written here and read by the
 * timer blocks it launches.
 */
internal class CreateTimerListenerBlock(
    private val isNewPhone: Boolean,                       //新手机判断
    private val standardExpireTime: Long,   //标准到期时间
    private val mid: Long,                      //地址id
    private val eid: Long?,                    //集数id
    private val time: Ref.LongRef,                          //会员剩余时间
    private val helper: VipFilmHelper,
    private val serverTime: Long,
    private val countdownHour: Int, //免费剩余时间
    private val listener: MemberCallback,
    private val name: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        LogUtil.log("createTimerListener====new==$isNewPhone===standardExpireTime===$standardExpireTime---$mid")

        val vipFilmTimeEntity = Ref.ObjectRef<VipFilmTimeEntity?>()
        // With no episode id the remaining time starts from VipFilmHelper.getRealityTime; for an
        // episode, time keeps its incoming value unless a stored record replaces it below.
        if (eid == null) {
            //无集数id  本地计算免费剩余时间 生成计时器  和数据库做对比
            time.element = VipFilmHelper.getRealityTime(countdownHour, standardExpireTime, serverTime)

            val db = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
            vipFilmTimeEntity.element = db.getVipFilmTimeEntity(mid)
        } else {
            val db = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
            vipFilmTimeEntity.element = db.getVipFilmEpisodeTimeEntity(mid, eid)
        }

        if (vipFilmTimeEntity.element != null) {
            //已有开始使用的记录  可能已到期
            time.element = vipFilmTimeEntity.element!!.deviceTime * 3600 * 1000L

            //判断记录时间是否到期 如果到期提示规格失败  未到期读数据库的剩余时间
            if (vipFilmTimeEntity.element!!.isExpiredTime(serverTime)) {
                LogUtil.log("createTimerListener====222===time===${time.element}---$mid")
                // An expired record closes the listener on Main and returns, so no timer is
                // created and no record is inserted.
                withContext(Dispatchers.Main, ListenerCloseCoroutine(listener))
                return
            } else {
                var firstTime = serverTime
                val exp = VipFilmHelper.isCountDownTime(serverTime)

                var getRealityEndTime = if (exp) {
                    // Remaining = start + length − now, e.g. firstAccessTime 1,000,000 and
                    // deviceTime 1 with serverTime 2,000,000 gives 2,600,000 ms; the device clock
                    // is used instead when isCountDownTime is true.
                    vipFilmTimeEntity.element!!.firstAccessTime + (vipFilmTimeEntity.element!!.deviceTime * 3600 * 1000L) - System.currentTimeMillis()
                } else {
                    vipFilmTimeEntity.element!!.firstAccessTime + (vipFilmTimeEntity.element!!.deviceTime * 3600 * 1000L) - serverTime
                }
                LogUtil.log("createTimerListener====getRealityEndTime=====getTimeExp(serverTime)===$exp===time===$getRealityEndTime")
                if (exp) {
                    firstTime = System.currentTimeMillis()
                }
                //非分集时  标准到期时间差不超过免费时长则以其为准
                if (eid == null) {
                    // For a whole film the standard expiry wins if it comes sooner, e.g. 2,500,000
                    // − 2,000,000 = 500,000 ≤ 3,600,000, so time becomes 500,000.
                    val getRealityStandardEndTime = standardExpireTime - firstTime
                    if (getRealityStandardEndTime <= vipFilmTimeEntity.element!!.deviceTime * 3600 * 1000L) {
                        getRealityEndTime = getRealityStandardEndTime
                    }
                }
                time.element = getRealityEndTime
                LogUtil.log("createTimerListener====333===time===${time.element}---$mid")
            }
        }
        LogUtil.log("createTimerListener====111===time===${time.element}---$mid")
        //创建计时器队列key
        val key = Ref.ObjectRef<String>()
        // The film id fills the episode slot when eid is null, e.g. mid 7 gives "vip_7_7" and with
        // eid 3 gives "vip_7_3".
        key.element = "vip_${mid}_${eid ?: mid}"

        //判断计时器队列Map中是否存在，存在:判断是否有相同地址和数据已存在，是：判断本地时间戳和定时器记录时间戳 否：添加新地址监听
        if (helper.timerMap.containsKey(key.element)) {
            //存在
            val temp = helper.timerMap[key.element]
            if (temp != null) {
                // Overwritten on every join, and set to null when no stored record was found.
                temp.userId = vipFilmTimeEntity.element?.userId
                var isContains = false                         //是否有相同的页面名称
                val pagesList = temp.listeners              //页面/页名称/页面监听 列表
                //添加新页面到列表
                val listeners: MutableList<MemberCallback> = ArrayList()
                listeners.add(listener)
                //遍历页面列表 相同页面名且监听不为空时 未包含该监听则添加
                for (item in pagesList) {
                    val pageName = item.pageName
                    val pageListeners = item.listeners
                    // A page with this name but an empty listener list does not count as a match,
                    // so a second bean with the same name is appended.
                    if (pageName == name && !pageListeners.isEmpty()) {
                        var isActiveElement = false
                        for (pageListener in pageListeners) {
                            if (pageListener == listener) {
                                isActiveElement = true
                            }
                        }
                        if (!isActiveElement) pageListeners.addAll(listeners)
                        isContains = true
                    }
                }
                if (!isContains) {
                    val pageBean = VipFilmListenerBean(name, listeners)
                    val pagesTempList = listOf<VipFilmListenerBean>(pageBean)
                    pagesList.addAll(pagesTempList)
                }

                //判断标准到期时间是否改变，改变：定时器判断，重启定时器
                val standard = temp.standardExpireTime
                // The existing timer is only restarted when the standard expiry differs; otherwise
                // the listener is just registered.
                if (standard != standardExpireTime) {
                    withContext(
                        Dispatchers.Main,
                        VipFilmTimerStartLambda(temp, time, helper, key, eid, standardExpireTime, serverTime, countdownHour, mid, name)
                    )
                }
                // Joining an existing timer ends here, skipping both timer creation and the
                // database insert.
                return
            }
        }
        // Reached when the key is absent or maps to null; the new timer and map entry are built on
        // Main.
        withContext(
            Dispatchers.Main,
            CreateTimerRecordBlock(time, listener, name, mid, eid, standardExpireTime, vipFilmTimeEntity, helper, key, serverTime, countdownHour)
        )
        // Only a first use with no stored record gets inserted.
        if (vipFilmTimeEntity.element != null) return

        val exp = VipFilmHelper.isCountDownTime(serverTime)
        // The start time follows the same clock choice as the remaining-time calculation above.
        val updateTime = if (exp) System.currentTimeMillis() else serverTime
        LogUtil.log("createTimerListener====444===time===${time.element}===timeExp===$exp")
        val memberBean = VipFilmTimeEntity(
            0, mid, eid, countdownHour,
            standardExpireTime, updateTime, false, isNewPhone
        )
        val db = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
        db.insert(memberBean)
    }
}
