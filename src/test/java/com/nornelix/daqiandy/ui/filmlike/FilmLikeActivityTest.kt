package com.nornelix.daqiandy.ui.filmlike

import android.content.Intent
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.showsACoverAbove
import com.nornelix.daqiandy.shownRow
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.bean.LikeVideoBean
import com.nornelix.daqiandy.requestBody.PersonalLikeBody
import com.nornelix.daqiandy.ui.personal.PersonalLikeRepository
import com.nornelix.daqiandy.member.VipFilmHelper
import android.view.View
import com.google.gson.JsonParser
import java.io.File
import server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class FilmLikeActivityTest {
    @Test
    fun likedFilmsAreListedNewestFirstAndADislikeIsLeftOut() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "likes@example.com")
            // Liked and disliked on their detail pages.
            val likes = PersonalLikeRepository()
            runBlocking {
                likes.updateLike(PersonalLikeBody(1001))
                likes.postLike(PersonalLikeBody(1006))
                likes.updateLike(PersonalLikeBody(1007))
            }
            val app = RuntimeEnvironment.getApplication()
            val page = StandIn.open(FilmLikeActivity::class.java, Intent(app, FilmLikeActivity::class.java))
            assertTrue(StandIn.waitFor { page.filmLikeAdapter.data.isNotEmpty() })
            assertEquals(listOf(1007L, 1001L), page.filmLikeAdapter.data.map { (it as LikeVideoBean).mid })
            val cell = page.binding.rlvLibs.shownRow(0)
            page.window.decorView.laidOutAsAPhone()
            cell.showsACoverAbove(R.id.img, R.id.tv_name)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aLikedFilmStillFreeForSomeHoursShowsItsCountdown() {
        // Midnight Orchard (1003) stays free to standard members for a while.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("films").map { it.asJsonObject }.first { it["id"].asLong == 1003L }
            .run { addProperty("standardExpireTime", 4102444800000L); addProperty("countdownHour", 72) }
        val file = File.createTempFile("likes", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            StandIn.signIn(server, "freehours@example.com")
            runBlocking { PersonalLikeRepository().updateLike(PersonalLikeBody(1003)) }
            val app = RuntimeEnvironment.getApplication()
            val page = StandIn.open(FilmLikeActivity::class.java, Intent(app, FilmLikeActivity::class.java))
            assertTrue(StandIn.waitFor { page.filmLikeAdapter.data.isNotEmpty() })
            val cell = page.binding.rlvLibs.shownRow(0)
            assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.ct_premium_first).visibility)
        } finally {
            VipFilmHelper.instance.timerMap.run { values.forEach { it.timer?.cancel() }; clear() }
            StandIn.stop(server)
        }
    }

    @Test
    fun aRowThatShowedAShortPlayShowsTheNextFilmsScore() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "shortlike@example.com")
            val likes = PersonalLikeRepository()
            // Ten Minutes to Dawn (1012) is a short play, whose row shows its heat instead of a score.
            runBlocking { likes.updateLike(PersonalLikeBody(1012)) }
            val app = RuntimeEnvironment.getApplication()
            val page = StandIn.open(FilmLikeActivity::class.java, Intent(app, FilmLikeActivity::class.java))
            assertTrue(StandIn.waitFor { page.filmLikeAdapter.data.isNotEmpty() })
            page.binding.rlvLibs.shownRow(0)
            // Elsewhere the short play is disliked and The Lantern Keeper liked; a pull brings it into the same row.
            runBlocking {
                likes.postLike(PersonalLikeBody(1012))
                likes.updateLike(PersonalLikeBody(1001))
            }
            FilmLikeListener(page).onRefresh(page.binding.refreshLayout)
            assertTrue(StandIn.waitFor { (page.filmLikeAdapter.data.singleOrNull() as LikeVideoBean?)?.mid == 1001L })
            assertEquals(View.VISIBLE, page.binding.rlvLibs.shownRow(0).findViewById<View>(R.id.tv_score).visibility)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aLikedFilmSelectedAndDeletedLeavesTheList() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server, "unlikes@example.com")
            val likes = PersonalLikeRepository()
            runBlocking {
                likes.updateLike(PersonalLikeBody(1001))
                likes.updateLike(PersonalLikeBody(1007))
            }
            val app = RuntimeEnvironment.getApplication()
            val page = StandIn.open(FilmLikeActivity::class.java, Intent(app, FilmLikeActivity::class.java))
            assertTrue(StandIn.waitFor { page.filmLikeAdapter.data.size == 2 })
            // Edit, select the newest and delete it.
            page.binding.title.llChange.performClick()
            assertTrue(StandIn.waitFor { page.viewModel.selectMode.value == true })
            page.binding.rlvLibs.shownRow(0).performClick()
            page.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { server.records("likes").size == 1 && page.filmLikeAdapter.data.size == 1 })
            assertEquals(1001L, (page.filmLikeAdapter.data[0] as LikeVideoBean).mid)
        } finally {
            StandIn.stop(server)
        }
    }
}
