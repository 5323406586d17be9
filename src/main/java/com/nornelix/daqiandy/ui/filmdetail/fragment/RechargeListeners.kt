package com.nornelix.daqiandy.ui.filmdetail.fragment

/** The first-recharge dialog's tip listener: shown for an activity id, a period bought, closed. */
typealias FirstRechargeListener = ProgressDialogView

/** The retain (multiple) recharge dialog's listener: shown, a period bought, closed. */
typealias MultipleRechargeListener = ProgressCloseView
