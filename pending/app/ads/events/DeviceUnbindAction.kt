package app.ads.events

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.SocketEventListener
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.ui.fans.FansActivity
import app.adapter.CategoryItem

/**
 * Shared callback holder: [kind] selects which behaviour applies and what [target] holds.
 * Kind 29: the fans screen's unfollow, once its dialog is confirmed ([target] the screen, [item]
 * the row's position).
 * Kind 28: the Wi-Fi Direct page, as group owner, waits on its server for the peer that it asked
 * to connect back, and sends the selected film once that peer is connected.
 * Kinds 2 and 4: a list's native ad row ([target] the adapter, [item] the row's holder) closes and
 * leaves the list. Kinds 3 and 5: a tap on the list's own ad ([item] the home category row, or the
 * live TV category) opens the ad's target.
 */
class DeviceUnbindAction(
    val target: Any,
    val item: Any?,
    var started: Boolean,
    val kind: Int
) : SocketEventListener, AdClickListener, CloseListener, OnConfirmCallback {

    override fun close() {
        val adapter = target as BaseQuickAdapter<*, *>
        // The position is read when the close fires, so rows removed earlier are counted.
        val position = (item as BaseViewHolder).absoluteAdapterPosition
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, adapter.data.size - position)
    }

    override fun click() {
        val adapter = target as BaseQuickAdapter<*, *>
        val ownerAds = when (kind) {
            3 -> (item as CategoryItem).category?.ownerAds
            else -> (item as LiveTvCategory).ownerAds
        }
        CommonUtils.handleBannerClick(adapter.context, ownerAds)
    }

    override fun onListening() {
        WifiDirectFragment.logConnect("reverse send server listening")
    }

    /** The send starts once per connection; a second connected event is only logged. */
    override fun onConnected() {
        val fragment = target as WifiDirectFragment
        if (started) {
            WifiDirectFragment.logConnect("reverse send server skipped started:true")
            return
        }
        started = true
        WifiDirectFragment.logConnect("reverse send server connected film:" + (item as FilmEntity).episodeId)
        fragment.startSend()
    }

    /** A failed server ends the send of the film with status 1 (failed). */
    override fun onFailure(msg: String?) {
        val fragment = target as WifiDirectFragment
        val film = item as FilmEntity
        WifiDirectFragment.logConnect("reverse send server failed msg:$msg")
        fragment.viewModel.updateDownloadProgress(film.episodeId, 0, 1, "0KB/s", transferType = 0)
    }

    /** Kind 29: the confirmed unfollow of the fan at the row's position. */
    override fun confirm() {
        (target as FansActivity).viewModel.toggleAttention(item as Int)
    }
}
