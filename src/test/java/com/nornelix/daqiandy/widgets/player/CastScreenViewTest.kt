package com.nornelix.daqiandy.widgets.player

import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.jzvd.JZUtils
import com.hugewaves.vidiwave.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.junit.After
import com.nornelix.daqiandy.StandIn
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(DeviceRunner::class)
@Config(qualifiers = "land")
class CastScreenViewTest {
    @After
    fun close() = StandIn.stop()

    @Test
    fun fastForwardMovesTheCastTenSecondsOnUnlessTheBarIsHeld() {
        val activity = StandIn.open(FragmentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        val view = CastScreenView(activity)
        activity.setContentView(view)
        // 300 of 600 seconds: the bar stands at 50.
        view.updateProgress(600_000L, 300_000L)

        view.findViewById<View>(R.id.fast_forward).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(310_000L, view.position)
        assertEquals(51, view.seekBar!!.progress)
        assertEquals(JZUtils.stringForTime(310_000L), view.currentView!!.text.toString())

        // While the user drags the bar, a step does not move the position under the finger.
        view.onStartTrackingTouch(view.seekBar)
        view.findViewById<View>(R.id.quick_retreat).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(310_000L, view.position)
    }

    @Test
    fun aDragOfTheBarMovesTheCastWhereItIsLetGo() {
        val activity = StandIn.open(FragmentActivity::class.java)
        activity.setTheme(R.style.AppTheme)
        val view = CastScreenView(activity)
        activity.setContentView(view)
        view.updateProgress(600_000L, 300_000L)

        // The user drags the bar from 50 to 75 and lets go: 450 of 600 seconds.
        view.onStartTrackingTouch(view.seekBar)
        view.seekBar!!.progress = 75
        view.onStopTrackingTouch(view.seekBar)
        ShadowLooper.idleMainLooper()
        assertEquals(450_000L, view.position)
    }
}
