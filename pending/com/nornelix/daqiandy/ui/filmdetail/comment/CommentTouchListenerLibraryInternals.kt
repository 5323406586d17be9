package com.nornelix.daqiandy.ui.filmdetail.comment

import android.view.MotionEvent
import android.view.View
import com.inmobi.media.lj_2
import com.inmobi.media.wd_2

/**
 * The library kinds' code moved out of [CommentTouchListener], which the app never constructs:
 * the InMobi ad SDK's own touch handlers (type 2 and the rest). It stays out of the build.
 */
object CommentTouchListenerLibraryInternals {
    fun onTouch(type: Int, v: View?, event: MotionEvent?): Boolean {
        return when (type) {
            2 ->
                lj_2.a(v, event)
            else -> wd_2.a(v, event)
        }
    }
}
