/*
 * Specialises NormalPlayer as a live player with its own full-screen bottom controller. In both
 * full-screen and normal modes it wires a go-live control through installSafeClick with a
 * CricketLiveViewAction.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick

class CricketLivePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): NormalPlayer(context, attrs) {

    override fun getBottomFullScreenRes(): Int {
        return R.layout.layout_cricket_live_player_bottom_controller
    }

    override fun initOnFullScreen() {
        super.initOnFullScreen()
        val goLive = findViewById<View>(R.id.tv_go_live)
        installSafeClick(CricketLiveViewAction(this, 1), goLive)
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        // Normal mode looks up a different id than full screen. If the view is absent, goLive is
        // null and the visibility change is skipped.
        val goLive = findViewById<TextView>(R.id.tvGoLive)
        goLive?.visibility = View.VISIBLE

        installSafeClick(CricketLiveViewAction(this, 0), goLive)

        judgeShowCastViewForAdStatus(false, false)
    }

    override fun isLivePlayer(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
