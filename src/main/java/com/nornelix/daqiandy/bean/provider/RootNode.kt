/*
 * Expandable group node holding a title and a replaceable child list; the adapter reads children
 * through childNode and expansion state from the BaseExpandNode base.
 */
package com.nornelix.daqiandy.bean.provider

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class RootNode(var title: String, childNode: MutableList<BaseNode>?) : BaseExpandNode() {
    private var children: MutableList<BaseNode>?

    init {
        children = childNode
    }

    override val childNode: MutableList<BaseNode>?
        get() = children

    fun setChildNode(childNode: MutableList<BaseNode>?) {
        children = childNode
    }

    val footerNode: BaseNode?
        get() = null

}
