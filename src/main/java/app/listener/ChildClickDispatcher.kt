package app.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.nornelix.daqiandy.ui.filmdetail.PurchaseResultListener

/**
 * Routes item clicks by type: 0 goes to onTrackClick, any other value to
 * onSubtitleClick. If the chosen listener is null, the click is dropped.
 */
class ChildClickDispatcher(
    val delegate: TrackSelectPopup,

    val type: Int
) : ItemClickListener {

    override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                (delegate.onTrackClick as PurchaseResultListener?)?.onItemClick(adapter, view, position)
            }
            else ->{
                (delegate.onSubtitleClick as ItemClickListener?)?.onItemClick(adapter, view, position)

            }
        }
    }
}
