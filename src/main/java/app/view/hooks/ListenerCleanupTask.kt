package app.view.hooks

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * Runnable responsible for cleaning up listeners and observers attached to the view.
 *
 * @param view The view to remove the global layout and focus listeners from.
 * @param globalLayoutListener The global layout listener to remove.
 * @param focusListener The window focus listener to remove.
 * @param scrollListenerRef A reference holder for the scroll listener to be removed.
 * @param hierarchyViews List of ViewGroup instances whose hierarchy change listeners should be removed.
 */
class ListenerCleanupTask(
    private val view: View,
    private val globalLayoutListener: GlobalLayoutListener,
    private val focusListener: WindowFocusListener,
    private val scrollListenerRef: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>,
    private val hierarchyViews: List<ViewGroup>
) : Runnable {

    override fun run() {
        try {
            view.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        } catch (e: Exception) {
            view.viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener)
        }

        view.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        scrollListenerRef.element?.let {
            view.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        hierarchyViews.forEach {
            it.setOnHierarchyChangeListener(null)
        }
    }
}
