package com.nornelix.daqiandy.log.room

import androidx.room.Room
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
        // The app's own database takes events that earlier tests' screens log late: the rules are read off a database of
        // the same schema that holds this test's rows alone.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LoggerAppDatabase::class.java).build()
        val dao = db.loggerDao()
        dao.insertLoggerListEntity((1..3).map { LoggerEntity(clientTime = it * 10L, eventName = "e$it", params = mapOf("n" to "$it"), uid = null) })
        val maxId = dao.getMaxLoggerId()!!

        val batch = dao.getLoggerEntityLimit(2, maxId)
        assertEquals(listOf("e1", "e2"), batch.map { it.eventName })
        assertEquals(mapOf("n" to "1"), batch[0].params)

        dao.deleteLoggerEntity(batch)
        assertEquals(1, dao.getCount())
        assertEquals("e3", dao.getOldestLogEvent()!!.eventName)
        db.close()
    }
}
