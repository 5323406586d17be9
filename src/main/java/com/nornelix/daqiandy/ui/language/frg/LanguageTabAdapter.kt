/*
 * Supplies the tab strip for the language fragment, taking the tab count and titles from the
 * fragment's tabTitles list in the same order. Each title is a clip-colored text view, and
 * clicking it switches the fragment's view pager to that index without animation. The indicator is
 * a rounded line sized to sit inside the tab as a pill behind the selected title.
 */
package com.nornelix.daqiandy.ui.language.frg

import android.content.Context
import android.graphics.Color
import app.view.hooks.installSafeClick
import com.hugewaves.vidiwave.R
import compat.ColorCompat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class LanguageTabAdapter(
    private val fragment: LanguageFragment
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = fragment.tabTitles.size

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The line fills the 36dp tab height minus the offset on both sides
        val tabHeight = UIUtil.dip2px(context, 36.0)
        val offset = UIUtil.dip2px(context, 3.0).toFloat()
        // For example, at density 2 the tab is 72px and the offset is 6px, so the line is 60px
        // tall.
        val lineHeight = tabHeight - 2 * offset
        indicator.setLineHeight(lineHeight)
        // Half the line height as the radius gives fully rounded ends, such as 30px for a 60px
        // line.
        indicator.setRoundRadius(lineHeight / 2)
        indicator.setYOffset(offset)
        indicator.setXOffset(offset)
        indicator.setColors(Color.parseColor("#2C2E3C"))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val clipPagerTitleView = ClipPagerTitleView(context)
        clipPagerTitleView.text = fragment.tabTitles.get(index)
        clipPagerTitleView.setTextColor(Color.parseColor("#999999"))
        clipPagerTitleView.setClipColor(ColorCompat.getColor(context, R.color.language_tab_txt))
        // Converts 14sp to pixels, with 0.5 added for rounding; at scaledDensity 3 this passes
        // 42.5.
        clipPagerTitleView.setTextSize(context.resources.displayMetrics.scaledDensity * 14.0f + 0.5f)
        clipPagerTitleView.setPadding(UIUtil.dip2px(context, 20.0), 0, UIUtil.dip2px(context, 20.0), 0)
        // Passing false jumps straight to the page instead of smooth-scrolling through the pages
        // in between.
        clipPagerTitleView.installSafeClick { fragment.binding.viewPager.setCurrentItem(index, false) }
        return clipPagerTitleView
    }
}
