/*
 * Keeps activity.episodeId in step with an observed value and then refreshes the tab adapter so
 * its labels redraw. Mode 0 casts the value to Long and stores it; any other mode casts it to Int
 * and subtracts it. For example, 10 with a delete value of 3 leaves 7. A value of the wrong type
 * for the mode makes the cast throw.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.Observer
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.download.NavigatorTabAdapter

class CommentCountObserver(
    private val activity: VideoContentActivity,
    private val adapter: NavigatorTabAdapter,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val updated = value as Long
                AppHelper.logInfoTagged("MOVIE_COMMENT_NUM_CHANGED====$updated")
                activity.episodeId = updated
                adapter.notifyDataSetChanged()
            }
            else -> {
                val delCount = value as Int
                activity.episodeId -= delCount
                AppHelper.logInfoTagged(
                    "MOVIE_COMMENT_DELETE====$delCount==${activity.episodeId}"
                )
                adapter.notifyDataSetChanged()
            }
        }
    }
}
