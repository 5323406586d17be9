package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.view.View
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.nornelix.daqiandy.DeviceRunner
import com.nornelix.daqiandy.StandIn
import com.nornelix.daqiandy.fitsAFinger
import com.nornelix.daqiandy.laidOutAsAPhone
import com.nornelix.daqiandy.ui.filmdetail.fragment.PromoDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.helper.ScreenHelperActivity
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.hugewaves.vidiwave.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.BackendServer

@RunWith(DeviceRunner::class)
class FilmCastTest {
    private lateinit var server: BackendServer

    private val sessions get() = CastContext.getSharedInstance().sessionManager

    @After
    fun close() {
        // The cast context outlives the test: no TV session stays open, and no TV stays found.
        sessions.endCurrentSession(true)
        CastContext.getSharedInstance().setCastState(CastState.NO_DEVICES_AVAILABLE)
        StandIn.stop(server)
    }

    /** The film page, as a film on the home page opens it. */
    private fun openFilm(): VideoContentActivity {
        server = StandIn.start()
        val home = StandIn.open(Activity::class.java)
        VideoContentLauncher.startVideoActivity(home, 1002L, inputType = "home")
        return StandIn.open(VideoContentActivity::class.java, StandIn.nextScreen()!!)
    }

    @Test
    fun withNoCastDeviceTheGreyCastButtonExplainsHowToCast() {
        val activity = openFilm()
        val player = activity.getPlayer() as NormalPlayer
        assertEquals(View.VISIBLE, player.binding.castBtnGrey.visibility)

        player.binding.castBtnGrey.performClick()
        var dialog: PromoDialogFragment? = null
        assertTrue(StandIn.waitFor { dialog = activity.supportFragmentManager.findFragmentByTag("UnConnectGoogleDialogFragment") as PromoDialogFragment?; dialog?.view != null })
        // It reads across a dialog's width, and both choices show at a finger's size.
        dialog!!.requireDialog().laidOutAsAPhone()
        val choices = listOf(R.id.go_to_down_tv, R.id.how_to_cast).map { dialog!!.requireView().findViewById<View>(it) }
        assertTrue(choices.all { it.fitsAFinger() } && dialog!!.requireView().width >= 280 * activity.resources.displayMetrics.density)
        choices[1].performClick()
        val help = StandIn.nextScreen()!!
        assertEquals(ScreenHelperActivity::class.java.name, help.component!!.className)
        // The help page shows its steps, one line each, on a phone's screen.
        val page = StandIn.open(ScreenHelperActivity::class.java, help).window.decorView.laidOutAsAPhone()
        val steps = listOf(R.string.cast_help_step_wifi, R.string.cast_help_step_icon, R.string.cast_help_step_pick, R.string.cast_help_step_play, R.string.cast_help_step_stop)
        steps.map { ArrayList<View>().apply { page.findViewsWithText(this, activity.getString(it), View.FIND_VIEWS_WITH_TEXT) }.single() }
            .forEach { assertTrue(it.isShown && it.height > 0 && it.bottom <= 1920) }
    }

    @Test
    fun withATvFoundANonMembersPlayerOffersTheCastButtonInsteadOfTheGreyOne() {
        CastContext.getSharedInstance().setCastState(CastState.NOT_CONNECTED)
        val player = openFilm().getPlayer() as NormalPlayer
        assertEquals(View.VISIBLE, player.binding.castBtn.visibility)
        assertEquals(View.GONE, player.binding.castBtnGrey.visibility)
        assertEquals(View.GONE, player.binding.memberCastBtn.visibility)
    }

    @Test
    fun aTvSessionPlaysTheFilmFromThePlayersPlaceShowsItsControlsAndEnds() {
        val activity = openFilm()
        val player = activity.getPlayer() as NormalPlayer
        assertTrue(StandIn.waitFor { player.jzDataSource != null && activity.viewModel.getMovieOrNull() != null })

        // The user picks a TV in the cast button's chooser: its session opens.
        val tv = CastSession()
        sessions.startSession(tv)
        assertSame(tv, player.mCastSession)
        // The TV plays the film's stream that the player plays, from the player's place.
        val playing = tv.remoteMediaClient.mediaInfo!!.contentId
        assertEquals(player.jzDataSource.currentUrl.toString(), playing)
        assertTrue(playing, playing.startsWith(server.url + "media/1002"))
        assertEquals(player.getCurrentPositionWhenPlaying(), tv.remoteMediaClient.approximateStreamPosition)
        assertEquals(ExpandedControlsActivity::class.java.name, StandIn.nextScreen()!!.component!!.className)

        sessions.endCurrentSession(true)
        assertNull(player.mCastSession)
    }
}
