package app.view.hooks

import android.view.View
import android.view.ViewGroup

/**
 * Runs [action] on a click of this view, ignoring clicks within 500 ms of the last one. The action
 * may return a value, which is dropped.
 */
fun View.installSafeClick(action: (View) -> Any?) = setSafeClick { action(it) }

/** The same, with the action first and the view second. */
fun installSafeClick(action: (View) -> Any?, view: View) = view.installSafeClick(action)

fun safeClick(action: (View) -> Any?, view: View) = view.installSafeClick(action)

/** The same for an action that takes the view's own type. */
fun <T : View> setSafeClick(action: (T) -> Unit, view: T) = view.setSafeClick { action(view) }

/** The view helpers of this package as members of one object. */
object ViewListeners {

    fun setSafeClickListener(
        view: View,
        viewGroups: List<ViewGroup>,
        enableLayoutChangeTracking: Boolean,
        callback: (View, Boolean) -> Unit
    ) = observeLayoutChanges(view, viewGroups, enableLayoutChangeTracking, callback)

    fun setClickListener(action: (View) -> Unit, view: View) = view.setSafeClick(action)

    fun onViewClick(action: (View) -> Unit, view: View) = view.setSafeClick(action)
}
