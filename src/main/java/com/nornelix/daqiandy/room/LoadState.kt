package com.nornelix.daqiandy.room

/** Download states of a FilmEntity row, as the download service writes them. */
object LoadState {
    /** A finished download. */
    const val STATE_COMPLETE = 0
}
