package app.ads.events

import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.utils.SocketEventListener

/**
 * Shared callback holder: [kind] selects which behaviour applies and what [target] holds.
 * Kind 28: the Wi-Fi Direct page, as group owner, waits on its server for the peer that it asked
 * to connect back, and sends the selected film once that peer is connected.
 */
class DeviceUnbindAction(
    val target: Any,
    val item: Any?,
    var started: Boolean,
    val kind: Int
) : SocketEventListener {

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
}
