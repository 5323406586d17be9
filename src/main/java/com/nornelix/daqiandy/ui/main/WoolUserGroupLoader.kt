/*
 * Sends the given group ids with a channel name to the ad user group repository, and stores a
 * non-null answer in the VIP manager's wool user group flag. On an error result it logs the
 * exception message and clears the requesting flag. On success that flag is left as it is.
 */
package com.nornelix.daqiandy.ui.main

import androidx.media3.exoplayer.f_2
import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.requestBody.AdUserGroupBody
import com.nornelix.daqiandy.member.VipManager
import app.logging2.AppHelper
import app.support2.DeviceInfo

suspend fun MainViewModel.loadWoolUserGroup(groupIds: List<Int>) {
        val isKltCli = DeviceInfo.isTabletCache
        val channelName = f_2.d(
                DqApplication
        )
        adUserGroupRepository.run {
            val body = AdUserGroupBody(
                    groupIds.toMutableList(),
                    channelName
            )
            when (val result = updateAdUserGroup(body)) {
                is com.nornelix.base.Success -> {
                    // A null answer leaves the VIP manager's current flag untouched.
                    result.data?.let { noKltPlus ->
                        VipManager.lazyHolder.value.isWoolUserGroup = noKltPlus
                        f_2.v("WoolUserGroup====getWoolUserGroup===isWoolUserGroup==", noKltPlus)
                    }
                }
                is ErrorResult -> {
                    AppHelper.logInfoTagged(result.exception.msg.toString())
                    woolUserGroupRequesting.set(false)
                }
            }
        }
}
