package com.nornelix.daqiandy.room

import android.content.Context
import com.nornelix.daqiandy.room.entity.OrderEntity
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Drops the process-wide instance, as a new process would start without it. */
    private fun restart() {
        AppDatabase.getInstance(context).close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun rowsOutliveARestart() = runBlocking {
        val db = AppDatabase.getInstance(context)
        db.searchHistoryDao().insert(SearchHistoryEntity(searchStr = "moon"))
        db.playerHistoryDao().insert(PlayerHistoryEntity(uid = 7, movieId = 11, eid = 3, playTime = 90, updateTime = 5, movieName = "Moon", totalTime = 600))
        db.orderDao().insert(OrderEntity(orderId = 42, createTime = 1, amount = 9.5))
        db.subtitleEntityDao().insert(SubtitleEntity(userId = 7, movieId = "11", episodeId = "3", abbreviate = "en", languageId = 1, title = "English", url = "u", isSelected = true, isAI = 0))
        restart()

        val again = AppDatabase.getInstance(context)
        assertEquals(listOf("moon"), again.searchHistoryDao().queryAll().map { it.searchStr })
        assertEquals(90, again.playerHistoryDao().queryLatest(7, 11)!!.playTime)
        assertEquals(9.5, again.orderDao().getOrder(42)!!.amount, 0.0)
        assertEquals("English", again.subtitleEntityDao().getEpisodeSubtitles(7, "11", "3").single().title)
    }
}
