/*
 * Forwards item-child clicks from an inner list to the owning ClassificationAdapter2's own
 * child-click listener, and does nothing when that listener is unset.
 */
package app.adapter

import android.view.View
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class DelegatingClickListener(
    val owner: ClassificationAdapter2,
    val type: Int
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, dataOrView: View, pos: Int) {
        when (type) {
            // Type 0 forwards only clicks on the tvItemFilmLibrary view; every other type forwards
            // every click unchanged.
            0 -> if (MiscHelpers.getViewId(adapter, "adapter", dataOrView, "view") == R.id.tvItemFilmLibrary) {
                owner.getOnItemChildClickListener()?.onItemChildClick(adapter, dataOrView, pos)
            }
            1 -> owner.getOnItemChildClickListener()?.onItemChildClick(adapter, dataOrView, pos)
            else -> owner.getOnItemChildClickListener()?.onItemChildClick(adapter, dataOrView, pos)
        }
    }
}
