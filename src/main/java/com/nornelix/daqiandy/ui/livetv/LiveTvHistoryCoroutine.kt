/*
 * Records a view of the current channel in the local history table, then reports the play to the
 * server. An existing row gets only a new click time; otherwise a row built from channelDetail is
 * inserted. Only a successful report moves previousChannelId forward.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.PlayRecordBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvDetailRequester

suspend fun LiveTvViewModel.liveTvHistoryCoroutine() {
    val liveTvHistoryEntity = LiveTvHistoryEntity(
        coverImage = channelDetail?.coverImage,
        id = channelDetail?.id,
        name = channelDetail?.name,
        categoryId = channelDetail?.categoryId,
        parentalControl = false,
        clickTime = System.currentTimeMillis()
    )
    // With no channelDetail or no id the lookup is skipped, so the insert path runs with a null
    // id.
    val queryLiveTvHistoryEntity = channelDetail?.id?.let {
        AppDatabase.getInstance(AppContextHelper.getApp())
            .liveTvHistoryDao()
            .query(it)
    }
    if (queryLiveTvHistoryEntity == null) {
        AppDatabase.getInstance(AppContextHelper.getApp())
            .liveTvHistoryDao()
            .insert(liveTvHistoryEntity)
    } else {
        // Name, cover and category stay as first stored; only the time changes.
        queryLiveTvHistoryEntity.clickTime = System.currentTimeMillis()
        AppDatabase.getInstance(AppContextHelper.getApp())
            .liveTvHistoryDao()
            .update(queryLiveTvHistoryEntity)
    }

    // The report uses channelId, not channelDetail's id.
    val playRecordBody = PlayRecordBody(channelId)
    if ((channelListApi.value as LiveTvDetailRequester).savePlayRecord(playRecordBody) is Success<*>) {
        // A failed report leaves previousChannelId unchanged.
        previousChannelId = channelId
    }
}
