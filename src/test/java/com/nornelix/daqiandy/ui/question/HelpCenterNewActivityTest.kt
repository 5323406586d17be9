package com.nornelix.daqiandy.ui.question

import android.widget.TextView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.bean.VipHelpBean
import com.nornelix.daqiandy.ui.mine.MineTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class HelpCenterNewActivityTest {
    @get:Rule
    val standIn = MineTab.standIn()
    private val server get() = standIn.server

    @Test
    fun theMineTabsHelpEntryListsQuestionsAndATappedOneShowsItsAnswer() {
        val tab = MineTab()
        tab.click(tab.mine.binding.llHelp)
        val help = StandIn.open(HelpCenterNewActivity::class.java, StandIn.nextScreen()!!)
        val list = help.binding.recycler
        assertTrue(StandIn.waitFor { list.findViewHolderForAdapterPosition(0) != null })
        val first = list.adapter!!.let { (it as app.adapter.ItemTypeAdapter).data[0] as VipHelpBean }
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals(first.title, row().findViewById<TextView>(R.id.tv_title).text.toString())
        assertFalse(row().findViewById<TextView>(R.id.tv_content).isShown)

        tab.clickRow(list, 0)
        assertTrue(StandIn.waitFor { row().findViewById<TextView>(R.id.tv_content).isShown })
        assertEquals(first.content, row().findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
