/*
 * Builds a fresh footer for the AI search result list and attaches it to the adapter, with its
 * views stored on the fragment and two click handlers wired up. Old footers are removed first, so
 * repeated calls leave only one footer in place.
 */
package com.nornelix.daqiandy.ui.search.fragment

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.view.hooks.installSafeClick
import com.airbnb.lottie.LottieAnimationView
import com.hugewaves.vidiwave.R

class SearchAiFooterInitializer(private val fragment: SearchFragment3) {
    suspend fun initialize() {
        fragment.viewState = 0
        fragment.searchAiResultAdapter.removeAllFooterView()
        val inflate = LayoutInflater.from(fragment.context).inflate(R.layout.layout_search_ai_footer, null, false)
        // The views are stored by role on the fragment: the flLike frame as loadingFrame and the
        // flDislike frame as contentFrame.
        fragment.loadingFrame = inflate.findViewById<FrameLayout>(R.id.flLike)
        fragment.contentFrame = inflate.findViewById<FrameLayout>(R.id.flDislike)
        fragment.emptyImage = inflate.findViewById<ImageView>(R.id.ivLikeImageView)
        fragment.loadingAnimation = inflate.findViewById<LottieAnimationView>(R.id.lavLikeAnimationView)
        fragment.toggleIcon = inflate.findViewById<ImageView>(R.id.ivDislikeImageView)
        // The frame stored as loadingFrame gets handler code 5 and the frame stored as
        // contentFrame gets code 6; a missing view simply gets no click handler.
        fragment.loadingFrame?.let { installSafeClick(SearchActionHandler(fragment, 5), it) }
        fragment.contentFrame?.let { installSafeClick(SearchActionHandler(fragment, 6), it) }
        fragment.searchAiResultAdapter.addFooterView(inflate)
    }
}
