/*
 * Decides whether the invite feature is on, first from the cached config and otherwise from a
 * network request whose result is stamped and cached. Only when it is on are the user's invite
 * entries fetched and posted as a UserInviteListEvent on LiveEventBus.
 */
package com.nornelix.daqiandy.ui.main

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UserInviteBean
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.InviteConfigBean
import com.nornelix.daqiandy.config.NetConfigCache
import com.jeremyliao.liveeventbus.LiveEventBus
import app.liveevent.UserInviteListEvent
import app.logging2.AppHelper

suspend fun MainViewModel.InviteInfoSuspendLambda() {
    var isOpen = false
    // The let block ends in an assignment, so it yields Unit rather than null, and the run branch
    // runs only when this lookup returns null.
    NetConfigCache.getInviteEarnMoneyConfigCache(600000L)?.let {
        // A null enabled counts as off.
        isOpen = it.enabled == true
    } ?: run {
        val language = f_2.D(DqApplication.Companion)
        activityRepository.requestByString(language!!).let { response ->
            when (response) {
                is ErrorResult -> {

                }

                is Success<*> -> {
                    (response.data as InviteConfigBean?)?.let {
                        it.cacheTime = System.currentTimeMillis()
                        NetConfigCache.saveInviteEarnMoneyConfigCache(it)
                        isOpen = it.enabled == true
                    }
                }

                else -> {

                }
            }
        }
    }

    // isOpen is still false here if the config is disabled, the request failed, or it returned
    // null data.
    if (!isOpen) {
        f_2.v("getUserInviteInfo===4444===", isOpen)
        return
    }

    // Result types other than these two do nothing; on success, null data posts no event.
    when (val response = settingRepository.fetchVipInfo()) {
        is Success<*> -> {
            AppHelper.logInfoTagged("getUserInviteInfo===333===${response.data}")
            (response.data as MutableList<UserInviteBean>?)?.let { list ->
                LiveEventBus.get<Any>("user_invite_show_event")
                    .post(UserInviteListEvent(list))
            }
        }

        is ErrorResult -> {
            inviteInfoLoading.set(false)
        }
    }
}
