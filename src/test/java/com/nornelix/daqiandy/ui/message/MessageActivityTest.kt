package com.nornelix.daqiandy.ui.message

import android.view.View
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.shownRow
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
        // data.json's categories: the user's replies (1) and likes (2), then system (3) and activity (5) messages.
        assertEquals(listOf("Replies", "Likes", "System", "Activity"), messages.viewModel.messageItems.mapNotNull { it.bean?.displayName })
        assertEquals(4, messages.binding.rlvMessage.adapter!!.itemCount)
        assertEquals(1, messages.viewModel.messageItems[2].bean!!.unreadCount)
        // The system row's name, latest message and date lie beside its icon, not under it.
        messages.window.decorView.laidOutAsAPhone()
        val row = messages.binding.rlvMessage.shownRow(2)
        val icon = row.findViewById<View>(R.id.img)
        assertTrue(listOf(R.id.tv_type2_name, R.id.tv_sub_des, R.id.tv_time).map { row.findViewById<View>(it) }
            .all { it.isShown && it.left >= icon.right && it.top < icon.bottom && it.bottom > icon.top })

        // Opening the system category lists its message and reads it: the server keeps the mark and the list shows none unread.
        tab.clickRow(messages.binding.rlvMessage, 2)
        val system = StandIn.open(MessageReplyActivity::class.java, StandIn.nextScreen()!!)
        assertTrue(StandIn.waitFor { system.messageAdapter.data.isNotEmpty() })
        assertEquals(listOf("Welcome"), system.viewModel.messageItems.map { it.messageInfo?.title })
        assertTrue(StandIn.waitFor { server.records("messageReads").any { it.get("category").asLong == 3L } })
        assertTrue(StandIn.waitFor { messages.viewModel.messageItems[2].bean!!.unreadCount == 0 })
    }
}
