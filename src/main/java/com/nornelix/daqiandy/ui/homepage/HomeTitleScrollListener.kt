/*
 * Adds each scroll delta to a shared IntRef and posts a HomeTitleBg to the home_title_bg bus on
 * every scroll: transparent at or above the top, opaque beyond 80 dp, linear alpha in between.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.bean.HomeTitleBg
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.support2.LiveEventBus2

class HomeTitleScrollListener(
    val fragment: HomePageFragment,
    val totalScrollY: Ref.IntRef,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 80 dp in pixels; 80 raw pixels when the fragment has no context.
        val maxScroll = fragment.context?.let {
            (it.resources.displayMetrics.density * 80).toInt()
        } ?: 80
        totalScrollY.element += dy

        when {
            totalScrollY.element <= 0 -> {
                LiveEventBus2.get<HomeTitleBg>("home_title_bg").postValue(
                    HomeTitleBg(true, 0, fragment.bannerId)
                )
                // focusNowDelay is launched again on every scroll event that lands at or above the
                // top.
                fragment.lifecycleScope.launch {
                    fragment.focusNowDelay()
                }
            }
            totalScrollY.element in 1..maxScroll -> {
                // Example: density 2 gives maxScroll 160; a total of 40 gives 40 / 160 * 255 = 63.
                val alpha = (totalScrollY.element.toDouble() / maxScroll * 255).toInt()
                LiveEventBus2.get<HomeTitleBg>("home_title_bg").postValue(
                    HomeTitleBg(false, alpha, fragment.bannerId)
                )
            }
            else -> {
                LiveEventBus2.get<HomeTitleBg>("home_title_bg").postValue(
                    HomeTitleBg(false, 255, fragment.bannerId)
                )
            }
        }
    }
}
