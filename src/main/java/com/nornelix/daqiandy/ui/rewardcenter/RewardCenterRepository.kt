/*
 * Wraps the reward-center and invite endpoints of ActivityApi: each suspend method calls one
 * endpoint and passes the result through BaseRepository's executeResp. The service is created once
 * for each repository instance.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import app.logging2.AppHelper
import app.network.ActivityApi
import com.nornelix.base.BaseRepository
import com.nornelix.daqiandy.requestBody.PushOneMessageBody
import com.nornelix.daqiandy.requestBody.RewardCenterTaskBody

class RewardCenterRepository : BaseRepository() {

    val api = AppHelper.getInstance().create(ActivityApi::class.java)

    /**
     * The endpoint call is evaluated as an argument before executeResp runs, so anything it throws
     * surfaces outside executeResp.
     */
    suspend fun requestDefault() = executeResp(
        api.getInviteUserCenterEntry()
    )

    suspend fun requestByName(name: String) = executeResp(
        api.getInviteUserCenterEntryGuest(name)
    )

    suspend fun requestByString(string: String) = executeResp(
        api.getInviteConfig(string)
    )

    suspend fun pushOneMessage(pushBody: PushOneMessageBody) = executeResp(
        api.sendPushMessage(pushBody)
    )

    suspend fun inviteReward(bean: com.nornelix.daqiandy.bean.InviteUserBean) = executeResp(
        api.inviteReward(bean)
    )

    suspend fun submitRewardTask(submitTaskBody: RewardCenterTaskBody) = executeResp(
        api.completeRewardTask(submitTaskBody)
    )
}
