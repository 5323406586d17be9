package com.nornelix.daqiandy.ui.message.reply

import android.widget.TextView
import app.logging2.AppHelper
import com.hugewaves.vidiwave.R
import app.network.FilmApi
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import com.nornelix.daqiandy.ui.message.MessageActivity
import com.nornelix.daqiandy.ui.mine.MineTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class MessageReplyActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    /** Comments on film 1001 through the app's own comment call, as the signed-in user; [cid] names the comment answered. */
    private fun comment(text: String, cid: Long? = null): Long = runBlocking {
        AppHelper.getInstance().create(FilmApi::class.java)
            .createCommentContent(SaveFilmCommentBody(cid, text, null, 1001, "The Lantern Keeper", cid, null)).data!!.toLong()
    }

    @Test
    fun anotherAccountsReplyToTheUsersCommentIsListedUnderReplies() {
        StandIn.signIn(server, "reader@example.com")
        val mine = comment("Loved the ending")
        StandIn.signIn(server, "viewer@example.com")
        comment("So did I", mine)
        StandIn.signIn(server, "reader@example.com")

        val tab = MineTab()
        tab.click(tab.mine.binding.imgMineMessage)
        val messages = StandIn.open(MessageActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { messages.viewModel.messageItems.isNotEmpty() })
        // Category 1 is "my replies".
        tab.clickRow(messages.binding.rlvMessage, messages.viewModel.messageItems.indexOfFirst { it.bean?.id == 1L })
        val replies = StandIn.open(MessageReplyActivity::class.java, StandIn.nextScreen()!!)
        val list = replies.binding.rlvMessage
        assertTrue(StandIn.waitFor { replies.messageAdapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, replies.messageAdapter.data.size)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("So did I", row.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("The Lantern Keeper", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // Back and the title stand above the list.
        replies.window.decorView.laidOutAsAPhone()
        assertTrue(replies.binding.title.llBack.fitsAFinger() && replies.binding.title.root.bottom <= replies.binding.refreshLayout.top)
    }
}
