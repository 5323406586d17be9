package com.nornelix.daqiandy.ui.message

import app.store.UserSession
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class MessageActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun theMineTabsMessageEntryListsTheServersCategoriesAndAnOpenedOneIsRead() {
        val tab = MineTab()
        tab.signIn(server, "5550100")
        tab.click(tab.mine.binding.imgMineMessage)
        val messages = StandIn.open(MessageActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { messages.viewModel.messageList.value?.isNotEmpty() == true })
        // data.json's two categories, each with its newest message.
        assertEquals(listOf("System", "Activity"), messages.viewModel.messageItems.mapNotNull { it.bean?.displayName })
        assertEquals(2, messages.binding.rlvMessage.adapter!!.itemCount)
        assertEquals(1, messages.viewModel.messageItems[0].bean!!.unreadCount)

        // Opening a category reads its messages: the server keeps the mark and the list shows none unread.
        tab.clickRow(messages.binding.rlvMessage, 0)
        StandIn.open(MessageReplyActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { server.records("messageReads").any { it.get("category").asLong == 1L } })
        assertTrue(StandIn.waitFor { messages.viewModel.messageItems[0].bean!!.unreadCount == 0 })
    }
}
