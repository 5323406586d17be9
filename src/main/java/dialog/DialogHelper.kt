package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows and closes dialog fragments without the fragment manager's state errors: a dialog that is
 * already added is not added again, one shown after the host saved its state is committed with
 * state loss allowed, and closing does nothing for a dialog that is not added.
 */
object DialogHelper {

    @JvmStatic
    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        if (dialog.isAdded || manager.isDestroyed) return
        if (manager.isStateSaved) {
            manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        } else {
            dialog.show(manager, tag)
        }
    }

    @JvmStatic
    fun showSafely(dialog: DialogFragment, manager: FragmentManager, tag: String?) = showDialog(dialog, manager, tag)

    @JvmStatic
    fun showFragment(dialog: DialogFragment, manager: FragmentManager, tag: String?) = showDialog(dialog, manager, tag)

    @JvmStatic
    fun showDialogFragment(dialog: DialogFragment, manager: FragmentManager, tag: String?) = showDialog(dialog, manager, tag)

    @JvmStatic
    fun show(dialog: DialogFragment, manager: FragmentManager, tag: String?) = showDialog(dialog, manager, tag)

    @JvmStatic
    fun dismissSafely(dialog: DialogFragment?) {
        if (dialog != null && dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun safeDismiss(dialog: DialogFragment?) = dismissSafely(dialog)

    @JvmStatic
    fun dismissDialog(dialog: DialogFragment?) = dismissSafely(dialog)

    @JvmStatic
    fun dismissAdUnlock(dialog: DialogFragment?) = dismissSafely(dialog)

    @JvmStatic
    fun dismiss(dialog: DialogFragment?) = dismissSafely(dialog)

    @JvmStatic
    fun close(dialog: DialogFragment?) = dismissSafely(dialog)
}

fun DialogFragment.showDialog(manager: FragmentManager, tag: String?) = DialogHelper.showDialog(this, manager, tag)

fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) = DialogHelper.showDialog(this, manager, tag)

fun DialogFragment.dismissDialog() = DialogHelper.dismissSafely(this)

@JvmName("dismissDialogOf")
fun dismissDialog(dialog: DialogFragment?) = DialogHelper.dismissSafely(dialog)
