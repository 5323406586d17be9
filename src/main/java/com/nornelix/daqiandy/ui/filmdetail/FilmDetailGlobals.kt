package com.nornelix.daqiandy.ui.filmdetail

/** State of the film screens kept for the process. */
object FilmDetailGlobals {
    /** Whether the server has silenced this user; a publish is refused while it is set. */
    @JvmField
    var isUserSilenced = false
}
