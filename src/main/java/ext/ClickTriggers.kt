package ext

import android.view.View
import app.view.hooks.installSafeClick

/** The safe (debounced) click of app.view.hooks, under the name the payment dialogs use. */
fun clickWithTrigger(action: (View) -> Unit, view: View) = installSafeClick(action, view)

/** The dialog helpers of dialogext, under the package the VIP preview callbacks import. */
typealias DialogExt = dialogext.DialogExt
