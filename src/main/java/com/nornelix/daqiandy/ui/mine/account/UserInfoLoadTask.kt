/*
 * Fetches the account info, copies it onto the locally saved current user, saves that user and
 * posts it to userLiveData; the observer in AccountFragment then hands the fragment to
 * UserInfoBindTask. An error result only posts its message to toastStr, and null data changes
 * nothing.
 */
package com.nornelix.daqiandy.ui.mine.account

import androidx.media3.exoplayer.f_2
import apierror.ApiException
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import app.store.UserSession

internal suspend fun UserInfoLoadTask(viewModel: AccountViewModel) {
    when (val result = viewModel.mineRepository.value.fetchAccountInfo()) {
        is Success -> {
            result.data?.let {
                //用接口返回的资料更新本地保存的用户
                val user = UserSession.getCurrentUser()!!
                user.userImg = it.userImg
                // Gender and level are overwritten only when the response has them and are
                // converted with toInt; the other fields are copied as returned.
                it.gender?.let { gender ->
                    user.gender = gender.toInt()
                }
                user.nickname = it.nickname.toString()
                it.level?.let { level ->
                    user.level = level.toInt()
                }
                // A null status throws here, before anything is saved.
                user.status = it.status!!
                user.mobile = it.mobile
                user.fansCount = it.fansCount
                user.followedCount = it.followedCount
                user.expireDays = it.expireDays
                user.registerTime = it.registerTime
                user.vipInfos = it.vipInfo
                // A missing isAgent flag is stored as false.
                user.isAgent = it.isAgent ?: false
                user.hasOpenedVip = it.hasOpenedVip
                // The user is saved before it is posted, so observers and later UserSession reads
                // see the same data.
                UserSession.saveUser(user)
                viewModel.userLiveData.postValue(user)
            }
        }

        //错误返回
        is ErrorResult -> {
            f_2.u("loadProjectTree: ResState.===", result.exception)
            val exception: ApiException = result.exception
            viewModel.toastStr.postValue(exception.msg)
        }
    }
}
