package com.nornelix.daqiandy.ui.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.hugewaves.vidiwave.R

/**
 * Stops the feed's shared player when the row holding it leaves the list; a full-screen player
 * keeps playing.
 */
class RecommendChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val player = view.findViewById<Jzvd>(R.id.jzvdplayer) ?: return
        if (player === Jzvd.CURRENT_JZVD && player.screen != Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.releaseAllVideos()
        }
    }
}
