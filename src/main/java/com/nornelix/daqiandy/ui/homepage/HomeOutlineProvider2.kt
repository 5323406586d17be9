/*
 * Copies the outline of the header overlay's background onto a view at full opacity; when there is
 * no background, only the alpha is set.
 */
package com.nornelix.daqiandy.ui.homepage

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class HomeOutlineProvider2(private val fragment: HomePageFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline) {
        fragment.headerBinding.viewOverlay.background?.getOutline(outline)
        outline.alpha = 1.0f
    }
}
