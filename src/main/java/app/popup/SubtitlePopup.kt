package app.popup

import app.listener.TrackSelectPopup

/** The subtitle list that the players show (TrackSelectPopup), as the subtitle pick names it. */
typealias SubtitlePopup = TrackSelectPopup
