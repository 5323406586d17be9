package app.callback

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.FilterConditionAdapter
import app.adapter.SelectCondition
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.SearchCondition
import com.nornelix.daqiandy.bean.SearchConditionBean

/**
 * The filter tab's sort popup: what a picked sort option does, and what closing the popup undoes.
 * [conditions] are the header's top conditions, which come before the sort in the tab's order.
 */
class ConditionSelectCallback(
    val labelView: TextView,
    val filterAdapter: FilterConditionAdapter,
    val conditions: List<SearchConditionBean>,
    val tabView: LinearLayout,
    val indicatorView: ImageView,
    val arrowView: ImageView,
) {

    /**
     * The option at [position] shows on the sort tab and stays the popup's choice (row 0); the
     * films are searched again with it in place of the sort chosen before.
     */
    fun onSelected(position: Int) {
        val holder = filterAdapter.popupWindow ?: return
        val condition = holder.items[position] as SearchCondition
        labelView.text = condition.name
        holder.popupAdapter?.setSelectedPosition(position)
        filterAdapter.parentSelectCondition.put(0, SelectCondition(0, position))
        val sortBean = filterAdapter.mConditionList.firstOrNull { it.optionType == SearchConditionBean.OPTION_TYPE_SELECT }
        filterAdapter.applyCondition(sortBean, condition)
        EventTracker.logFindEvent(2, false, condition.name, condition.value, null)
        // Only the values 1004 and 1005 also record a sort event, as a removed sort tag does.
        when (condition.value) {
            1004L -> EventTracker.trackFindSortEvent(1)
            1005L -> EventTracker.trackFindSortEvent(2)
        }
        holder.popupWindow?.dismiss()
    }

    /** The popup closed: the sort tab, its indicator and its arrow are no longer marked. */
    fun onDismissed() {
        tabView.isSelected = false
        indicatorView.isSelected = false
        arrowView.isSelected = false
    }
}
