package app.callbacks

import android.view.View

/** Told, for a list row, its position and whether it has just come into view (true) or left it. */
typealias ScrollCallback = (View, Int, Boolean) -> Unit
