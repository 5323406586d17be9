/*
 * Renders RootNode group headers under type 0 with the plain root layout, matching
 * RootFilmNodeProvider except for layout, type number and the click log. convert marks the arrow
 * selected when the group is expanded, and a tap makes the adapter expand or collapse the node at
 * that position.
 */
package com.nornelix.daqiandy.bean.provider

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class RootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.layout_root_node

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
        getAdapter()!!.expandOrCollapse(position)
    }
}
