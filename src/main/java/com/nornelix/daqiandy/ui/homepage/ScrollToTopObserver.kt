/*
 * On each signal, scrolls the category list back to the top and reloads category and banner data,
 * with repeat signals debounced through a shared time reference.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class ScrollToTopObserver(private val lastClickRef: Ref.LongRef, private val fragment: HomePageFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val current = System.currentTimeMillis()
        // A signal that comes less than 500 ms after the last accepted one, or while the fragment
        // is detached, is ignored and does not reset the timer.
        if (current - lastClickRef.element >= 500L && fragment.isAdded) {
            lastClickRef.element = System.currentTimeMillis()
            fragment.binding.rvCategoryContents.smoothScrollToPosition(0)
            fragment.viewModel.loadCategoryData(fragment.viewModel.currentPage, fragment.getLocationId(), false)
            fragment.viewModel.loadBannerData(
                fragment.currentBannerId,
                fragment.getLocationId(),
                false
            )
        }
    }
}
