/*
 * Base for activities that show one NormalPlayer and keep the shared Jzvd player state in step
 * with their own lifecycle. initData registers the activity in a shared list capped at three and
 * binds dpPlayer; every other method reaches the player through getPlayer, so initData must run
 * before them. onPause and scrolling the player half out of view call pauseCurrentVideo, while
 * onResume and scrolling back call resumePlayback. The two exchange state through
 * Jzvd.ON_PLAY_PAUSE_TMP_STATE. onDestroy releases all videos when this is the last registered
 * activity, or otherwise detaches only its own player.
 */
package com.nornelix.daqiandy.ui.filmdetail.helper

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.LivePlayer
import com.nornelix.daqiandy.widgets.player.NormalPlayer
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

abstract class BasePlayerMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseMvvmActivity<VB, VM>() {

    companion object {
        // Open player activities; the oldest one is finished once the limit is reached
        val activeActivities = mutableListOf<Any>()
    }

    /**
     * With three activities registered, creating a fourth finishes the earliest one.
     */
    val maxActivities = 3
    lateinit var dpPlayer: NormalPlayer
    var resumed: Boolean? = null
    var autoPlayEnabled = true
    var playerOnScreen = true
    var resumePlayEnabled = true

    override fun initData() {
        // Example: the list holds [A, B, C], so D's initData removes and finishes A, leaving [B,
        // C, D]. The cast holds because only this method adds entries, and it always adds this.
        if (activeActivities.size >= maxActivities) {
            val oldActivity = activeActivities.removeAt(0) as AppCompatActivity
            oldActivity.finish()
        }
        activeActivities.add(this)

        dpPlayer = findViewById(R.id.dpPlayer)
    }

    override fun onBackPressed() {
        // Back goes to Jzvd only when the shared current player is this one, a LivePlayer or a
        // highlight of the page (whose full screen it leaves). If Jzvd.backPress() returns false,
        // the activity handles back as usual.
        if (!(Jzvd.CURRENT_JZVD == getPlayer() || Jzvd.CURRENT_JZVD is LivePlayer || Jzvd.CURRENT_JZVD is HighlightPlayer) || !Jzvd.backPress()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activeActivities.remove(this)
        // The extra is read as true when the intent does not carry it.
        val releaseInActivity = intent.getBooleanExtra("player_release", true)
        if (activeActivities.isEmpty() && releaseInActivity) {
            Jzvd.releaseAllVideos()
        } else {
            // When other player activities remain, or the extra is false, only this player is
            // detached, so shared Jzvd state does not keep pointing at a destroyed view.
            try {
                getPlayer().reset()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (Jzvd.CURRENT_JZVD == getPlayer()) {
                Jzvd.CURRENT_JZVD = null
            }
            Jzvd.CONTAINER_LIST.remove(getPlayer())
        }
    }

    override fun onPause() {
        super.onPause()
        // resumed stays null until the first onPause or onResume.
        resumed = false
        // Global playback is paused only when it belongs to this player, so a player owned by
        // another activity keeps its state.
        if (Jzvd.CURRENT_JZVD == getPlayer()) {
            pauseCurrentVideo()
        }
        getPlayer().onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (getPlayer().isShowingCenterInfo().not() && resumePlayEnabled) {
            resumePlayback()
        }
        getPlayer().onResume()
    }

    fun handleScrollPosition(scrollY: Int, isAutoPlay: Boolean) {
        // Scroll position is ignored in landscape.
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        val playerHeight = getPlayer().height
        // A height of 0 means the player has not been laid out yet, so nothing changes.
        if (playerHeight > 0) {
            // Example: with a height of 600, scrollY 300 marks the player off screen and 299
            // brings it back. The playerOnScreen flag makes each switch happen once rather than on
            // every scroll event.
            if (playerOnScreen && scrollY >= playerHeight / 2) {
                playerOnScreen = false
                if (Jzvd.CURRENT_JZVD == getPlayer()) {
                    pauseCurrentVideo()
                }
            } else if (!playerOnScreen && scrollY < playerHeight / 2) {
                playerOnScreen = true
                AppHelper.logInfoTagged("isPlayerOnScreen===111===true---$isAutoPlay")

                // Playback resumes only when both the isAutoPlay argument and the autoPlayEnabled
                // field are true.
                if (getPlayer().isShowingCenterInfo().not() && isAutoPlay && autoPlayEnabled) {
                    resumePlayback()
                }
            }
        }
    }

    fun getPlayer() = dpPlayer

    /** The same player, for Kotlin callers that read it as a property. */
    @get:JvmName("playerView")
    val player: NormalPlayer get() = dpPlayer

    fun pauseCurrentVideo() {
        val current = Jzvd.CURRENT_JZVD
        if (current != null) {
            // In normal screen mode, a player that has finished, is idle or is in error is
            // released instead of paused.
            if (current.screen == Jzvd.SCREEN_NORMAL) {
                when (current.state) {
                    Jzvd.STATE_AUTO_COMPLETE,
                    Jzvd.STATE_NORMAL,
                    Jzvd.STATE_ERROR -> {
                        Jzvd.releaseAllVideos()
                        return
                    }
                }
            }
            // A player that is still preparing is re-registered as current and left in PREPARING,
            // which resumePlayback then answers with startVideo.
            if (current.state == Jzvd.STATE_PREPARING) {
                Jzvd.setCurrentJzvd(current)
                Jzvd.CURRENT_JZVD.state = Jzvd.STATE_PREPARING
                return
            }
            // PAUSE is recorded as the reason for the pause, so resumePlayback can tell this pause
            // apart from one the user made.
            Jzvd.ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_PAUSE
            Jzvd.CURRENT_JZVD.onStatePause()
            Jzvd.CURRENT_JZVD.mediaInterface?.pause()
        }
    }

    open fun resumePlayback() {
        AppHelper.logInfoTagged("isPlayerOnScreen===333===$playerOnScreen")

        // Nothing happens without a data source or while the player is scrolled out of view.
        if (getPlayer().jzDataSource != null && playerOnScreen) {
            // When another player is current, this one starts from the beginning rather than
            // resuming.
            if (Jzvd.CURRENT_JZVD != getPlayer()) {
                getPlayer().startVideo()
            } else {

                // Hiding the system UI changes SYSTEM_UI, so the saved value is restored afterwards
                val systemUiCache = JZUtils.SYSTEM_UI
                if (!isDestroyed && !isFinishing && window != null) {
                    val current = Jzvd.CURRENT_JZVD
                    if (current != null) {
                        when (current.state) {
                            Jzvd.STATE_PAUSE -> {
                                // Only a pause recorded by pauseCurrentVideo is resumed. Any other
                                // pause is applied again, so the video stays paused. The marker is
                                // then reset to NORMAL.
                                if (Jzvd.ON_PLAY_PAUSE_TMP_STATE != Jzvd.STATE_PAUSE) {
                                    Jzvd.CURRENT_JZVD.onStatePause()
                                    Jzvd.CURRENT_JZVD.mediaInterface.pause()
                                } else {
                                    Jzvd.CURRENT_JZVD.onStatePlaying()
                                    Jzvd.CURRENT_JZVD.mediaInterface.start()
                                }
                                Jzvd.ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_NORMAL
                            }
                            Jzvd.STATE_PREPARING -> current.startVideo()
                        }
                        // Resuming in full screen hides the status bar and system UI again.
                        if (Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_FULLSCREEN) {
                            JZUtils.hideStatusBar(this)
                            JZUtils.hideSystemUI(this)
                        }
                    }
                }

                JZUtils.SYSTEM_UI = systemUiCache
            }
        }
    }

}
