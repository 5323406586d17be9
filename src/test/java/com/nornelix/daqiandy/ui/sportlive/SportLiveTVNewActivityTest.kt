package com.nornelix.daqiandy.ui.sportlive

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BenchPlayerAdapter
import app.util2.MediaHelper
import app.store.UserSession
import com.hugewaves.vidiwave.R
import com.nornelix.base.Success
import com.google.gson.JsonParser
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.bean.SportComment
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveVideoFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportCommentRepository
import kotlinx.coroutines.runBlocking
import navigation.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer
import java.io.File

@RunWith(DeviceRunner::class)
class SportLiveTVNewActivityTest {
    /** Another fan's comment on [matchId] (or reply to comment [to]), saved as the match's comment page saves one; gives its id. */
    private fun otherFansComment(server: BackendServer, matchId: Long, text: String, to: Long? = null): Long {
        StandIn.signIn(server, "other@example.com")
        val body = SaveSportCommentBody(6, text, matchId, null, null, to ?: matchId, if (to == null) 11 else 12, null, "")
        return runBlocking { (SportCommentRepository().saveComment(body) as Success).data!!.toLong() }.also { UserSession.clearUserData() }
    }

    /** Opens finished match [matchId] and its comments tab, once it lists a comment. */
    private fun openComments(matchId: Long): SportCommentFragment {
        val from = StandIn.open(Activity::class.java)
        NavHelper.openSportLive(from, matchId, 2, 3)
        val live = StandIn.open(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { live.lineList.size == 3 })
        // The screen opens on its first tab; then the chat tab is chosen.
        StandIn.waitFor(1) { false }
        live.switchTab(1)
        val comments = live.lineList[1] as SportCommentFragment
        assertTrue(StandIn.waitFor { comments.isResumed && comments.sportVideoCommentAdapter.data.isNotEmpty() })
        return comments
    }

    private fun SportCommentFragment.row(i: Int): View = binding.rvCommentList.let {
        it.scrollToPosition(i); it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun aLiveMatchShowsItsTeamsStreamAndBulletChat() {
        val server = StandIn.start()
        try {
            otherFansComment(server, 4001L, "Come on Aurora")
            val from = StandIn.open(Activity::class.java)
            NavHelper.openSportLive(from, 4001L, 2, 1)
            val live = StandIn.open(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { live.viewModel.scheduleLiveData.value?.id == 4001L })
            assertEquals("FC Aurora", live.binding.tvLeftName.text.toString())
            assertEquals(3, live.lineList.size)
            // The play button starts the match's stream (the stand-in has no reward ad to show first).
            live.binding.imgPlay.performClick()
            assertTrue(StandIn.waitFor { live.player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/match4001/720.m3u8") == true })
            // A live match's chat tab is its bullet chat, which takes in the match's comments.
            live.binding.viewPager.currentItem = 1
            val chat = live.lineList[1] as SportLiveBulletChatFragment
            assertTrue(StandIn.waitFor { chat.isResumed && chat.sportVideoCommentAdapter.data.isNotEmpty() })
            assertEquals("Come on Aurora", (chat.sportVideoCommentAdapter.data[0] as SportComment).content)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aFinishedMatchsCommentTakesALikeAndAReply() {
        val server = StandIn.start()
        try {
            otherFansComment(server, 4002L, "What a finish")
            StandIn.signIn(server)
            val comments = openComments(4002L)
            val comment = (comments.sportVideoCommentAdapter.data[0] as MultipleSportCommendItem).parentData!!
            assertEquals("What a finish", comment.content)
            comments.row(0).findViewById<View>(R.id.llLike).performClick()
            assertTrue(StandIn.waitFor { server.records("thumbsUp").any { it.get("cid").asLong == comment.id } })
            assertEquals(1, comment.thumbsUpCount)

            // A tap on the comment opens the reply sheet (taps on the list are half a second apart at least).
            StandIn.waitFor(1) { false }
            comments.row(0).performClick()
            val sheet = { comments.childFragmentManager.findFragmentByTag("SportCommentSendFragment") as CommentSendDialog? }
            assertTrue(StandIn.waitFor { sheet()?.isResumed == true })
            val send = sheet()!!
            send.binding.etEditReply.setText("Agreed")
            send.binding.tvSend.performClick()
            assertTrue(StandIn.waitFor { server.records("discuss").any { it.get("targetId").asLong == comment.id && it.get("content").asString == "Agreed" } })
            assertTrue(StandIn.waitFor { comments.sportVideoCommentAdapter.data.any { (it as MultipleSportCommendItem).childData?.content == "Agreed" } })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aCommentShowsTwoRepliesAndTheRestOnATapOnMore() {
        val server = StandIn.start()
        try {
            val id = otherFansComment(server, 4002L, "Best match of the season")
            listOf("Yes", "Surely", "Not quite").forEach { otherFansComment(server, 4002L, it, to = id) }
            val comments = openComments(4002L)
            // The comment, its first two replies, the row that offers more, and its closing row.
            assertEquals(listOf(0, 1, 1, 2, 3), comments.sportVideoCommentAdapter.data.map { (it as MultipleSportCommendItem).itemType })
            comments.row(3).performClick()
            assertTrue(StandIn.waitFor { comments.sportVideoCommentAdapter.data.size == 5 && (comments.sportVideoCommentAdapter.data[3] as MultipleSportCommendItem).itemType == 1 })
            assertEquals(listOf("Yes", "Surely", "Not quite"), comments.sportVideoCommentAdapter.data.drop(1).take(3).map { (it as MultipleSportCommendItem).childData!!.content })
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aMatchsSquadsTabShowsBothTeamsLineupsAndBenches() {
        val server = StandIn.start()
        try {
            val from = StandIn.open(Activity::class.java)
            NavHelper.openSportLive(from, 4002L, 2, 2)
            val live = StandIn.open(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { live.lineList.size == 3 })
            // The first tab: the match's fixtures with each side's starting players and bench.
            val squads = live.lineList[0] as SportLiveVideoFragment
            val lineup = { squads.view?.findViewById<TextView>(R.id.tv_home_team_name)?.text?.toString() }
            assertTrue(StandIn.waitFor { lineup() == "Sporting Vale" })
            val view = squads.binding.lineupView
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(view.visibility, squads.binding.noDataLayout.visibility))
            assertEquals("Northgate City", view.findViewById<TextView>(R.id.tv_away_team_name).text.toString())
            assertEquals("Vale Ground", view.findViewById<TextView>(R.id.tv_venue).text.toString())
            assertEquals(listOf("J. Rivas", "A. Costa"), MediaHelper.homeLineupPlayers!!.map { it.playerName })
            val bench = { id: Int -> (view.findViewById<RecyclerView>(id).adapter as BenchPlayerAdapter).data.map { it.playerName } }
            assertEquals(listOf(listOf("T. Maro"), emptyList()), listOf(bench(R.id.rv_home_bench_list), bench(R.id.rv_away_bench_list)))
        } finally {
            MediaHelper.participantA = null; MediaHelper.participantB = null
            MediaHelper.homeLineupPlayers = null; MediaHelper.awayLineupPlayers = null
            MediaHelper.homeBenchPlayers = null; MediaHelper.awayBenchPlayers = null
            StandIn.stop(server)
        }
    }

    @Test
    fun eachMatchStatusOpensItsOwnPanelAndChatPage() {
        // Beside the shipped live (4001) and finished (4002) matches, an upcoming one.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonArray("schedules").map { it.asJsonObject }.first { it.get("id").asLong == 4003L }.addProperty("status", 0)
        val file = File.createTempFile("sport", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        val server = StandIn.pick(BackendServer.start(file))
        try {
            fun open(matchId: Long): SportLiveTVNewActivity {
                val from = StandIn.open(Activity::class.java)
                NavHelper.openSportLive(from, matchId, 2, 0)
                val live = StandIn.open(SportLiveTVNewActivity::class.java, StandIn.nextScreen()!!)
                assertTrue(StandIn.waitFor { live.lineList.size == 3 })
                return live
            }
            fun SportLiveTVNewActivity.panels() = binding.run { listOf(groupLive, groupUpcomming, groupFinish).map { it.visibility == View.VISIBLE } }

            val upcoming = open(4003L)
            assertEquals(listOf(false, true, false), upcoming.panels())
            assertEquals("Harbor Giants", upcoming.binding.tvLeftUpcomming.text.toString())
            assertTrue(upcoming.lineList[1] is SportCommentFragment)

            val live = open(4001L)
            assertEquals(listOf(true, false, false), live.panels())
            assertTrue(live.lineList[1] is SportLiveBulletChatFragment)

            val finished = open(4002L)
            assertEquals(listOf(false, false, true), finished.panels())
            assertEquals(listOf("2", "1"), listOf(finished.binding.tvLeftSoccerFinish.text.toString(), finished.binding.tvRightSoccerFinish.text.toString()))
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(finished.binding.groupLeftWin.visibility, finished.binding.groupRightWin.visibility))
            assertTrue(finished.lineList[1] is SportCommentFragment)
        } finally {
            StandIn.stop(server)
        }
    }
}
