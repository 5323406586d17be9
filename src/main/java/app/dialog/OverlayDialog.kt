package app.dialog

import android.app.Dialog
import android.content.Context

/** A dialog over the screen that closes when the screen goes off. */
open class OverlayDialog(context: Context) : Dialog(context)
