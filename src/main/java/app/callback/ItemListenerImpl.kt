package app.callback

import android.view.View
import app.player.list.PlayerListAdapter
import app.player.list.ShortPlayClickListener
import com.nornelix.daqiandy.bean.VideoDataBean

/**
 * The short video list's row listener: [owner] is the screen that shows the list, and a tap on a
 * row's control runs that control's action (ShortPlayClickListener, by click type) for the row.
 */
class ItemListenerImpl(@JvmField val owner: Any?) : PlayerListAdapter.ActionListener {
    override fun callback(v: View?, data: VideoDataBean?, adapter: PlayerListAdapter?, clickType: Int) {
        if (v != null && data != null && adapter != null) {
            ShortPlayClickListener(adapter, data, clickType).invoke(v)
        }
    }
}
