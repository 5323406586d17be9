/*
 * Suspends on filmDetailViewModel.saveWatchHistory and checks only the result type, reading
 * neither the success data nor the error details; a thrown exception is passed to
 * AppHelper.logCrash and not rethrown.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import app.logging2.AppHelper

/**
 * 保存观看历史，成功、失败或异常时都将 isFirstPlay 置为 true
 */
suspend fun ShortPlayViewModel.saveWatchHistory(body: SaveWatchHistoryBody) {
    try {
        when (val apiResult =
            filmDetailViewModel.saveWatchHistory(body)) {
            is Success -> {
                isFirstPlay = true
            }

            is ErrorResult -> {
                isFirstPlay = true
            }
        }
    } catch (e: Exception) {
        AppHelper.logCrash(e)
        isFirstPlay = true
    }
}
