package app.support2

import com.nornelix.daqiandy.widgets.CancelListener

/** A dialog's cancel action, as the confirm dialogs take it. */
typealias DialogActionCallback = CancelListener
