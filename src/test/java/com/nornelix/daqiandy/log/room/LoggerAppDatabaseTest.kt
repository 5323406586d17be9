package com.nornelix.daqiandy.log.room

import com.nornelix.daqiandy.log.room.entity.LoggerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class LoggerAppDatabaseTest {

    @Test
    fun eventsAreKeptAndTakenOldestFirstInBatches() = runBlocking(Dispatchers.IO) {
        val dao = LoggerAppDatabase.getDatabase(RuntimeEnvironment.getApplication()).loggerDao()
        // the application's start has already logged its first-launch events
        dao.deleteLoggerEntity(dao.getLoggerEntityLimit(Int.MAX_VALUE, dao.getMaxLoggerId() ?: 0L))
        dao.insertLoggerListEntity((1..3).map { LoggerEntity(clientTime = it * 10L, eventName = "e$it", params = mapOf("n" to "$it"), uid = null) })
        val maxId = dao.getMaxLoggerId()!!

        val batch = dao.getLoggerEntityLimit(2, maxId)
        assertEquals(listOf("e1", "e2"), batch.map { it.eventName })
        assertEquals(mapOf("n" to "1"), batch[0].params)

        dao.deleteLoggerEntity(batch)
        assertEquals(1, dao.getCount())
        assertEquals("e3", dao.getOldestLogEvent()!!.eventName)
    }
}
