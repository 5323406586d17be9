package com.nornelix.daqiandy.ui.history

import android.content.Intent
import app.logging2.AppHelper
import app.network.FilmService
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceRunner::class)
class HistoryActivityTest {
    @Test
    fun theWatchHistoryListsWhatWasWatchedAndDeletesTheSelected() {
        val server = StandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            StandIn.signIn(server, "history@example.com")
            // The player keeps what was watched through the film service.
            val films = AppHelper.getInstance().create(FilmService::class.java)
            runBlocking {
                for ((mid, eid) in listOf("1001" to "100101", "1002" to "100202")) {
                    films.saveWatchHistory(SaveWatchHistoryBody(300, eid, mid, System.currentTimeMillis(), 1, null, null, "device", app.packageName, guid = null))
                }
            }
            // The Mine tab's history entry opens the screen.
            val history = StandIn.open(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java))
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 2 })
            // The newest first: the series, then the film.
            assertEquals(listOf(1002L, 1001L), history.historyAdapter.data.map { (it as com.nornelix.daqiandy.bean.MultipleHistoryItem).historyItem?.mid?.toLong() })
            // Edit, select the series and delete it.
            history.binding.titleBar.llChange.performClick()
            assertTrue(StandIn.waitFor { history.binding.rlvHistory.findViewHolderForAdapterPosition(0) != null })
            history.binding.rlvHistory.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ll_select).performClick()
            history.binding.tvDelete.performClick()
            assertTrue(StandIn.waitFor { history.historyAdapter.data.size == 1 })
            assertEquals(1001L, (history.historyAdapter.data[0] as com.nornelix.daqiandy.bean.MultipleHistoryItem).historyItem?.mid?.toLong())
            assertEquals(listOf(1001L), server.records("history").map { it.get("mid").asLong })
        } finally {
            StandIn.stop(server)
        }
    }
}
