package com.nornelix.daqiandy.ui.localplay

import android.view.View
import app.callback.ConditionSelectCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.nornelix.daqiandy.widgets.PopupHolder

/**
 * A tap on a list popup's row ([holder]'s list), handed to the popup's [action] by position.
 * Kind 7 is the filter tab's sort popup.
 */
class ListAdapter(val holder: PopupHolder, val action: ConditionSelectCallback, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        action.onSelected(position)
    }
}
