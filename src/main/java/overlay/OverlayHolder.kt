package overlay

import android.view.View

/** Holds a view laid over the screen, so that it can be taken off its parent later. */
class OverlayHolder(@JvmField val view: View)
