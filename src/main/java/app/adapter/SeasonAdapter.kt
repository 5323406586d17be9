/*
 * Shows each season's description in its row. It marks one row with an indicator view, chosen by
 * comparing selectedPosition to the holder's layout position.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.MovieResult
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter

class SeasonAdapter(layout: Int, data: MutableList<MovieResult.SeasonBean>) :
    BaseQuickAdapter<MovieResult.SeasonBean, BaseViewHolder>(layout, data) {

    /**
     * Starts at 0, so the first row is marked. Changing it does not redraw rows by itself; callers
     * must notify the adapter.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: MovieResult.SeasonBean) {
        val tvNum = helper.getView<TextView>(R.id.tv_num)
        val view = helper.getView<View>(R.id.tv_num_bottom)

        var num = item.description
        tvNum.text = num

        // INVISIBLE keeps the indicator's space, so marking a row does not shift the layout.
        view.visibility = if (selectedPosition == helper.layoutPosition) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
