/*
 * Keeps the listeners of a VipFilmHelper's timers in step with one page's lifecycle. A listener
 * matches when its pageName equals this observer's name, checked across every timer in timerMap.
 * Pause and resume only switch isForeground on matching listeners and never change list
 * membership. Destroy removes the matching listeners, with the helper's removing flag held true
 * while the removal loop runs.
 */
package com.nornelix.daqiandy.member

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging2.AppHelper

/**
 * 生命周期监听处理器，按页面名字更新各计时器的监听列表
 */
class VipFilmLifecycleObserver(
    private val name: String,
    private val observerState: VipFilmHelper,
) :
    DefaultLifecycleObserver {

    // 生命周期结束时处理
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val list = observerState.timerMap
        AppHelper.logInfoTagged("VipFilmHelper====addObserverLife===name===" + name + "===list==" + list + "==onDestroy")
        // removing is set before the loop and cleared after it, so it brackets every list edit
        // below.
        observerState.removing.set(true)
        list.forEach {
            it.value.listeners.let { lis ->
                if (lis.isNotEmpty()) {
                    // Indices are walked from last to first so that removeAt never shifts an item
                    // not yet visited. For [A, B, A] with A matching, index 2 and then index 0 are
                    // removed, leaving [B]. A forward walk would skip the item that slides into a
                    // removed slot.
                    for (i in lis.indices.reversed()) {
                        if (lis[i].pageName == name) {
                            lis.removeAt(i)
                        }
                    }
                }
            }
        }
        observerState.removing.set(false)
        AppHelper.logInfoTagged("VipFilmHelper====onDestroy=name===" + name + "===list==" + list)
    }

    // 页面暂停时标记为不在前台
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        val list = observerState.timerMap
        AppHelper.logInfoTagged("VipFilmHelper====addObserverLife===name===" + name + "===list==" + list + "==onPause")
        list.forEach {
            it.value.listeners.let { lis ->
                for (i in lis.indices) {
                    if (lis[i].pageName == name) {
                        lis[i].isForeground = false
                    }
                }
            }
        }
    }

    // 页面恢复时标记为在前台
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val list = observerState.timerMap
        AppHelper.logInfoTagged("VipFilmHelper====addObserverLife===name===" + name + "===list==" + list + "==onResume")
        list.forEach {
            it.value.listeners.let { lis ->
                for (i in lis.indices) {
                    if (lis[i].pageName == name) {
                        lis[i].isForeground = true
                    }
                }
            }
        }
    }
}
