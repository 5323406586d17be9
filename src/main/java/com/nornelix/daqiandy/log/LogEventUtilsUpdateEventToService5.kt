package com.nornelix.daqiandy.log

import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import kotlinx.coroutines.sync.withLock

/**
 * Deletes the given entries under the lock and resets the upload threshold.
 */
internal suspend fun LogEventUtils.updateEventToService5(entity: List<LoggerEntity>) {
    // The delete and the threshold reset happen under one lock, so other holders of mMutex never
    // see one without the other.
    mMutex.withLock {
        mLoggerDao.deleteLoggerEntity(entity)
        nextUploadThreshold = 30
    }
}
