package adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.nornelix.daqiandy.bean.provider.RootNode

/** The player's episode list in groups of 100: a group title row (type 3) over its episodes (type 2). */
class EpisodeNodeAdapter(nodeList: MutableList<BaseNode>?) : BaseNodeAdapter(nodeList) {
    override fun getItemType(data: List<BaseNode>, position: Int): Int = if (data[position] is RootNode) 3 else 2
}
