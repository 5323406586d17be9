package com.nornelix.daqiandy.room

import android.content.Context
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity
import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity
import com.nornelix.daqiandy.room.entity.NetCacheEntity
import com.nornelix.daqiandy.room.entity.OrderEntity
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity
import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Drops the process-wide instance, as a new process would start without it. */
    private fun restart() {
        AppDatabase.getInstance(context).close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The next test's app opens its own database, as a new process would. */
    @After
    fun forget() = StandIn.forgetDatabase()

    @Test
    fun aFilmsLastPlayIsFoundAfterAnotherFilmWasPlayed() = runBlocking {
        val history = AppDatabase.getInstance(context).playerHistoryDao()
        history.insert(PlayerHistoryEntity(uid = 7, movieId = 11, eid = 3, playTime = 90, updateTime = 5, movieName = "Moon", totalTime = 600))
        history.insert(PlayerHistoryEntity(uid = 7, movieId = 12, eid = 4, playTime = 30, updateTime = 8, movieName = "Sun", totalTime = 600))
        history.insert(PlayerHistoryEntity(uid = 8, movieId = 13, eid = 5, playTime = 10, updateTime = 9, movieName = "Star", totalTime = 600))
        assertEquals(90, history.queryLatest(7, 11)!!.playTime)
        assertEquals("Sun", history.queryLastBean(7)!!.movieName)
    }

    @Test
    fun rowsOutliveARestart() = runBlocking {
        val db = AppDatabase.getInstance(context)
        db.searchHistoryDao().insert(SearchHistoryEntity(searchStr = "moon"))
        db.playerHistoryDao().insert(PlayerHistoryEntity(uid = 7, movieId = 11, eid = 3, playTime = 90, updateTime = 5, movieName = "Moon", totalTime = 600))
        db.orderDao().insert(OrderEntity(orderId = 42, createTime = 1, amount = 9.5))
        db.subtitleEntityDao().insert(SubtitleEntity(userId = 7, movieId = "11", episodeId = "3", abbreviate = "en", languageId = 1, title = "English", url = "u", isSelected = true, isAI = 0))
        // The series' season order, the live channels watched, a VIP film's paid hours, the home's cached answers,
        // the short play's ad-watched episodes, the renewal prompt already shown and a local file's playback error.
        db.filmSeasonHistoryEntityDao().insert(FilmSeasonHistoryEntity(userId = 7, movieId = "11", episodeId = "3", hasReSort = true))
        db.liveTvHistoryDao().insert(LiveTvHistoryEntity(coverImage = "c", id = 5, name = "News", categoryId = 2, clickTime = 100))
        db.vipFilmTimeEntityDao().insert(VipFilmTimeEntity(movieId = 11, episodeId = 3, deviceTime = 48, standardExpireTime = 9, firstAccessTime = 1, userId = 7))
        db.netCacheDao().insert(NetCacheEntity("home", 1, "{}"))
        db.shortPlayAdsHistoryDao().insert(ShortPlayAdsHistoryEntity(uid = 7, movieId = 11, episodeId = 3))
        db.playingShowRenewFlowViewEntityDao().insert(PlayingShowRenewFlowViewEntity(uid = 7, movieId = 11, eid = 3))
        db.localPlayerVideoErrorDao().insert(LocalPlayerVideoErrorEntity(movieId = "11", episodeId = "3", errorCode = "E1", videoUrl = "v",
            createTime = "1", playerCurrentPosition = "0", extJson = "{}"))
        restart()

        val again = AppDatabase.getInstance(context)
        assertEquals(listOf("moon"), again.searchHistoryDao().queryAll().map { it.searchStr })
        assertEquals(90, again.playerHistoryDao().queryLatest(7, 11)!!.playTime)
        assertEquals(9.5, again.orderDao().getOrder(42)!!.amount, 0.0)
        assertEquals("English", again.subtitleEntityDao().getEpisodeSubtitles(7, "11", "3").single().title)
        assertEquals(true, again.filmSeasonHistoryEntityDao().getFilmSeasonHistory(7, "11")?.hasReSort)
        assertEquals("News", again.liveTvHistoryDao().query(5).name)
        assertEquals(listOf(5L), again.liveTvHistoryDao().queryList().map { it.id })
        assertEquals(48, again.vipFilmTimeEntityDao().getVipFilmEpisodeTimeEntity(11, 3)?.deviceTime)
        assertEquals("{}", again.netCacheDao().query("home")?.value)
        assertEquals(listOf(3L), again.shortPlayAdsHistoryDao().queryAll(11).map { it.episodeId })
        assertEquals(3L, again.playingShowRenewFlowViewEntityDao().findByUidMovieIdAndEid(7, 11, 3)?.eid)
        withContext(Dispatchers.IO) {
            assertEquals("0", again.localPlayerVideoErrorDao().findLocalPlayerVideoErrorEntity("11", "3", "E1", "v")?.playerCurrentPosition)
            assertEquals(listOf("E1"), again.localPlayerVideoErrorDao().loadAllLocalPlayerVideoErrorEntityLimit30().map { it.errorCode })
        }
    }
}
