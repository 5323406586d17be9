/*
 * Wraps one episode bean as a leaf tree node; the null child list means it never expands.
 */
package com.nornelix.daqiandy.bean.provider

import com.nornelix.daqiandy.bean.MovieResult
import com.chad.library.adapter.base.entity.node.BaseNode

class ItemNode(var data: MovieResult.EpisodeBean) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
