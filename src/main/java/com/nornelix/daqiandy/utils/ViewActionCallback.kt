/*
 * Acts as a single callback type that runs one of two behaviours, picked by the constructor used.
 * Kind 0 sets a TextView's text and max lines, then forwards the text to an ActionDispatcher. Kind
 * 1 moves a RinkTabLayout to a tab index: it animates the indicator, logs an event for rank modes
 * 1 and 2 and notifies the tab's listener. The argument given to invoke is ignored by both kinds.
 */
package com.nornelix.daqiandy.utils

import app.adapter.ActionDispatcher
import app.analytics.EventTracker
import android.view.View
import android.widget.TextView
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.widgets.RinkTabLayout

class ViewActionCallback(
    private val kind: Int,
    private val target: View,
    private val value: Int,
    private val text: CharSequence,
    private val callback: Any
) : Function1<Any?, Unit> {
    constructor(
        target: TextView,
        text: CharSequence,
        value: Int,
        callback: ActionDispatcher
    ) : this(0, target, value, text, callback)

    constructor(
        target: RinkTabLayout,
        value: Int,
        text: String,
        callback: TabIndicatorAdapter
    ) : this(1, target, value, text, callback)

    override operator fun invoke(result: Any?) {
        // Any kind other than 0 takes the tab branch and casts target, text and callback to that
        // kind's types.
        if (kind == 0) {
            val tv = target as TextView
            val dispatcher = callback as ActionDispatcher
            tv.text = text
            tv.maxLines = value
            dispatcher.invoke(text)
        } else {
            val tab = target as RinkTabLayout
            val index = value
            val title = text as String
            val ca = callback as TabIndicatorAdapter
            // The old index is read before selectedIndex is overwritten, so the indicator animates
            // from the previous tab to the new one over 200 ms.
            val preIndex = tab.selectedIndex
            tab.pagerIndicator?.animateTo(preIndex, index, 200L)
            when (tab.rankMode) {
                1 -> EventTracker.logRankEvent(13, title)
                2 -> EventTracker.logRankEvent(11, title)
            }
            tab.tabLayout.onPageSelected(index)
            tab.selectedIndex = index
            val listener = tab.listener
            if (listener != null) {
                // The rank screen maps the tab position to its rank type and reloads.
                listener.onRinkClick(tab, index)
            }
        }
    }
}
