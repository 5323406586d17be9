package castcallback

import com.nornelix.daqiandy.widgets.player.PlayerCallback

/** The callback a cast-screen view holds: the player whose film is on the cast device. */
class CastScreenCallbackImpl(@JvmField val player: Any) : PlayerCallback
