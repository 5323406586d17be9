package app.adapter

import android.view.View
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers

class DelegatingClickListener(
    val owner: ClassificationAdapter2,
    val type: Int
) : ClickListener {

    override fun onChildClick(adapter: RecyclerAdapter<*>, dataOrView: View, pos: Int) {
        // Type 0 forwards only clicks on the film-library view; every other type forwards all
        // child clicks unchanged.
        when (type) {
            0 -> if (MiscHelpers.getViewId(adapter, "adapter", dataOrView, "view") == R.id.tvItemFilmLibrary) {
                owner.clickListener?.onChildClick(adapter, dataOrView, pos)
            }
            1 -> owner.clickListener?.onChildClick(adapter, dataOrView, pos)
            else -> owner.clickListener?.onChildClick(adapter, dataOrView, pos)
        }
    }
}
