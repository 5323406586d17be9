package dialogext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows and closes dialog fragments without failing once the host's state has been saved.
 */
object DialogExt {
    /** Adds the dialog under the tag, committing even after the state was saved. */
    fun showAllowingStateLoss(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String?) {
        if (dialog.isAdded) return
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
    }

    /** Dismisses the dialog if it is shown; a dialog that was never added is left alone. */
    fun dismissSafely(dialog: DialogFragment?) {
        if (dialog != null && dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
