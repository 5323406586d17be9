/*
 * Builds a ranking header from an inflated layout: a back button, two rank-mode tabs and a
 * scrollable row of film-type tabs. Clicks on the back button and the two mode tabs are forwarded
 * to listener with a fixed code. The film-type row is a MagicIndicator driven by a CommonNavigator
 * whose adapter receives this layout and a fixed category list. setRankType restyles the two mode
 * labels so that exactly one shows wings, a bottom mark, bold larger text and a gradient. The
 * gradient is added after layout because it depends on the label's height.
 */
package com.nornelix.daqiandy.widgets

import com.nornelix.daqiandy.utils.ViewActionCallback
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.nornelix.daqiandy.bean.FilmTagRank
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmrank.TextWidthDrawable
import com.hugewaves.vidiwave.R
import androidx.core.content.ContextCompat as b_2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RinkTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * May be null, in which case clicks are ignored.
     */
    var listener: RankTabCallback? = null
    var pagerIndicator: MyLinePagerIndicator? = null
    /**
     * Starts at 2, but the views keep their layout defaults until setRankType is called.
     */
    var rankMode: Int = 2
    var wing1: ImageView
    var wing2: ImageView
    var wing3: ImageView
    var wing4: ImageView
    var bottom1: ImageView
    var bottom2: ImageView
    var tvRadio1: TextView
    var tvRadio2: TextView
    var selectedIndex: Int = 0
    var tabLayout: MagicIndicator
    var downloadTab: RelativeLayout
    var ratingTab: RelativeLayout

    init {
        // Passing this as the root attaches the inflated views directly to this FrameLayout.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.rank_tab_layout, this)
        val backBtn: ImageView = layoutView.findViewById(R.id.iv_back)
        wing1 = layoutView.findViewById(R.id.iv_wing1)
        wing2 = layoutView.findViewById(R.id.iv_wing2)
        wing3 = layoutView.findViewById(R.id.iv_wing3)
        wing4 = layoutView.findViewById(R.id.iv_wing4)
        bottom1 = layoutView.findViewById(R.id.iv_bottom1)
        bottom2 = layoutView.findViewById(R.id.iv_bottom2)
        tvRadio1 = layoutView.findViewById(R.id.radio1)
        tvRadio2 = layoutView.findViewById(R.id.radio2)
        downloadTab = layoutView.findViewById(R.id.rl_download)
        ratingTab = layoutView.findViewById(R.id.rl_rating)
        tabLayout = layoutView.findViewById(R.id.tab_film_type)

        backBtn.setOnClickListener {
            // The back button uses code -1, the download tab 1 and the rating tab 2.
            listener?.onRinkClick(it, -1)
        }

        downloadTab.setOnClickListener {
            listener?.onRinkClick(it, 1)
        }
        ratingTab.setOnClickListener {
            listener?.onRinkClick(it, 2)
        }

        // Tabs appear in this order with ids 2, 1, 3 and 5, so the tab position and the id differ.
        val defaultTabList = ArrayList<FilmTagRank>().apply {
            add(FilmTagRank(2L, context.getString(R.string.movie_type_film)))
            add(
                FilmTagRank(
                    1L,
                    context.getString(R.string.movie_type_variety_show)
                )
            )
            add(
                FilmTagRank(
                    3L,
                    context.getString(R.string.reality_shows)
                )
            )
            add(
                FilmTagRank(
                    5L,
                    context.getString(R.string.movie_type_anime)
                )
            )
        }

        // A scroll pivot of 0.65 keeps the selected title to the right of center when the row
        // scrolls; follow-touch is off, so the indicator only jumps on selection.
        val magicAdapter = CommonNavigator(context)
        magicAdapter.scrollPivotX = 0.65f
        magicAdapter.adapter = TabIndicatorAdapter(this, defaultTabList, 15)
        magicAdapter.isFollowTouch = false
        tabLayout.setNavigator(magicAdapter)
        // The title container exists only once the navigator is attached, so this must stay after
        // setNavigator.
        val titleContainer = magicAdapter.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = TextWidthDrawable(this, 4)
        selectedIndex = 0
        // Selects the first tab without a ViewPager attached.
        tabLayout.onPageSelected(0)
        // Runs only if pagerIndicator has been set by this point.
        pagerIndicator?.animateTo(0, 0, 0)
    }

    /** A film-type tab was tapped: the indicator, the event and the rank screen follow it. */
    fun clickAct(index: Int, title: String?, adapter: TabIndicatorAdapter) {
        // Throws if title is null, since it is cast to a non-null String.
        ViewActionCallback(this, index, title as String, adapter).invoke(null)
    }

    fun setRinkTabListener(listener: RankTabCallback) {
        this.listener = listener
    }

    fun setRankType(type: Int) {
        rankMode = type
        // Values other than 2 and 1 only update rankMode.
        when (rankMode) {
            2 -> {
                wing1.visibility = View.VISIBLE
                wing2.visibility = View.VISIBLE
                wing3.visibility = View.GONE
                wing4.visibility = View.GONE
                bottom1.visibility = View.VISIBLE
                bottom2.visibility = View.INVISIBLE
                tvRadio1.setTypeface(null, Typeface.BOLD)
                tvRadio2.setTypeface(null, Typeface.NORMAL)
                // The shader of the label being deselected is removed, otherwise its gradient
                // would override the plain color set next.
                tvRadio2.paint.shader = null
                tvRadio2.setTextColor(context.resources.getColor(R.color.color_b1a597))
                tvRadio2.invalidate()
                tvRadio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvRadio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                // Posted so the label has been laid out and has a real height for the gradient.
                tvRadio1.post {
                    applyGradientToTvRadio1(this)  // 应用渐变
                }
            }

            // Mirror of mode 2, with the second label and the other pair of wings highlighted.
            1 -> {
                wing1.visibility = View.GONE
                wing2.visibility = View.GONE
                wing3.visibility = View.VISIBLE
                wing4.visibility = View.VISIBLE
                bottom1.visibility = View.INVISIBLE
                bottom2.visibility = View.VISIBLE
                tvRadio1.setTypeface(null, Typeface.NORMAL)
                tvRadio2.setTypeface(null, Typeface.BOLD)
                tvRadio1.paint.shader = null
                tvRadio1.setTextColor(context.resources.getColor(R.color.color_b1a597))
                tvRadio1.invalidate()
                tvRadio2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvRadio1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                tvRadio2.post {
                    applyGradientToTvRadio2(this)  // 应用渐变
                }
            }
        }
    }

    /**
     * The helpers take the layout as a parameter, so they hold no reference to any instance.
     */
    companion object{
        // 动态设置 tvRadio1 的渐变色
        private fun applyGradientToTvRadio1(rinkTabLayout: RinkTabLayout) {
            val height = rinkTabLayout.tvRadio1.height
            // A vertical gradient over the label's height; CLAMP repeats the end colors outside
            // that range.
            val gradient = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                b_2.getColor(rinkTabLayout.context, R.color.color_ffe291),
                b_2.getColor(rinkTabLayout.context, R.color.color_ff9f2f),
                Shader.TileMode.CLAMP
            )

            rinkTabLayout.tvRadio1.paint.setShader(gradient)
            rinkTabLayout.tvRadio1.invalidate() // 刷新视图
        }

        // 动态设置 tvRadio2 的渐变色
        private fun applyGradientToTvRadio2(rinkTabLayout: RinkTabLayout) {
            // Same gradient as tvRadio1, applied to the second label.
            val height = rinkTabLayout.tvRadio2.height
            val gradient = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                b_2.getColor(rinkTabLayout.context, R.color.color_ffe291),
                b_2.getColor(rinkTabLayout.context, R.color.color_ff9f2f),
                Shader.TileMode.CLAMP
            )

            rinkTabLayout.tvRadio2.paint.setShader(gradient)
            rinkTabLayout.tvRadio2.invalidate() // 刷新视图
        }
    }
}
