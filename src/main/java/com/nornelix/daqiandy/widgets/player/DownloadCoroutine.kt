package com.nornelix.daqiandy.widgets.player

/** What the player's centre information layer shows instead of the picture. */
enum class DownloadCoroutine {
    NO_WIFI,
    ERROR,
    TRY_FINISHED
}
