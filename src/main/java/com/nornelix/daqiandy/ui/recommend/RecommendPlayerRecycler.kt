/*
 * When a feed item leaves the window, empties its videoplayer container if that container holds a
 * RecommendPlayer as its first child; attaching does nothing.
 */
package com.nornelix.daqiandy.ui.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.widgets.player.RecommendPlayer
import com.hugewaves.vidiwave.R

class RecommendPlayerRecycler : RecyclerView.OnChildAttachStateChangeListener {

    // Removes the player from a detached item so it can be reused elsewhere
    override fun onChildViewDetachedFromWindow(view: View) {
        val videoPlayer2: ViewGroup = view.findViewById<View>(R.id.videoplayer) as FrameLayout
        // A null first child skips the removal; a child of another type fails the cast.
        val childAt = videoPlayer2.getChildAt(0) as RecommendPlayer?
        childAt?.let {
            videoPlayer2.removeAllViews()
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }
}
