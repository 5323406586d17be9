package app.condition

import app.adapter.FilterConditionAdapter
import app.adapter.SearchConditionAdapter
import app.adapter.SelectCondition
import com.nornelix.daqiandy.bean.SearchConditionBean

/**
 * The filter tab's folded condition rows ("more filters"): a row's new choice is shown, as a tag
 * too, and the films are searched again with it. A row left without a choice searches with its first option.
 * [orderByList] and [languageList] are the header's other conditions; kind 2 is the folded list.
 */
class ConditionChangeCallback(
    val filterAdapter: FilterConditionAdapter,
    val orderByList: List<SearchConditionBean>,
    val languageList: List<SearchConditionBean>,
    val kind: Int,
) : ConditionChangeListener {
    override fun onConditionChanged(adapter: SearchConditionAdapter, row: Int) {
        // The tags count the folded rows after the sort and language rows.
        filterAdapter.onRowConditionChanged(adapter, row, orderByList.size + languageList.size + row)
    }
}
