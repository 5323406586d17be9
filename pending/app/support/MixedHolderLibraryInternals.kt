package app.support

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.d1_2
import androidx.viewpager2.widget.ViewPager2
import app.access.AccessibilityAction
import app.cache.CachedResource
import app.cache.Resource
import app.cache.ResourceEngine
import app.cache.ResourceRef
import app.cache.CacheKey
import app.pager.PageScrollCommand
import app.route.RouteDescriptor
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Glide's active-resource tracking, the media router's route-descriptor building and ViewPager2's
 * accessibility page actions, once methods of [MixedHolder]. Nothing in the app constructs a
 * MixedHolder or calls them; the libraries hold them, so this file stays out of the build.
 */
object MixedHolderLibraryInternals {
    /**
     * Putting a key that is already present clears the old reference and drops its resource. Only
     * the newest reference then holds the value.
     */
    @Synchronized
    fun trackReference(key: CacheKey, value: CachedResource) {
        val ref = ResourceRef(key, value, tertiary as ReferenceQueue<CachedResource>)
        val removed = (secondary as HashMap<CacheKey, ResourceRef>).put(key, ref)
        removed?.let {
            it.resource = null
            it.clear()
        }
    }

    /**
     * A null list throws IllegalArgumentException. Null filters and ones already held are skipped,
     * keeping the order of first appearance.
     */
    fun addFilters(list: ArrayList<IntentFilter?>?) {
        if (list == null) {
            throw IllegalArgumentException("filters must not be null")
        }
        if (!list.isEmpty()) {
            for (filter in list) {
                if (filter != null && !(tertiary as ArrayList<IntentFilter>).contains(filter)) {
                    (tertiary as ArrayList<IntentFilter>).add(filter)
                }
            }
        }
    }

    /**
     * Copies each list into the bundle as it is at this moment. allowedPackages comes from a
     * HashSet, so its order is not fixed.
     */
    fun build(): RouteDescriptor {
        (primary as Bundle).putParcelableArrayList("controlFilters", ArrayList(tertiary as ArrayList<IntentFilter>))
        (primary as Bundle).putStringArrayList("groupMemberIds", ArrayList(secondary as ArrayList<String>))
        (primary as Bundle).putStringArrayList("allowedPackages", ArrayList(quaternary as HashSet<String>))
        return RouteDescriptor(primary as Bundle)
    }

    fun releaseReference(ref: ResourceRef) {
        var resource: Resource? = null
        // The map entry is removed under the lock, but the engine is called outside it.
        synchronized(this) {
            (secondary as HashMap<CacheKey, Any>).remove(ref.key)
            if (ref.isCacheable) {
                resource = ref.resource
            }
        }
        // Only a cacheable reference that still has a resource is reported. quaternary must hold
        // the ResourceEngine by then.
        resource?.let {
            val ntb = CachedResource(it, true, false, ref.key, quaternary as ResourceEngine)
            (quaternary as ResourceEngine).onResourceReleased(ref.key, ntb)
        }
    }

    fun updateAccessibilityActions() {
        val vp = quaternary as ViewPager2
        d1_2.j(android.R.id.accessibilityActionPageLeft, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageRight, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageUp, vp)
        d1_2.g(0, vp)
        d1_2.j(android.R.id.accessibilityActionPageDown, vp)
        d1_2.g(0, vp)

        // Actions are added back only with an adapter, at least one item and vp.r set.
        if (vp.adapter != null) {
            val itemCount = vp.adapter!!.itemCount
            if (itemCount != 0 && vp.r) {
                // Orientation 0 is horizontal; any other value uses the page up and down ids.
                if (vp.orientation == 0) {
                    // Layout direction 1 is right-to-left, where paging forward moves left, so the
                    // left and right ids swap.
                    val rtl = vp.g.getLayoutDirection() == 1
                    val pageForwardKeyId = if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
                    val pageBackwardKeyId = if (rtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
                    // Forward is offered only below the last index and backward only above 0. With
                    // 5 items, forward is added while vp.d < 4.
                    if (vp.d < itemCount - 1) {
                        d1_2.k(vp, AccessibilityAction(pageForwardKeyId), primary as PageScrollCommand)
                    }
                    if (vp.d > 0) {
                        d1_2.k(vp, AccessibilityAction(pageBackwardKeyId), secondary as PageScrollCommand)
                    }
                } else {
                    if (vp.d < itemCount - 1) {
                        d1_2.k(vp, AccessibilityAction(android.R.id.accessibilityActionPageDown), primary as PageScrollCommand)
                    }
                    if (vp.d > 0) {
                        d1_2.k(vp, AccessibilityAction(android.R.id.accessibilityActionPageUp), secondary as PageScrollCommand)
                    }
                }
            }
        }
    }
}
