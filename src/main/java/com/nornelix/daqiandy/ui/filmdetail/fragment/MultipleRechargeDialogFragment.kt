package com.nornelix.daqiandy.ui.filmdetail.fragment

/** The retain recharge dialog with several offers, under the name its item-click callback uses. */
typealias MultipleRechargeDialogFragment = RetainRechargeFragment
