package com.nornelix.daqiandy.ui.filmdetail.fragment

/** The download sheet's episode pages (BottomFilmDownloadFragment), as the page tabs' click names it. */
typealias EpisodeGroupFragment = BottomFilmDownloadFragment
