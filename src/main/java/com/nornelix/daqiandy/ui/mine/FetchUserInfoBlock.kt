/*
 * Refreshes the signed-in user from settingsRepository's account info and spreads the result
 * across UserSession and the view model's LiveData. On success it merges the response into the
 * current user, saves it, and sends change signals: a bus event when the VIP type differs, and a
 * MainActivity post when the agent flag flips. On failure it logs the error and posts its message
 * to toastStr. If the data or the current user is null, it returns early and changes nothing.
 */
package com.nornelix.daqiandy.ui.mine

import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.f_2
import app.analytics.UpdateFlagEvent
import app.store.UserSession
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UserDetailMsgBean
import com.nornelix.daqiandy.ui.main.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 获取用户信息
 */

suspend fun MineViewModel.fetchUserInfo(activity: FragmentActivity) {
    // 使用ResState类包装用户信息获取结果
    when (val response = settingsRepository.fetchAccountInfo()) {
        // 如果返回成功结果
        is Success -> {
            // 获取响应数据，如果数据为空，则直接结束方法
            val bean = (response.data as UserDetailMsgBean?) ?: return
            // 获取当前用户实例，如果为空，则直接结束方法
            val user = UserSession.getCurrentUser() ?: return
            val preVipType = user.vipInfos?.vipType

            // 比较vip等级是否变化
            if (preVipType != bean.vipInfo?.vipType) {
                LiveEventBus.get("vip_user_pre_info", UpdateFlagEvent::class.java)
                    .post(UpdateFlagEvent())
            }

            // 更新用户信息（包括用户图片、性别、昵称、级别、状态等）
            user.userImg = bean.userImg
            // Gender and level keep their stored values when the response has null, while userImg
            // and vipInfos are always overwritten. A null nickname becomes the text "null".
            bean.gender?.let { user.gender = it }
            user.nickname = bean.nickname.toString()
            bean.level?.let { user.level = it }
            // Status must be non-null, or !! throws and the remaining updates and saves do not
            // run.
            user.status = bean.status!!
            user.vipInfos = bean.vipInfo
            // Persists the fields set so far; the fields set after this are persisted by the
            // second save below.
            UserSession.saveUser(user)
            user.mobile = bean.mobile
            user.fansCount = bean.fansCount
            user.followedCount = bean.followedCount
            user.registerTime = bean.registerTime
            user.userPrivacyLockStatus = bean.userSecrecyConfig?.userPrivacyLockStatus
            // Rating is kept only when the lock status is exactly 1; any other value, including
            // null, clears it.
            if (bean.userSecrecyConfig?.userPrivacyLockStatus==1){
                user.rating = bean.userSecrecyConfig?.rating
            } else {
                user.rating = null
            }

            // Captured before the overwrite so the comparison below can detect a flip. A null
            // response flag counts as false.
            val isAgent = user.isAgent
            user.isAgent = bean.isAgent?:false
            user.expireDays = bean.expireDays
            user.hasOpenedVip = bean.hasOpenedVip
            UserSession.saveUser(user)
            // The agent change is posted only when the host is MainActivity and it is not
            // finishing.
            if ((bean.isAgent ?: false) != isAgent && activity is MainActivity) {
                if (!activity.isFinishing) {
                    activity.viewModel.contentLiveData.postValue(UserSession.getCurrentUser()?.isAgent ?: false)
                }
            }
            // 将更新后的用户信息放入liveData
            this.user.postValue(user)
            bean.vipInfo
            // 将用户详细信息放入liveData
            userDetailLiveData.postValue(bean)
            // 将未读消息数量放入liveData
            noticeLiveData.postValue(bean.unreadMessageCount)
            // 将未读管理员消息数量放入liveData
            bean.unreadAdminMsgCount?.toInt()?.let {
                // Only a non-null count is posted; otherwise the previous value stays.
                unreadAdminLiveData.postValue(it)
            }
            // These calls run only on success, after the session and LiveData have been updated.
            loadVipState()
            requestVipInfo()
        }
        // 如果返回错误结果
        is ErrorResult -> {
            // Error path: the user and session are left untouched. Any other response type matches
            // the else branch and does nothing.
            response.exception.apply {
                // 记录获取用户信息失败的错误信息
                f_2.u("loadProjectTree: ResState.===", this)
                // 将错误信息提示放入toastStr
                toastStr.postValue(msg)
            }
        }
        else -> null
    }
}
