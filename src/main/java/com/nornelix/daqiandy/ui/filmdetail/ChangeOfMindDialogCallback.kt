package com.nornelix.daqiandy.ui.filmdetail

/**
 * The host of the purchase page's change-of-mind dialog: the page is the owner and the dialog the
 * payload, as ChangeOfMindDialogCallback(page, dialog, tag) builds it.
 */
typealias ChangeOfMindDialogCallback = ContextualCallbackDispatcher

/** The screen that opened the dialog (the owner it was built with). */
val ContextualCallbackDispatcher.activityTarget: Any? get() = owner

/** The dialog that this host acts for (the payload it was built with). */
val ContextualCallbackDispatcher.dialogTarget: Any? get() = payload
