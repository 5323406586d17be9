/*
 * Removes the listeners set up on a view once that view leaves its window. Detaching runs a
 * ListenerCleanupTask with the held listeners, then this listener unregisters itself.
 */
package app.view.hooks

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class DetachCleanupListener(
    private val view: View,
    private val globalLayoutListener: GlobalLayoutListener,
    private val focusListener: WindowFocusListener,
    private val scrollListenerRef: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>,
    private val hierarchyViews: List<ViewGroup>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // No action needed on attach
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Cleanup listeners when view is detached from window
        ListenerCleanupTask(
            v,
            globalLayoutListener,
            focusListener,
            scrollListenerRef,
            hierarchyViews
        ).run()
        // Removing itself after the cleanup means a later reattach and detach will not run the
        // cleanup again on listeners already removed.
        view.removeOnAttachStateChangeListener(this)
    }
}
