/*
 * Appends a non-null episode id to the view model's ads episode list and logs it; a null id is
 * ignored.
 */
package com.nornelix.daqiandy.ui.shortplay

import app.logging2.AppHelper

internal suspend fun rewardCompleteCoroutine(
    viewModel: ShortPlayViewModel,
    episodeId: Long?,
) {
    val list = viewModel.adsEpisodeList
    episodeId?.let {
        list.add(it)
        AppHelper.logInfoTagged("MaxRewardView=====complete===episodeId==$episodeId")
    }
}
