/*
 * Uses one pair of ints in two roles. As a player event, it reports a and b as the surface size.
 * As an insets listener, it keeps the left and top padding, sets the right padding to the right
 * inset plus a, and sets the bottom padding to b; for example, a right inset of 48 with a = 16
 * gives 64.
 */
package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player.Listener as PlayerEventListener
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent

class LandscapeInsetsListener(@JvmField val a: Int, @JvmField val b: Int) : ListenerEvent<PlayerEventListener>, OnApplyWindowInsetsListener {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSurfaceSizeChanged(a, b)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(519)
        view.setPadding(view.paddingLeft, view.paddingTop, insets.right + a, b)
        return windowInsets
    }
}
