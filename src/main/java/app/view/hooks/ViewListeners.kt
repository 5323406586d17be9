package app.view.hooks

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewClickListener
import app.callbacks.ScrollCallback
import app.widget.HierarchyChangeAdapter
import com.nornelix.daqiandy.R
import kotlin.jvm.internal.Ref

/**
 * Sets a click listener on the view with a debounce interval to prevent duplicate clicks.
 *
 * @param viewClick The click listener to invoke after the debounce check
 * @receiver The view to which the listener will be attached
 */
fun View.setSafeClickListener(viewClick: View.OnClickListener) {
    setDebouncedClickAction { viewClick.onClick(it) }
}

/**
 * Sets a click action on the view with a debounce interval to prevent duplicate clicks.
 *
 * @param action The action to invoke after the debounce check
 * @receiver The view to which the action will be attached
 */
fun View.setSafeClick(action: (View) -> Unit) {
    setDebouncedClickAction(action)
}

/**
 * Sets a debounced click action on the view to prevent rapid repeated clicks.
 *
 * @param action The action to invoke on click if not debounced
 * @receiver The view to which the click action will be attached
 */
fun View.setDebouncedClickAction(action: (View) -> Unit) {
    setTag(2147418113, 500L)
    setOnClickListener(ViewClickListener(this, action, 2))
}

/**
 * Returns true if the view is currently visible to the user.
 */
fun View.isVisibleToUser(): Boolean {
    return isAttachedToWindow &&
        visibility == View.VISIBLE &&
        getLocalVisibleRect(Rect())
}

/**
 * Tracks scrolling inside a RecyclerView through a [ScrollTracker] and removes the scroll
 * listener once the RecyclerView is detached.
 */
fun RecyclerView.observeScrolling(
    callback: ScrollCallback
) {
    val tempRect = Rect()
    val visibleViews = mutableSetOf<View>()

    val scrollListener = RecyclerScrollListener(
        ScrollTracker(
            rvRows = this,
            visibleRect = tempRect,
            visibleViews = visibleViews,
            callback = callback
        )
    )

    addOnScrollListener(scrollListener)
    addOnAttachStateChangeListener(RecyclerAttachListener(scrollListener, this))
}

/**
 * Sets up layout change listeners for a parent view and its children.
 * Allows handling both window-level and window-scroll-level changes, and cleans up listeners when the view is detached.
 *
 * @param baseView The root view to attach the global layout listener to.
 * @param viewGroups A list of child views to observe for hierarchy changes.
 * @param enableLayoutChangeTracking Whether to also track scroll changes.
 * @param callback Callback invoked with the view and a boolean indicating its visibility state.
 */
fun observeLayoutChanges(
    baseView: View,
    viewGroups: List<ViewGroup>,
    enableLayoutChangeTracking: Boolean,
    callback: (View, Boolean) -> Unit
) {
    // Avoid multiple listeners from being attached to the same view
    if (baseView.getTag(R.id.date) == true) {
        return
    }

    val scrollListener = ScrollChangedListener(baseView, callback)

    val globalLayoutListener = GlobalLayoutListener(callback, baseView, scrollListener)

    viewGroups.forEach { view ->
        view.setOnHierarchyChangeListener(HierarchyChangeAdapter(globalLayoutListener, 1))
    }

    baseView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>()
    if (enableLayoutChangeTracking) {
        listenerRef.element = ViewTreeObserver.OnScrollChangedListener { scrollListener.invoke() }
        baseView.viewTreeObserver.addOnScrollChangedListener(listenerRef.element)
    }

    val focusListener = WindowFocusListener(baseView, callback)
    baseView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)

    baseView.addOnAttachStateChangeListener(
        DetachCleanupListener(
            baseView,
            globalLayoutListener,
            focusListener,
            listenerRef,
            viewGroups
        )
    )

    baseView.setTag(R.id.date, true)
}
