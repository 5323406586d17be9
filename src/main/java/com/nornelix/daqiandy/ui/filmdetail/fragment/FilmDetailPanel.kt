package com.nornelix.daqiandy.ui.filmdetail.fragment

/** The film detail panel: an update that arrives while it is busy waits here until it is handled. */
class FilmDetailPanel {
    @JvmField
    var pendingUpdate: Runnable? = null

    companion object {
        /** Runs the waiting update once and clears it. */
        @JvmStatic
        fun handlePendingUpdate(panel: FilmDetailPanel) {
            val update = panel.pendingUpdate ?: return
            panel.pendingUpdate = null
            update.run()
        }
    }
}
