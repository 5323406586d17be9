// Stands in for Google Cast's button factory internals (com.google.android.gms:play-services-cast-framework),
// not served: a device service. Finds the menu item's media route provider; no cast device is
// found here, so the item stays hidden.
package cast

import android.content.Context
import android.view.MenuItem
import androidx.mediarouter.app.MediaRouteActionProvider
import java.lang.ref.WeakReference

object CastButtons {
    /** Guards [menuItems]. */
    @JvmField
    val lock = Any()

    /** The route menu items set up so far, held weakly. */
    @JvmField
    val menuItems = ArrayList<WeakReference<MenuItem>>()

    /** Throws IllegalArgumentException when the item has no MediaRouteActionProvider. */
    @JvmStatic
    fun setUpActionProvider(context: Context, item: MenuItem) {
        item.actionProvider as? MediaRouteActionProvider
            ?: throw IllegalArgumentException()
        item.isVisible = false
    }
}
