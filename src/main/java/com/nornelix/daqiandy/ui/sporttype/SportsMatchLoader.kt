/*
 * Runs as a suspend call: it reads the repository from sportRepo and sends only matchType, as a
 * string, as the request parameter.
 */
package com.nornelix.daqiandy.ui.sporttype

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SportVideo

/**
 * 按 matchType 请求赛事视频，成功后刷新 sportVideos 并向 eventFlow 发出 2，失败时提示错误信息。
 */
internal suspend fun SportsMatchLoader(viewModel: SportTypeViewModel) {
    val baseParamsMap = HashMap<String, String>()
    baseParamsMap["matchType"] = viewModel.matchType.toString()
    val remoteSource = viewModel.sportRepo.value
    when (val apiResult = remoteSource.requestList(baseParamsMap)) {
        is Success -> {
            // The old videos are cleared first, so an empty or null result leaves sportVideos
            // empty while 2 is still emitted.
            viewModel.sportVideos.clear()
            val list = apiResult.data as List<*>?
            if (!list.isNullOrEmpty()) {
                viewModel.sportVideos.addAll(list as MutableList<SportVideo>)
            }
            viewModel.eventFlow.emit(2)
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(apiResult.exception.msg)
        }
    }
}
