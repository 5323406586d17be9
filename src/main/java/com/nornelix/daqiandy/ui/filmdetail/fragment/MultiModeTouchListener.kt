/*
 * One touch listener is shared by several screens, and mode picks how target is cast and handled.
 * It can feed a drag helper, open the search screen's AI input or dismiss one of several popups.
 * The return value decides whether the touch is consumed: true for modes 1 and 3, false otherwise.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.MotionEvent
import android.view.View
import app.analytics.EventTracker
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.search.SearchFocusRunnable
import app.logging2.AppHelper
import app.listener.CastScreenPopup
import app.listener.LiveTvChannelPopWindow
import app.listener.PlayerSelectPopWindow
import app.listener.QualityPopup
import app.listener.RelationPopup
import app.listener.SelectPopup
import app.listener.TrackSelectPopup

class MultiModeTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {
   override fun onTouch(v: View, event: MotionEvent): Boolean {
      // Mode 2 has no branch and falls to else.
      return when (mode) {
         // The drag helper sees the event, but returning false leaves it for the view's own
         // handling.
         0 -> {
            (target as CommonPopupDialog).dragHelper.processTouchEvent(event)
            false
         }

         1 -> {
            val activity = target as SearchActivity
            AppHelper.logInfoTagged("ctAiBtn===333")
            // Fast repeated taps are ignored, but the touch is still consumed.
            if (!FastClickUtil.isFastClick()) {
               // Report the AI button click only once
               if (activity.isFirstAiClick) {
                  activity.isFirstAiClick = false
                  EventTracker.logSearchEvent(4)
               }
               AppHelper.logInfoTagged("ctAiBtn===444")
               // Swaps the AI button for the AI edit field and, after 500 ms, runs
               // SearchFocusRunnable with the activity and 1.
               activity.binding.aiButton.visibility = View.GONE
               activity.binding.aiEdit.visibility = View.VISIBLE
               activity.binding.edAi.postDelayed(SearchFocusRunnable(activity, 1), 500L)
            }
            true
         }

         3 -> {
            (target as CastScreenPopup).dismiss()
            true
         }

         4 -> {
            (target as LiveTvChannelPopWindow).dismiss()
            false
         }

         5 -> {
            (target as SelectPopup).dismiss()
            false
         }

         // Same handling as mode 5.
         6 -> {
            (target as SelectPopup).dismiss()
            false
         }

         7 -> {
            (target as RelationPopup).dismiss()
            false
         }

         8 -> {
            (target as PlayerSelectPopWindow).dismiss()
            false
         }

         9 -> {
            (target as QualityPopup).dismiss()
            false
         }

         10 -> {
            (target as TrackSelectPopup).dismiss()
            false
         }

         // Same handling as mode 10.
         11 -> {
            (target as TrackSelectPopup).dismiss()
            false
         }

         // No screen makes another mode; its touches are not consumed.
         else -> false

      }
   }

}
