package app.playlist

/** A media playlist that is loaded again on request. */
abstract class PlaylistEntry {
    /** Loads the playlist again; allowDeferral lets a load that is under way stand. */
    abstract fun refresh(allowDeferral: Boolean)
}
