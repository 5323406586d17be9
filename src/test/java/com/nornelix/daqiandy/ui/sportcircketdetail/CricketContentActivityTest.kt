package com.nornelix.daqiandy.ui.sportcircketdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.MultipleSportCommendItem
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.shownRow
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CommentMenuListener
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.SportCricketCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.SquadsAdsRunnable
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.dataplatform.UserBehaviorReporter
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(DeviceRunner::class)
class CricketContentActivityTest {
    @Test
    fun aHotMatchOpensItsDetailWithItsScoreCardAndSquads() {
        val server = StandIn.start()
        try {
            val detail = openHotMatch()
            assertEquals("Spring Cup", detail.viewModel.hotMatchLiveData.value!!.seriesName)
            // The score card tab: the match's teams and each team's innings.
            val scoreCard = detail.scoreCardFragment!!
            assertTrue(StandIn.waitFor { scoreCard.viewModel.scoreCard != null })
            assertEquals("Coral Strikers", scoreCard.binding.team1Name.text.toString())
            assertEquals(2, scoreCard.viewModel.scoreCard!!.teams!!.size)
            // The squads tab: the playing elevens side by side, then the benches.
            detail.binding.viewPager.currentItem = 1
            val squads = { detail.supportFragmentManager.fragments.filterIsInstance<CricketSquadsFragment>().firstOrNull() }
            assertTrue(StandIn.waitFor { squads()?.mCricketSquadsAdapter1?.data?.size == 11 })
            assertEquals(3, squads()!!.mCricketSquadsAdapter2.data.size)
            assertEquals("Desert Hawks", squads()!!.binding.team2Name.text.toString())
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun aTapOnTheSquadsTabsOwnAdReportsTheClick() {
        val server = StandIn.start()
        val store = MMKV.mmkvWithID("DataPlatformReport", MMKV.MULTI_PROCESS_MODE)
        try {
            val detail = openHotMatch()
            detail.binding.viewPager.currentItem = 1
            val squads = { detail.supportFragmentManager.fragments.filterIsInstance<CricketSquadsFragment>().firstOrNull() }
            assertTrue(StandIn.waitFor { squads()?.view != null })
            // The slot shows the app's own ad (banner 9901) as the ad request stores it; a tap on it reports the click.
            val banner = Gson().fromJson("{\"id\":9901,\"imageUrl\":\"${server.url}img/ad9901.png\",\"redirectType\":6,\"redirectId\":1}", BannerBean::class.java)
            squads()!!.viewModel.ads = AdsBean(banner, "cricket_detail_scorecard_ad", null, null)
            SquadsAdsRunnable(squads()!!, 1).run()
            squads()!!.binding.adsView.findViewById<View>(R.id.adPlayer).performClick()
            assertTrue(StandIn.waitFor {
                store.decodeString(UserBehaviorReporter.KEY_DATA_PLATFORM).orEmpty().contains("\"countryIds\":[9901]") ||
                    server.records("reports").any { it.toString().contains("[9901]") }
            })
        } finally {
            store.removeValueForKey(UserBehaviorReporter.KEY_DATA_PLATFORM)
            StandIn.stop(server)
        }
    }

    @Test
    fun theChatTabsEditBarPostsACommentOnTheMatch() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            val detail = openHotMatch()
            // The chat tab shows the edit bar; a tap on it opens the send sheet of the match's chat (here the pager,
            // never laid out, starts its pages but resumes none).
            detail.binding.viewPager.setCurrentItem(2, false)
            val chat = { detail.supportFragmentManager.fragments.filterIsInstance<SportCricketCommentFragment>().firstOrNull() }
            assertTrue(StandIn.waitFor { chat()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true })
            assertEquals(View.VISIBLE, detail.binding.llEditBar.visibility)
            // The bar shows at the foot of the screen, laid out at 1080x1920.
            detail.window.decorView.laidOutAsAPhone()
            assertTrue(detail.binding.llEditBar.run { isShown && width > 0 && height > 0 })
            detail.binding.llEditBar.performClick()
            val sheet = { chat()!!.childFragmentManager.findFragmentByTag("SportCommentSendFragment") as CommentSendDialog? }
            assertTrue(StandIn.waitFor { sheet()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true })
            sheet()!!.binding.etEditReply.setText("Great bowling")
            sheet()!!.binding.tvSend.performClick()
            assertTrue(StandIn.waitFor { server.records("discuss").any { it.get("contentId").asLong == 5001L && it.get("content").asString == "Great bowling" } })
            assertTrue(StandIn.waitFor { (chat()!!.sportVideoCommentAdapter.data.firstOrNull() as MultipleSportCommendItem?)?.parentData?.content == "Great bowling" })
            // Hot and Newest are two tabs apart; the comment's row shows the name beside the avatar, the text under
            // them, then Like and Report side by side, each at a finger's size.
            val row = chat()!!.binding.commentList.shownRow(0)
            detail.window.decorView.laidOutAsAPhone()
            val (hot, newest) = chat()!!.binding.run { hotTab to newTab }
            assertTrue(hot.fitsAFinger() && newest.fitsAFinger() && newest.left >= hot.right)
            val like = row.findViewById<View>(R.id.llLike)
            val report = row.findViewById<View>(R.id.llReport)
            assertTrue(like.fitsAFinger() && report.fitsAFinger() && report.top == like.top && report.left >= like.right)
            val name = row.findViewById<View>(R.id.tvUserName)
            assertTrue(name.left >= row.findViewById<View>(R.id.ivUserAvatar).right && row.findViewById<View>(R.id.flComment).top >= name.bottom)
            // A reply to it (the menu's Reply) shows under it, set in and laid out as it: one line of text takes no
            // more height than the comment's row (not 300 px stacked line under line); Like and Report stand side by side.
            val posted = sheet()
            CommentMenuListener(0, 0, chat()!!.sportVideoCommentAdapter.data[0] as MultipleSportCommendItem, chat()!!).onItemSelected(BottomSelectItemBean("Reply", 1))
            assertTrue(StandIn.waitFor { sheet()?.takeIf { it !== posted }?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true })
            sheet()!!.binding.etEditReply.setText("Well bowled")
            sheet()!!.binding.tvSend.performClick()
            assertTrue(StandIn.waitFor { (chat()!!.sportVideoCommentAdapter.data.getOrNull(1) as MultipleSportCommendItem?)?.childData?.content == "Well bowled" })
            val reply = chat()!!.binding.commentList.shownRow(1)
            detail.window.decorView.laidOutAsAPhone()
            val (replyLike, replyReport) = reply.run { findViewById<View>(R.id.llLike) to findViewById<View>(R.id.llReport) }
            assertTrue("reply ${reply.height} px, comment ${row.height} px", reply.height <= row.height && replyLike.fitsAFinger() && replyReport.fitsAFinger() && replyReport.top == replyLike.top && replyReport.left >= replyLike.right)
            assertTrue(reply.findViewById<View>(R.id.ivReplyUserAvatar).left > row.findViewById<View>(R.id.ivUserAvatar).left)
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun theLiveTvTabListsTheSportsChannelsAndOneOpensItsPage() {
        val server = StandIn.start()
        try {
            val detail = openHotMatch()
            // The live TV tab lists the channels of the sports group; a tap on one opens that channel's page.
            detail.binding.viewPager.setCurrentItem(3, false)
            val live = { detail.supportFragmentManager.fragments.filterIsInstance<CricketDetailFragment>().firstOrNull()?.takeIf { it.view != null } }
            assertTrue(StandIn.waitFor { live()?.channelAdapter?.data?.isNotEmpty() == true })
            assertEquals(listOf(7103L, 7104L), live()!!.channelAdapter.data.map { (it as Channel).id })
            live()!!.binding.rlvChannel.apply { measure(0, 0); layout(0, 0, 1080, 1600) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val channel = StandIn.nextScreen()!!
            assertEquals(LiveTvVideoDetailActivity::class.java.name, channel.component!!.className)
            assertEquals(7104L, channel.getLongExtra("channelId", 0))
        } finally {
            StandIn.stop(server)
        }
    }

    /** Opens match 5001 as a tap on a hot match of the cricket screen does (CricketListListener), and lets it settle:
     * it loads its match, and 200 ms after it opens it selects its first page. */
    private fun openHotMatch(): CricketContentActivity {
        val from = StandIn.open(Activity::class.java)
        from.startActivity(Intent(from, CricketContentActivity::class.java).putExtra("match_id", 5001L))
        val detail = StandIn.open(CricketContentActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { detail.viewModel.hotMatchLiveData.value?.id == 5001L })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return detail
    }
}
