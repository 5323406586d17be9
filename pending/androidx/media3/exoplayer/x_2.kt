package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import player.PlayerEventListener
import util.ListenerEvent

class x_2(@JvmField val a: Int, @JvmField val b: Int) : ListenerEvent, OnApplyWindowInsetsListener {
    override fun invoke(listener: Any) {
        val surfaceListener = listener as PlayerEventListener
        val k0 = i0_2.k0
        surfaceListener.onSurfaceSizeChanged(a, b)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(519)
        val i1 = view.paddingLeft
        val i2 = view.paddingTop
        // Left and top padding stay as they are. The right padding becomes the right inset plus a,
        // for example 24 + 16 = 40, and the bottom padding is set to b.
        view.setPadding(i1, i2, insets.right + a, b)
        // The insets are returned as received, so children still get them.
        return windowInsets
    }
}
