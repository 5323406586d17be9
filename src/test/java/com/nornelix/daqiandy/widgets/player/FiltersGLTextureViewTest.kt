package com.nornelix.daqiandy.widgets.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.shownRow
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The film player in landscape draws its picture through the filter view that an enhance picks. */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "land")
class FiltersGLTextureViewTest {
    @get:Rule
    val standIn = StandIn.Running(StandIn::forgetDatabase)

    @Test
    fun anEnhancePickedInTheQualityPopupSetsItsFilterAndOriginalTakesItAway() {
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, 1002L, inputType = "home")
        val activity = StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
        val player = activity.getPlayer() as DetailPlayer
        assertTrue(StandIn.waitFor { player.jzDataSource?.currentUrl?.toString()?.endsWith("/media/100201/720.m3u8") == true })
        // The button's click guard counts from its last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        player.findViewById<View>(R.id.clarity).performClick()
        var popup: PopupWindow? = null
        assertTrue(StandIn.waitFor { popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow; popup?.isShowing == true })
        val list = popup!!.contentView.findViewById<RecyclerView>(R.id.clvEnhance)

        // The third row, "Sharper picture" (HD enhance), is the filter's mode 1, whose level the intensity bar sets.
        list.shownRow(2).performClick()
        val filters = player.textureViewContainer.getChildAt(0) as FiltersGLTextureView
        assertEquals(1, filters.renderer.mode)
        popup!!.contentView.findViewById<SeekBar>(R.id.pbEnhance).progress = 40
        assertEquals(0.4f, filters.renderer.hdLevel)

        // The list's click guard counts from its last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.shownRow(0).performClick()
        assertFalse(player.textureViewContainer.getChildAt(0) is FiltersGLTextureView)
    }
}
