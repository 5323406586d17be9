package com.nornelix.daqiandy.widgets.player

/** The side of a view whose margin NormalPlayer.setViewMargin sets. */
enum class MarginType {
    START,
    END,
    TOP,
    BOTTOM
}
