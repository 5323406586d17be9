/*
 * A NormalPlayer variant that reports itself as a language or physical player and strips its
 * normal-screen controls. It also shows no Wi-Fi prompt, hides a cover view once playing, and uses
 * the live-player bottom bar in full screen.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.hugewaves.vidiwave.R

class LanguagePlayer : NormalPlayer {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun isLanguageOrPhysicalPlayer(): Boolean = true

    /**
     * super is not called, so this replaces NormalPlayer's normal-screen setup entirely.
     */
    override fun setScreenNormal() {
        findViewById<ImageView>(R.id.fullscreen).visibility = INVISIBLE
        //播放速度
        binding.speedView.visibility = INVISIBLE
        //音量
        binding.ivPlayerMute.visibility = INVISIBLE
        //全屏返回键
        binding.back.visibility = INVISIBLE
        //分享图标
        findViewById<ImageView>(R.id.film_share).visibility = GONE
        //投屏图标
        judgeShowCastViewForAdStatus(false, false)
    }

    /**
     * Empty, so no Wi-Fi prompt appears and playback goes on.
     */
    override fun showWifiDialog() {}

    override fun onStatePlaying() {
        super.onStatePlaying()
        binding.playingHiddenView.visibility = INVISIBLE
    }

    override fun getBottomFullScreenRes(): Int {
        return R.layout.layout_live_player_bottom_controller
    }
}
