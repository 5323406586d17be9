/*
 * Exposes the message-related calls of FilmService as suspend functions, each passing its request
 * body to one service method and handing that call's result to executeResp from BaseRepository.
 * Callers such as MessageViewModel get back whatever executeResp returns.
 */
package com.nornelix.daqiandy.ui.message

import app.logging2.AppHelper
import app.network.FilmService
import com.nornelix.base.BaseRepository
import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.requestBody.MessageInfoBody
import com.nornelix.daqiandy.requestBody.MessageListBody
import com.nornelix.daqiandy.requestBody.PageSizeBody
import com.nornelix.daqiandy.requestBody.ReadMessageBody

class MessageRepository : BaseRepository() {

    /**
     * Created once per repository instance through AppHelper and shared by every fetch method
     * below.
     */
    private val messageApi = AppHelper.getInstance().create(FilmService::class.java)

    // 获取系统消息分类列表
    suspend fun fetchMessageList(body: MessageListBody) = executeResp(messageApi.listSystemMessageCategory(body))

    // 获取系统消息详情
    suspend fun fetchMessageInfo(body: MessageInfoBody) = executeResp(messageApi.getSystemMessage(body))

    // 获取评论点赞记录
    suspend fun fetchMessageSummary(body: PageSizeBody) = executeResp(messageApi.listCommentThumbsUpLog(body))

    // 获取评论回复列表
    suspend fun fetchUnreadCount(body: PageSizeBody) = executeResp(messageApi.listCommentReplies(body))

    // 设置系统消息已读
    suspend fun markMessageRead(body: ReadMessageBody) = executeResp(messageApi.setSystemMessageReadStatus(body))
}
