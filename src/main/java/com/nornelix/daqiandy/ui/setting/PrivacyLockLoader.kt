/*
 * Calls the owner's settingApi.deleteAccount() and treats its Success data as the user's
 * privacy-lock settings. A null body means no lock: password "", rating 18, lock status 0, and
 * passwordResult gets (0, null). A non-null body posts (1, data) and copies password and rating,
 * with a null rating also falling back to 18. An ErrorResult only posts its message to
 * toastCenterStr.
 */
package com.nornelix.daqiandy.ui.setting

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.UserPrivacyPsBean
import app.store.UserSession

/**
 * 拉取隐私锁状态，更新隐私密码 / 评级并同步 [UserSession]。
 */
class PrivacyLockLoader(
    private val owner: SettingViewModel,
) {

    suspend fun load() {
        val userCoroutineLaunch = owner.settingApi.deleteAccount()
        val state = userCoroutineLaunch
        if (state is Success) {
            val defaultData = UserSession.getCurrentUser()
            val data = state.data
            val userPrivacyPsBean: UserPrivacyPsBean? = data
            if (userPrivacyPsBean == null) {
                owner.privacyPassword = ""
                owner.privacyRating = 18
                owner.passwordResult.postValue(
                    Pair(
                        0,
                        null
                    )
                )
                defaultData?.userPrivacyLockStatus = 0
            } else {
                owner.privacyPassword = userPrivacyPsBean.password ?: ""
                owner.privacyRating = userPrivacyPsBean.rating ?: 18
                owner.passwordResult.postValue(
                    Pair(
                        1,
                        data
                    )
                )
                defaultData?.userPrivacyLockStatus = 1
                defaultData?.rating = userPrivacyPsBean.rating
            }
            UserSession.saveUser(defaultData)
            // Posted after the cached user is saved, always with the rating just set, for example
            // 18 when the body or its rating is null.
            owner.ratingResult.postValue(owner.privacyRating)
        } else if (state is ErrorResult) {
            owner.toastCenterStr.postValue(state.exception.msg)
        }
    }
}
