/*
 * Copies the header overlay background's outline into the view's outline and forces its alpha to
 * 1, so the cast shadow is drawn fully opaque.
 */
package com.nornelix.daqiandy.ui.homepage

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// Uses the banner background's outline, fully opaque.
class HomeOutlineProvider(
    val owner: HomePageFragment,
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline) {
        owner.headerBinding.viewOverlay.background.getOutline(outline)
        outline.alpha = 1f
    }
}
