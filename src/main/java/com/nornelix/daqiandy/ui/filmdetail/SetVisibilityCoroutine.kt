/*
 * Maps a Boolean onto the visibility of the binding's ctTimeCount view.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import app.binding.FilmDetailBinding

// Shows or hides the ctTimeCount view.
fun VideoContentActivity.setCtTimeCountVisibility(visible: Boolean) {
    if (visible) {
        binding.ctTimeCount.visibility = View.VISIBLE
    } else {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        binding.ctTimeCount.visibility = View.GONE
    }
}
