package app.adapter

/** The detail page's level and audio tag row (HomeMultiAdapter of kind 4), as its tag click names it. */
typealias LevelTagAdapter = HomeMultiAdapter
