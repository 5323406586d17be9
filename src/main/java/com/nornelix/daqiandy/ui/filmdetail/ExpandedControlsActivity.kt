/*
 * Cast expanded-controller screen that inflates its own menu and wires the route menu item to the
 * shared CastButtons helper.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.Menu
import cast.CastButtons
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.cast.zzp
import com.google.android.gms.internal.cast.zzpb
import com.hugewaves.vidiwave.R
import java.lang.ref.WeakReference

class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // Attach the media route button to the cast menu item
        Preconditions.checkMainThread("Must be called from the main thread.")
        // If the route item is missing, this throws IllegalArgumentException naming the resource
        // ID before any cast setup runs.
        val item = menu.findItem(R.id.media_route_menu_item)
            ?: throw IllegalArgumentException(
                "menu doesn't contain a menu item whose ID is ${R.id.media_route_menu_item}."
            )
        try {
            CastButtons.setUpActionProvider(this, item)
            // The item is held weakly, so the shared list does not keep this menu reachable, and
            // adding under CastButtons.lock keeps concurrent changes to that list in order.
            synchronized(CastButtons.lock) {
                CastButtons.menuItems.add(WeakReference(item))
            }
        } catch (e: IllegalArgumentException) {
            // A setup failure is rethrown with the item ID, and the original exception is kept as
            // its cause.
            throw IllegalArgumentException(
                "menu item with ID ${R.id.media_route_menu_item} doesn't have a MediaRouteActionProvider.",
                e
            )
        }
        zzp.zzd(zzpb.CAST_DEFAULT_MEDIA_ROUTER_DIALOG)
        // Returning true makes Android show the inflated menu.
        return true
    }
}
