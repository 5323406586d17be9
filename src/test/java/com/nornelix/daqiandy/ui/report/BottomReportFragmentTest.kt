package com.nornelix.daqiandy.ui.report

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.logging2.AppHelper
import app.network.FilmApi
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import com.nornelix.daqiandy.ui.filmdetail.fragment.MovieCommentFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class BottomReportFragmentTest {
    @get:Rule
    val standIn = StandIn.Running()
    private val server get() = standIn.server

    @Test
    fun aCommentReportedUnderAPickedReasonReachesTheServer() {
        StandIn.signIn(server)
        val cid = runBlocking {
            AppHelper.getInstance().create(FilmApi::class.java)
                .createCommentContent(SaveFilmCommentBody(null, "Spoils the ending", null, 1002, "Harbor of Echoes", null, null)).data!!.toLong()
        }
        // The film page's comment list for film 1002, on a screen of its own.
        val fragment = MovieCommentFragment().apply { arguments = Bundle().apply { putLong("movie_id_param", 1002L) } }
        StandIn.open(FragmentActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.detailNavCommentAdapter
        assertTrue(StandIn.waitFor { adapter.data.isNotEmpty() })
        fragment.binding.commentList.shownRow(0).findViewById<View>(R.id.imgReport).performClick()

        var sheet: BottomReportFragment? = null
        assertTrue(StandIn.waitFor {
            sheet = fragment.childFragmentManager.findFragmentByTag("BottomReportFragment") as BottomReportFragment?
            sheet?.isResumed == true && sheet!!.binding.list.adapter?.itemCount == 2
        })
        // The second of the server's comment reasons ("Offensive").
        sheet!!.binding.list.shownRow(1).performClick()
        assertTrue(StandIn.waitFor { server.records("reports").isNotEmpty() })
        val report = server.records("reports").single()
        assertEquals("film-api/v1.1.0/moviecommentreport/create", report.get("path").asString)
        assertEquals(22, report.get("categoryId").asInt)
        assertEquals(cid, report.get("targetId").asLong)
    }
}
