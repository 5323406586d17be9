package com.nornelix.daqiandy.ui.sportlive

import android.app.Activity
import android.view.View
import app.util.AppUtils
import app.logging2.AppHelper
import app.network.SportLiveTvApi
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.livetvdetail.frg.LiveTvDetailFragment
import com.nornelix.daqiandy.ui.subscribe.SubscribeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A subscribed match that is live opens, from its row's live mark, the live screen that plays its stream beside the sports channels, each of which opens. */
@RunWith(DeviceRunner::class)
class SportLiveTVActivityTest {
    @Test
    fun aSubscribedLiveMatchOpensItsStreamAndTheLiveChannels() {
        val server = StandIn.start()
        try {
            StandIn.signIn(server)
            runBlocking { AppHelper.getInstance().create(SportLiveTvApi::class.java).subscribeSchedule(SportSubscribeBody(4001L, 1)) }
            val subscribe = StandIn.open(SubscribeActivity::class.java)
            val list = subscribe.binding.rlvSubscribe
            val row = { list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.fl_subs) }
            assertTrue(StandIn.waitFor { subscribe.viewModel.subscribeList.size == 1 && row() != null })
            row()!!.performClick()
            val next = StandIn.nextScreen()!!
            assertEquals(SportLiveTVActivity::class.java.name, next.component!!.className)
            val live = StandIn.open(SportLiveTVActivity::class.java, next)

            assertTrue(StandIn.waitFor { live.binding.teamName.text.toString() == "FC Aurora VS Rivertown United" })
            assertEquals(View.VISIBLE, live.binding.playerLayout.visibility)
            assertTrue(StandIn.waitFor { live.player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/match4001/720.m3u8") == true })
            // The sports channels, under their group's name.
            assertTrue(StandIn.waitFor { live.newsAdapter.data.isNotEmpty() })
            assertEquals(listOf(7103L, 7104L), live.newsAdapter.data.map { (it as Channel).id })
            assertEquals("Sports", live.binding.newsLabelTitle.text.toString())
            // A tap on a channel opens its live page.
            live.binding.newsList.apply { measure(0, 0); layout(0, 0, 1080, 400) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val channel = StandIn.nextScreen()!!
            assertEquals(LiveTvVideoDetailActivity::class.java.name, channel.component!!.className)
            assertEquals(7103L, channel.getLongExtra("channelId", 0))
        } finally {
            StandIn.stop(server)
        }
    }

    @Test
    fun moreOnALiveMatchListsEachGroupsChannelsAndOpensOne() {
        val server = StandIn.start()
        try {
            val from = StandIn.open(Activity::class.java)
            AppUtils.startSportLiveActivity(from, 2, 4001L)
            val live = StandIn.open(SportLiveTVActivity::class.java, StandIn.nextScreen()!!)
            assertTrue(StandIn.waitFor { live.binding.teamName.text.isNotEmpty() })
            // "More" opens the channel picker: a page per live TV group, the first (News) listing its channels.
            live.binding.moreText.performClick()
            val page = { live.supportFragmentManager.fragments.filterIsInstance<LiveTvDetailFragment>().firstOrNull() }
            assertTrue(StandIn.waitFor { page()?.liveTvAdapter?.data?.isNotEmpty() == true })
            assertEquals(7001L, page()!!.categoryId)
            assertEquals(listOf(7101L, 7102L), page()!!.liveTvAdapter.data.map { (it as Channel).id })
            page()!!.binding.rlvNews.apply { measure(0, 0); layout(0, 0, 800, 1600) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val channel = StandIn.nextScreen()!!
            assertEquals(LiveTvVideoDetailActivity::class.java.name, channel.component!!.className)
            assertEquals(7102L, channel.getLongExtra("channelId", 0))
        } finally {
            StandIn.stop(server)
        }
    }
}
