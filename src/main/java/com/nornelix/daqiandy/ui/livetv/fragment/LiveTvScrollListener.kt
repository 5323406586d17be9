/*
 * Posts false to the check_in_view event while the list is being dragged and true once it comes to
 * rest. The settling state posts nothing.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import androidx.recyclerview.widget.RecyclerView
import app.support2.LiveEventBus2

class LiveTvScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                //正在被外部拖拽,一般为用户正在用手指滚动
                LiveEventBus2.get<Boolean>("check_in_view").postValue(false)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                LiveEventBus2.get<Boolean>("check_in_view").postValue(true)
            }
        }
    }
}
