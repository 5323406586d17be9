/*
 * Supplies the home tab strip with one title view per TabTitle in tags, plus a shared underline
 * indicator. indicator builds a rounded gradient line and also stores it in fragment.indicator,
 * which HomeTitleViewClick animates on every tab tap. tabView styles each title as a single
 * end-ellipsized line up to 150dp wide and gives popular tabs a hot icon. It also attaches a click
 * handler bound to that tab's index.
 */
package com.nornelix.daqiandy.ui.home

import android.content.Context
import android.text.TextUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.nornelix.daqiandy.bean.TabTitle
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.widgets.ScaleTransitionPager1TitleView
import com.hugewaves.vidiwave.R
import kotlin.collections.ScreenHelpers
import app.view.hooks.setSafeClick as clickSafe

class HomeTabAdapter(
    private val fragment: HomeFragment,
    val tags: ArrayList<TabTitle>
) : tt.TabStripAdapter() {

    override fun tabCount(): Int {
        return tags.size
    }

    override fun indicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
        return MyLinePagerIndicator(context).apply {
            mode = 2
            lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat()
            lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat()
            roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat()
            startInterpolator = DecelerateInterpolator()
            // The start and end edges use different interpolators, with the end edge decelerating
            // more strongly at factor 3.
            endInterpolator = DecelerateInterpolator(3f)
            setColors(
                fragment.resources.getColor(R.color.yellow_indicator_start),
                fragment.resources.getColor(R.color.yellow_indicator_end)
            )
            // Each gradient color is null while the fragment has no activity.
            setGradientColors(
                fragment.activity?.let {
                    ContextCompat.getColor(it, R.color.yellow_indicator_start)
                },
                fragment.activity?.let {
                    ContextCompat.getColor(it, R.color.yellow_indicator_end)
                }
            )
            // Side effect: the fragment keeps this indicator so tab clicks can animate it.
            fragment.indicator = this
            yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
        }
    }

    override fun tabView(index: Int, context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        // index must lie within tags, whose size tabCount reports.
        val title = tags[index]
        val simplePagerTitleView = ScaleTransitionPager1TitleView(context)
        simplePagerTitleView.text = title.title

        simplePagerTitleView.normalColor = fragment.resources.getColor(R.color.transparent_59)
        simplePagerTitleView.selectedColor = fragment.resources.getColor(R.color.home_tab_txt_selected)
        simplePagerTitleView.minScale = 1f
        if (title.isPopular) {
            val widthPaddingLeft = simplePagerTitleView.paddingLeft
            // Holds 16dp in pixels, which is used as the icon's width and height.
            val heightPaddingLeft = ScreenHelpers.dpToPx(context, 16.0)
            // the hot icon is drawn shifted right by the view's former left padding
            val icDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_hot_movie)?.let {
                    OffsetDrawable(
                        it,
                        widthPaddingLeft,
                        heightPaddingLeft
                    )
                }
            // The bounds span the old left padding plus the icon, so the view reserves that width;
            // for example, 12px padding and a 48px icon give a 60x48 drawable.
            icDrawable?.setBounds(
                0, 0, widthPaddingLeft + heightPaddingLeft, heightPaddingLeft
            )
            // The left padding is zeroed because the drawable's bounds now supply that space.
            simplePagerTitleView.setPadding(
                0,
                simplePagerTitleView.paddingTop,
                simplePagerTitleView.paddingRight,
                simplePagerTitleView.paddingBottom
            )
            simplePagerTitleView.setCompoundDrawables(icDrawable, null, null, null)
            // Zero, so the text starts right after the drawable's reserved width.
            simplePagerTitleView.compoundDrawablePadding = ScreenHelpers.dpToPx(context, 0.0)
        }

        simplePagerTitleView.maxWidth = ScreenHelpers.dpToPx(context, 150.0)
        simplePagerTitleView.ellipsize = TextUtils.TruncateAt.END
        simplePagerTitleView.maxLines = 1
        // Each view gets its own handler holding its own index.
        simplePagerTitleView.clickSafe(HomeTitleViewClick(index, fragment, this))
        return simplePagerTitleView
    }
}
