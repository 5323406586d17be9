package com.nornelix.daqiandy.widgets.player

/** Where a player control bar stands: shown or hidden, or on its way there. */
enum class BarVisibilityState {
    STATE_SHOW,
    STATE_SHOWING,
    STATE_HIDE,
    STATE_HIDING
}
