package com.nornelix.daqiandy.ui.filmdetail

/** The reduce-time check's answer for a film's buy status, under the name the buy-status observer uses. */
typealias BuyStatusCallback = ReduceTimeStateHandler
