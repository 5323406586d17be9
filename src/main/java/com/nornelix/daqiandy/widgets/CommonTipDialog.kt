package com.nornelix.daqiandy.widgets

/** The confirm dialog with a tip text, as the purchase page's permission tip names it. */
typealias CommonTipDialog = ConfirmDialogFragment
