/*
 * Marks a message read through the repository held in the view model's lazyHolder; the cast throws
 * if lazyHolder holds any other type. On Success it posts categoryId on the "message_item_type"
 * bus channel, and on ErrorResult it posts the exception message as toast text.
 */
package com.nornelix.daqiandy.ui.web

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.ReadMessageBody
import com.nornelix.daqiandy.ui.message.MessageRepository
import app.support2.LiveEventBus2

class SendReadMessageLambda(
    private val viewModel: WebViewModel,
    private val body: ReadMessageBody,
    private val categoryId: Long
) {
    suspend fun invoke() {
        val res = (viewModel.lazyHolder.value as MessageRepository).markMessageRead(body)
        if (res is Success<*>) {
            LiveEventBus2.get<Long>("message_item_type").postValue(categoryId)
        } else if (res is ErrorResult) {
            viewModel.toastStr.postValue(res.exception.message)
        }
    }
}
