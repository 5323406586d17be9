package com.nornelix.daqiandy.ui.filmdetail

/** The detail screen's delayed actions, under the names the episode pickers post them by. */
internal typealias VideoContentRunnable = VideoContentActionRunnable

internal typealias DelayedGotoAction = VideoContentActionRunnable
