package com.nornelix.daqiandy.ui.shortvideo

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.LookQuicklyBinding
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A row of the short video feed (opened as ShortVideoFragmentTest opens it): its like and follow buttons. */
@RunWith(DeviceRunner::class)
class ShortVideoRowTest {
    @get:Rule
    val standIn = StandIn.Running()
    private val server get() = standIn.server

    /** The feed's first row, laid out, once the stand-in's videos are in. */
    private fun firstRow(): Pair<AliyunListPlayerView, View> {
        val look = LookQuicklyFragment()
        StandIn.open(AppCompatActivity::class.java) { it.setTheme(R.style.AppTheme) }.supportFragmentManager.beginTransaction().add(android.R.id.content, look).commitNow()
        (look.binding as LookQuicklyBinding).vp.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val list = look.childFragmentManager.fragments.filterIsInstance<ShortVideoFragment>().single().binding.listPlayerView
        assertTrue(StandIn.waitFor { list.dataList.size == 3 && list.recyclerView!!.findViewHolderForAdapterPosition(0) != null })
        return list to list.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun aLikeMarksTheRowAndCountsOneMore() {
        val (list, row) = firstRow()
        val video = list.dataList[0].videoInfo!!
        val before = video.likes!!
        val like = row.findViewById<TextView>(R.id.tv_like)
        assertTrue(!like.isSelected)
        like.performClick()
        assertTrue(StandIn.waitFor { like.isSelected })
        assertEquals(1, video.isLike)
        assertEquals(before + 1, video.likes)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tv_dislike).visibility)
    }

    @Test
    fun aFollowOfTheAuthorReachesTheServer() {
        val me = StandIn.signIn(server)
        val (list, row) = firstRow()
        val author = list.dataList[0].user!!.uid.toString()
        row.findViewById<View>(R.id.img_play).performClick()
        assertTrue(StandIn.waitFor { server.records("attentions").any { it.get("attentionUid").asString == author } })
        val follow = server.records("attentions").single { it.get("attentionUid").asString == author }
        assertEquals(me.uid.toString(), follow.get("owner").asString)
        assertEquals(1, follow.get("status").asInt)
        // The loading shown while the follow is sent goes once it is done.
        assertTrue(StandIn.waitFor { ShadowDialog.getLatestDialog()?.isShowing == false })
    }

    @Test
    fun aFollowOnAVideoWithNoAuthorShowsNoLoading() {
        StandIn.signIn(server)
        val (list, row) = firstRow()
        list.dataList[0].user = null
        row.findViewById<View>(R.id.img_play).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }
}
