/*
 * Polls the purchase status of the current movie on a schedule taken from seekSteps, and stops at
 * the first check that reports a purchase.
 */
package com.nornelix.daqiandy.ui.filmdetail

import util.HashUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.LogUtil

internal suspend fun VideoContentViewModel.startBuyTask() {
    for (delayTime in seekSteps) {
        // Each step waits its own delay in milliseconds before checking; a step of zero or less
        // checks at once.
        if (delayTime > 0) delay(delayTime)
        HashUtils.logValue("startBuyTask===111==", delayTime)
        // A missing movie or movie id ends the polling instead of skipping just that step.
        val movie = getMovieOrNull() ?: break
        val movieId = movie.id ?: break
        // Logged-in users are checked by movie id and others through the anonymous order check,
        // both on the IO dispatcher.
        val isPurchased = if (isLogin()) {
            withContext(Dispatchers.IO) { checkBuyStatusTask(movieId, this@startBuyTask) }
        } else {
            withContext(Dispatchers.IO) { checkAnonymousOrder() }
        }
        LogUtil.debug("startBuyTask===222==" + delayTime + "===" + isPurchased)
        if (isPurchased) break  // 命中就停止
    }
}
