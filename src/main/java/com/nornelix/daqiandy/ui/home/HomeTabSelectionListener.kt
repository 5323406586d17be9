/*
 * Keeps the home tab strip in step with a ViewPager2 by passing every scroll-state, scroll and
 * selection event to the MagicIndicator. On selection it records the index and fades the top
 * background and the search box tint toward the new tab's look. It also logs an analytics event
 * when the new tab is the popular one. Both colour animators are stored on the shared
 * HomeViewModel, so each selection can cancel the previous fade before starting its own.
 */
package com.nornelix.daqiandy.ui.home

import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.view.ViewCompat
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filter.FilterActionLambda
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers as EventLogHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback

internal class HomeTabSelectionListener(
    private val magicIndicator: MagicIndicator,
    private val homeFragment: HomeFragment
) : PageChangeCallback() {

    override fun onPageScrollStateChanged(position: Int) {
        magicIndicator.onPageScrollStateChanged(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        // Stored in a static field before anything else runs, so the index is updated even when no
        // tab title exists for this position.
        HomeFragment.sTabIndex = position
        magicIndicator.onPageSelected(position)
        // A position outside tabTitles gives null, which skips both the colour fade and the
        // analytics below.
        val bean = homeFragment.tabTitles.getOrNull(position)
        // 切换 Tab 时渐变顶部背景色和搜索框着色
        bean?.let {
            val viewModel = homeFragment.viewModel
            val contentLayout = homeFragment.binding.contentLayout
            val llSearch = homeFragment.binding.llSearch
            // Colours are animated only once a popular colour is known; until then tab changes
            // leave the background and tint as they are.
            if (viewModel.popularColor != null) {
                val popularColor = viewModel.popularColor
                // The popular tab fades to the popular colour; every other tab fades to 0, which
                // is fully transparent.
                val topSelectColor = if (it.isPopular) {
                    Color.parseColor(popularColor!!)
                } else {
                    0
                }
                // The fade starts from the current background colour. If a previous fade was
                // cancelled midway, this is the mid-fade colour, so the new fade continues
                // smoothly from it.
                val topUnSelectColor = if (contentLayout.background is ColorDrawable) {
                    (contentLayout.background as ColorDrawable).color
                } else {
                    0
                }
                // Cancelled first so two fades never write to the same view at once.
                viewModel.popularAnimator?.cancel()
                // When start and end colours match, no animator starts and the cancelled one stays
                // stored.
                if (topUnSelectColor != topSelectColor) {
                    ValueAnimator.ofObject(ArgbEvaluator(), topUnSelectColor, topSelectColor).apply {
                        duration = 500
                        addUpdateListener(HomeAnimationUpdater(contentLayout, 0))
                        start()
                    }.also { viewModel.popularAnimator = it }
                }
                val defaultTintColor = Color.parseColor("")
                val bgTintSelectColor = if (it.isPopular) {
                    Color.parseColor("")
                } else {
                    defaultTintColor
                }
                // The starting tint is read from the view tag if it holds an Int. Otherwise it
                // comes from the view's current background tint, and failing that it falls back to
                // the default tint.
                val bgTintUnSelectColor =
                    llSearch.getTag(R.id.tag_search_bg_tint_color) as? Int ?: (ViewCompat
                        .getBackgroundTintList(llSearch)?.defaultColor ?: defaultTintColor)
                viewModel.tintAnimator?.cancel()
                if (bgTintUnSelectColor != bgTintSelectColor) {
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        bgTintUnSelectColor,
                        bgTintSelectColor
                    )
                        .apply {
                            duration = 500
                            addUpdateListener(HomeAnimationUpdater(llSearch, 1))
                            start()
                        }
                        .also { viewModel.tintAnimator = it }
                }
            }


        }
        // Only the popular tab is logged. The same bundle and event name go to both the analytics
        // provider and the app's own event log.
        bean?.let {
            if (it.isPopular) {
                val builder = AnalyticsBundleBuilder()
                FilterActionLambda(14).invoke(builder)
                val analytics = AnalyticsProvider.getAnalytics()
                val bundle = builder.bundle
                analytics.logEvent("home_tab_hont_activity", bundle)
                EventLogHelper.logEvent(bundle, LogEventManager.instance, "home_tab_hont_activity")
            }
        }
    }
}
