package com.nornelix.daqiandy.ui.homepage

/** The home view model's analytics holder; the home page reports through EventTracker instead. */
class HomeAnalytics
