package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.hooks.setSafeClickListener
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.nornelix.daqiandy.DeviceRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(DeviceRunner::class)
class WidgetGestureTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Records whether its child last asked it to keep its hands off the touch stream. */
    private class Parent(context: Context) : FrameLayout(context) {
        var disallowed: Boolean? = null
        override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
            disallowed = disallow
        }
    }

    private fun event(action: Int, x: Float, y: Float): MotionEvent =
        MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun safeClickDropsASecondTapWithinHalfASecond() {
        val view = View(context)
        var clicks = 0
        view.setSafeClickListener { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(501))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun listsInsidePagersKeepTheDragsTheyCanScroll() {
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        val parent = Parent(context)
        val row = RecyclerViewAtViewPager2(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        parent.addView(row)
        row.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        assertEquals(true, parent.disallowed)
        // Within the slop nothing changes hands.
        row.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f - slop / 2, 100f))
        assertEquals(true, parent.disallowed)
        // A sideways drag that the empty list cannot scroll goes to the pager.
        row.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f - slop * 3, 100f))
        assertFalse(parent.disallowed!!)

        val vertical = Parent(context)
        val list = VerticalScrollPriorityRecyclerView(context)
        vertical.addView(list)
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + slop, 100f + slop * 3))
        assertTrue(vertical.disallowed!!)
        list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f + slop * 6, 100f + slop * 3))
        assertFalse(vertical.disallowed!!)
    }

    /** A finger's tap on [view], down and up 50 ms apart, at [at] ms of the device's clock. */
    private fun tap(view: View, at: Long) {
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to at, MotionEvent.ACTION_UP to at + 50)) {
            val event = MotionEvent.obtain(at, time, action, 200f, 300f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aDoubleTapPausesAndResumesAShortPlayAndASingleTapShowsOrHidesTheFeedsSeekBar() {
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val timeout = ViewConfiguration.getDoubleTapTimeout().toLong()
        val play = AliyunListPlayerShortView(themed)
        val start = SystemClock.uptimeMillis()
        tap(play.contentView, start)
        tap(play.contentView, start + 150)
        assertTrue(play.isPaused)
        assertEquals(View.VISIBLE, play.pauseOverlay.visibility)
        ShadowLooper.idleMainLooper(timeout * 2, java.util.concurrent.TimeUnit.MILLISECONDS)
        val later = SystemClock.uptimeMillis()
        tap(play.contentView, later)
        tap(play.contentView, later + 150)
        assertFalse(play.isPaused)
        assertEquals(View.GONE, play.pauseOverlay.visibility)

        // The feed: a lone tap is confirmed once no second tap follows within the timeout.
        val feed = AliyunListPlayerView(themed)
        val seek = feed.findViewById<View>(R.id.ll_seek)
        tap(feed.playerContainer, SystemClock.uptimeMillis())
        assertFalse(feed.isControllerShowing)
        ShadowLooper.idleMainLooper(timeout * 2, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(feed.isControllerShowing)
        assertEquals(View.VISIBLE, seek.visibility)
        tap(feed.playerContainer, SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper(timeout * 2, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(feed.isControllerShowing)
        assertEquals(View.GONE, seek.visibility)
    }

    @Test
    fun theFeedsLoadingLineGoesOnDrawingWhenTheFeedNarrows() {
        val feed = AliyunListPlayerView(ContextThemeWrapper(context, R.style.AppTheme))
        val line = feed.findViewById<LoadingView>(R.id.loadingView)
        line.layout(0, 0, 600, 5)
        val canvas = Canvas(Bitmap.createBitmap(600, 5, Bitmap.Config.ARGB_8888))
        // Each frame lengthens the line by 10 px, so after 40 frames it is 500 px long.
        repeat(40) { line.draw(canvas) }
        // Laid out narrower than the line, e.g. on rotation, it starts again from its start length.
        line.layout(0, 0, 300, 5)
        line.draw(canvas)
        assertEquals(300, line.width)
    }
}
