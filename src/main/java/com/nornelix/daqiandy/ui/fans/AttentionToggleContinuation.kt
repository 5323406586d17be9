/*
 * Handles the result of a follow or unfollow request for the row at position. On success it flips
 * that row's isAttentions flag, or removes the row on the signed-in user's own follow list
 * (pageCount 1), then reposts the whole list through fansLiveData. On failure it posts the error
 * message to toastStr.
 */
package com.nornelix.daqiandy.ui.fans

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.PersonalAttentionBody
import com.nornelix.daqiandy.ui.personal.PersonalAttentionRepository

suspend fun FansViewModel.AttentionToggleContinuation(personalAttentionBody: PersonalAttentionBody, attentions: Int?, position: Int) {
    // 使用 secondaryRepository 获取 PersonalAttentionRepository
    val repository = secondaryRepository.value as PersonalAttentionRepository
    val result = repository.postAttention(personalAttentionBody)

    when (result) {
        is Success<*> -> {
            // 判断是否是粉丝列表
            if (totalCount == 1) {
                // 切换对应项的关注状态
                if (attentions == 1) {
                    fans[position].isAttentions = 0  // 将对应项的关注状态设置为取消关注
                } else {
                    fans[position].isAttentions = 1  // 将对应项的关注状态设置为已关注
                }

                fansLiveData.postValue(fans)  // 更新 LiveData 数据

            } else if (pageCount == 1) {
                // 当前用户自己的关注列表：移除该项并刷新数据
                fans.removeAt(position)
                fansLiveData.postValue(fans)  // 更新 LiveData 数据

            } else {
                // 处理其他情况
                if (attentions == 1) {
                    fans[position].isAttentions = 0
                } else {
                    fans[position].isAttentions = 1
                }

                fansLiveData.postValue(fans)  // 更新 LiveData 数据
            }
        }

        is ErrorResult -> {
            // 当请求失败时，通过 LiveData 发送错误消息
            toastStr.postValue(result.exception.msg)
        }
    }
}
