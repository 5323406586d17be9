/*
 * Sends bullet comment text at a playback time for the current episode and logs player event type
 * 20 on Success; nothing is sent when there is no current episode.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SendBulletCommentBody
import app.support2.AppUtils

suspend fun sendBulletCommentCoroutine(
    text: String,
    time: Long,
    viewModel: VideoContentViewModel
) {
    val movieBean = viewModel.getCurrentEpisode() ?: return
    // A null episode id also ends the call silently before any request is made.
    val vodId_ = movieBean.id?.toLong() ?: return
    // 调用发送弹幕评论API
    val result = viewModel.filmRepository.sendBulletComment(
        SendBulletCommentBody(
            text,
            vodId_,
            time,
            AppUtils.getPackageName(viewModel.activity!!)
        )
    )
    // 如果发送成功
    if (result is Success) {
        EventTracker.logPlayerEvent(type = 20)
    }
}
