/*
 * run sleeps for two seconds, then reads the visible range from the category list's
 * LinearLayoutManager and walks every position in it. For each item view that exists, is visible,
 * is shown and has an on-screen rect, it compares the item's top edge with half the item's height
 * and with the screen height. If both checks pass, it calls resumePlayback on the item's adsView,
 * and an item without one is passed over.
 */
package com.nornelix.daqiandy.ui.homepage

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.daqiandy.widgets.ads.NativeAdsView
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay

// Waits for the list to settle, then resumes native ads in items that are at least half on screen.
internal class NativeAdsRefreshCoroutine(
    private val owner: HomePageFragment
) {
    suspend fun run() {
        // The binding and layout manager are read only after the pause, so the range reflects the
        // list as it is two seconds later.
        delay(2000L)
        val adapterPositions = IntArray(2)
        val binding = owner.binding
        val linearLayoutManager = binding.rvCategoryContents.layoutManager as LinearLayoutManager
        adapterPositions[0] = linearLayoutManager.findFirstVisibleItemPosition()
        adapterPositions[1] = linearLayoutManager.findLastVisibleItemPosition()
        val start = adapterPositions[0]
        val end = adapterPositions[1]
        // On an empty list both ends are NO_POSITION (-1), so the loop runs once for -1 and acts
        // only if a view is found there.
        if (start <= end) {
            var position = start
            while (true) {
                val findViewByPosition =
                    linearLayoutManager.findViewByPosition(position)
                if (findViewByPosition != null && findViewByPosition.visibility == 0 && findViewByPosition.isShown && findViewByPosition.getGlobalVisibleRect(
                        Rect()
                    )
                ) {
                    val top = findViewByPosition.top
                    // Example: a 400px item with top -150 passes, because 150 <= 200, and with top
                    // -250 it fails.
                    val shouldResume = top >= 0 || Math.abs(top) <= findViewByPosition.height / 2
                    val context = owner.context
                    val displayMetrics =
                        context?.resources?.displayMetrics
                    // On a 2000px screen the same 400px item needs top <= 1800; with no context
                    // the limit is minus half the item's height.
                    if (shouldResume && top <= (displayMetrics?.heightPixels
                            ?: 0) - (findViewByPosition.height / 2)
                    ) {
                        findViewByPosition.findViewById<NativeAdsView>(R.id.adsView)?.resumePlayback()
                    }
                }
                // end is checked before the increment, so the walk stops after the last visible
                // position, with end included.
                if (position == end) {
                    break
                }
                position++
            }
        }

    }
}
