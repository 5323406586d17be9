package com.nornelix.daqiandy.ui.localplay

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.report.BottomReportFragment as ReportFragment
import com.nornelix.daqiandy.ui.report.ReportViewModel
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment as ShortPlayEpisodeFragment
import com.nornelix.daqiandy.widgets.FilterSelectHelper
import com.hugewaves.vidiwave.R
import app.adapter.MultiItemAdapter as BottomSelectAdapter
import com.nornelix.daqiandy.ui.filter.FilterFragment
import common.FilterSelection
import app.adapter.SelectableListAdapter as SelectableAdapter
import app.camera3.d1_2
import app.analytics.EventTracker

/**
 * The branch of [SwitchTaskCallback.onItemClick] for kinds 7 and up: the filter's sort-popup row
 * click. No app code constructs those kinds, and the FilterFragment members it reads (the two
 * filter popups, the condition view and helper, the selected map, the page type) stand nowhere
 * in the tree. It stays out of the build, unchanged, until the filter screen hands this callback
 * to its sort popup.
 */
internal class SwitchTaskCallbackUnstarted(val primary: Any?, val secondary: Any?, val kind: Int) {
    fun onItemClick(position: Int) {
        when (kind) {
            else -> {
                val filterHelper = primary as FilterSelectHelper
                val holder = secondary as d1_2
                // Clicks are ignored while the helper is disabled.
                if (!filterHelper.enable) {
                    return
                }
                val conditionAdapter = filterHelper.adapter
                val searchCondition = if (conditionAdapter == null) {
                    null
                } else {
                    conditionAdapter.data[position] as SearchCondition?
                }
                if (searchCondition != null) {
                    // Disables the helper so further clicks are ignored; it is not re-enabled
                    // here.
                    filterHelper.enable = false
                    val selectAdapter = filterHelper.adapter
                    if (selectAdapter != null) {
                        selectAdapter.selectedPosition = position
                        selectAdapter.notifyDataSetChanged()
                    }
                    (holder.a as TextView).text = searchCondition.name
                    val filterFragment = holder.b as FilterFragment
                    filterFragment.firstFilterPopup?.expanded = false
                    filterFragment.secondFilterPopup?.expanded = false
                    val size = (holder.c as ArrayList<*>).size
                    filterFragment.getConditionView().setVisibility(0)
                    // The last argument flags the first condition in the list.
                    filterFragment.getConditionView().bind(searchCondition, size, "2", position == 0)
                    filterFragment.conditionHelper.loadCondition(searchCondition, size, filterFragment.pageType)
                    // Records the chosen position under key 0.
                    filterFragment.selectedMap.put(0, FilterSelection(0, position))
                    EventTracker.logFindEvent(2, false, searchCondition.name, searchCondition.value, null)
                    val conditionValue = searchCondition.value
                    // Values 1004 and 1005 also send a sort click, as 1 and 2; other values send
                    // none.
                    if (conditionValue != null && conditionValue == 1004L) {
                        EventTracker.trackFindSortEvent(1)
                    } else if (conditionValue != null && conditionValue == 1005L) {
                        EventTracker.trackFindSortEvent(2)
                    }
                    filterHelper.popupWindow?.dismiss()
                }
            }
        }
    }
}
