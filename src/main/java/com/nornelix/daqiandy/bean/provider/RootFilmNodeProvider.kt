/*
 * Renders RootNode group headers under type 3 with a film-style layout and toggles them on tap.
 * convert shows the title and sets the arrow's selected state from isExpanded, so the arrow
 * follows the group's open state whenever the row is bound.
 */
package com.nornelix.daqiandy.bean.provider

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class RootFilmNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.layout_root_node_film

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val entity = data as RootNode
        helper.setText(R.id.tv_name, entity.title)
        val ivArrow = helper.getView<ImageView>(R.id.img_arrow)
        ivArrow.setSelected(entity.isExpanded)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        AppHelper.logInfo("RootFilmNodeProvider====$position")

        // getAdapter() is asserted non-null, so the provider must be attached to an adapter before
        // a click arrives.
        getAdapter()!!.expandOrCollapse(position)

    }

}
