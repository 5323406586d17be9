package app.adapter

/** The season tabs over an episode list (a SelectableListAdapter that keeps the picked tab). */
typealias SeasonTabAdapter = SelectableListAdapter
