/*
 * Unstarted: nothing in the app constructs or calls FilmDetailActionHandler2, and it reads BottomFilmDownloadFragmentHelper, DownloadChancesTipCoroutine and the sheet's videoAdapter/trackAdapter, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.logging2.AppHelper as GlobalFunctions
import navigation.BottomFilmDownloadFragmentHelper

/**
 * Routes one callback by the actionType fixed at construction. Each branch casts value to its own
 * type: View for 0, Int? for 1 and 2, and LinearLayout for every other type. A value of the wrong
 * type throws ClassCastException.
 */
class FilmDetailActionHandler2(val receiver: FilmDetailFragment, val actionType: Int) : Function1<Any?, Unit>
{
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                (value as View).let {
                    GlobalFunctions.logInfoTagged("buttons.click")
                    // The download sheet opens only while the fragment is attached to an activity,
                    // but dismiss runs either way.
                    receiver.activity?.let { activity ->
                        BottomFilmDownloadFragmentHelper.launch(0, activity)
                    }
                    receiver.dismiss()
                }
            }
            1 -> {
                (value as Int?).let {
                    // The count is stored before the coroutine starts, so the coroutine reads the
                    // new value, which may be null.
                    receiver.remainTimes = it
                    // The launch is tied to the view lifecycle, so it is cancelled when the view
                    // is destroyed, and this throws if no view exists yet.
                    receiver.viewLifecycleOwner.lifecycleScope.launch(
                        block = DownloadChancesTipCoroutine(receiver)
                    )
                }
            }
            2 -> {
                val type = value as Int?
                if (type == 0) {
                    // Nothing happens when selectedPosition is negative or past the end: position
                    // 5 with 5 episodes is skipped.
                    if (receiver.selectedPosition >= 0 && receiver.episodes().size > receiver.selectedPosition) {
                        receiver.episodes()[receiver.selectedPosition].state = 2
                        if (receiver.isVariety) receiver.trackAdapter?.notifyItemChanged(
                            receiver.selectedPosition
                        )
                        else receiver.videoAdapter?.notifyItemChanged(receiver.selectedPosition)
                    }
                } else if (type == 1) {
                    // Type 1 sets every episode to state 4 and then only the selected one to 2. An
                    // out-of-range position leaves all of them at 4, and a full refresh follows
                    // because every row may have changed.
                    receiver.episodes().forEach { it.state = 4 }
                    receiver.episodes().getOrNull(receiver.selectedPosition)?.state = 2
                    if (receiver.isVariety) {
                        receiver.trackAdapter?.notifyDataSetChanged()
                    } else {
                        receiver.videoAdapter?.notifyDataSetChanged()
                    }
                }
            }
            3 -> {
                FilmDetailFragment.onTrackToggle(receiver, value as LinearLayout)
            }
            else -> {
                // Every actionType other than 0 to 3, including negative ones, ends here as a
                // video toggle.
                FilmDetailFragment.onVideoToggle(receiver, value as LinearLayout)
            }
        }
    }
}
