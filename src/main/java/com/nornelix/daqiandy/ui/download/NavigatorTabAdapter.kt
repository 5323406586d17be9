package com.nornelix.daqiandy.ui.download

/** The tab strip adapter, as the film detail's comment count observer refreshes it. */
typealias NavigatorTabAdapter = TabIndicatorAdapter
