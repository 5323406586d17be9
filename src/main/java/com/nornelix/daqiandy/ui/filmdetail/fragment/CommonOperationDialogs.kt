package com.nornelix.daqiandy.ui.filmdetail.fragment

/** The operation popup in the middle of a page, as the purchase page names it. */
typealias CommonOperationDialogFragment = CommonPopupDialogFragment

/** The operation popup at the top of a page, as the purchase page names it. */
typealias CommonOperationTopDialogFragment = CommonPopupDialog
