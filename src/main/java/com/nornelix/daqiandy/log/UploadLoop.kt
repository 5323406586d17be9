/*
 * Runs uploads for queued requests only after the app has entered the foreground, and resets the
 * upload timer whenever a request was attempted. Afterwards, under mMutex, a completed upload
 * requests another if the stored logs already reach nextUploadThreshold, while a retry or failure
 * raises that threshold and drops one queued request.
 */
package com.nornelix.daqiandy.log

import kotlinx.coroutines.sync.withLock
import report.ExceptionReporter
import kotlin.coroutines.cancellation.CancellationException

// Handles upload requests one by one until the channel is closed.
internal suspend fun LogEventUtils.uploadLoop() {
    for (uploadRequest in uploadRequests) {
        // Requests received before the app enters the foreground are consumed and discarded, not
        // deferred.
        if (!isEnteredForeground(this))
            continue

        try {
            val result = performTask { isEnteredForeground(this) }
            if (result.requestAttempted) {
                resetUploadTimer()
            }
            when (result.outcome) {
                LogEventUtils.UploadOutcome.COMPLETE -> {
                    mMutex.withLock {
                        val count = mLoggerDao.getCount()
                        if (count >= nextUploadThreshold) {
                            requestUpload()
                        }
                    }
                }
                LogEventUtils.UploadOutcome.RETRY, LogEventUtils.UploadOutcome.FAILED -> {
                    mMutex.withLock {
                        try {
                            // Wait for 30 more records before the next size-triggered upload.
                            val count = mLoggerDao.getCount()
                            // For example, a count of 12 sets the threshold to 42.
                            nextUploadThreshold = count + 30
                        } finally {
                            // Runs even if getCount throws, and removes at most one already-queued
                            // request without waiting.
                            uploadRequests.tryReceive()
                        }
                    }
                }
                else -> {}
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation stops the loop instead of being reported like other
            // errors.
            throw e
        } catch (e: Exception) {
            ExceptionReporter.report(e)
        }
    }
}

private fun isEnteredForeground(utils: LogEventUtils): Boolean {
    return utils.hasEnteredForeground.get()
}
