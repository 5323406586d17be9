/*
 * Supplies a tab strip with its tab count, one bottom indicator and one title view per tab, in one
 * of many fixed styles picked by the integer type set at construction. Each constructor pairs an
 * owning screen or widget with its title list. tabCount(), indicator() and tabView() later cast
 * owner and titleList back to the classes that type expects, so a mismatched pair throws
 * ClassCastException on the first call. indicator() builds the indicator and, for most types,
 * stores it on the owner. tabView() styles each title and installs a click handler that reports
 * the tab index back to that owner.
 */
package com.nornelix.daqiandy.ui.download

import app.binding.LookQuicklyBinding
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.flow.ClickCallback
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.nornelix.daqiandy.bean.FilmTagRank
import com.nornelix.daqiandy.bean.LiveTVLanguageBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmrank.FilmRankActivity
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.widgets.RinkTabLayout
import com.nornelix.daqiandy.widgets.ScaleTransitionPager1TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPager2TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPager4TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPager5TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPagerTitleView
import com.nornelix.daqiandy.widgets.SportScheduleTimeTitleView
import com.hugewaves.vidiwave.R
import format.NumberFormatter
import kotlin.collections.ScreenHelpers
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat as b_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import app.listener.LiveTvChannelPopWindow
import app.listener.PlayerSelectPopWindow
import tt.TabStripAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import util.dp
import util.getContextColor

/**
 * Overrides tabCount, indicator and tabView from TabStripAdapter. Its only state is the three
 * fields, fixed once by a constructor. setCount writes into the type-1 owner, not into this
 * object.
 */
class TabIndicatorAdapter : TabStripAdapter {

    // selects which screen's indicator and title style is built
    @JvmField
    val type: Int

    /**
     * Each branch casts this to one fixed class. Most branches of indicator() also store the indicator on
     * it, so the owner can reach the indicator the navigator is using.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val titleList: Any?

    constructor(owner: Any?, tags: List<*>?, type: Int) : super() {
        // General constructor; it stores the arguments without checking them. Types with no
        // dedicated constructor below (0, 2, 10, 11, 13, 14, 15, and any value that reaches the
        // else branches) can only be built here. The caller must then pass an owner and a list of
        // the classes those branches cast to. For example, type 0 needs a DownloadTabFragment and
        // an ArrayList of strings, and the else branches need a PlayerSelectPopWindow and an
        // ArrayList of strings.
        this.type = type
        this.owner = owner
        // titleList is typed Any? so it can hold either a list or, for type 8, a Ref.ObjectRef
        // wrapping one; every reader casts it per type before use.
        this.titleList = tags
    }

    /**
     * Each dedicated constructor from here on fixes type to match its owner class. Built this way,
     * the owner and list casts in tabCount(), indicator() and tabView() line up with the argument
     * types.
     */
    constructor(owner: LookQuicklyFragment, tags: ArrayList<String>) : super() {
        this.type = 6
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 16: the titles are Channel objects and each tab shows Channel.name.
     */
    constructor(owner: LiveTvChannelPopWindow, tags: List<Channel>) : super() {
        this.type = 16
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 4 takes the same bean list as type 5 (LiveTvFragment). The two differ only in indicator
     * and title styling.
     */
    constructor(owner: LiveTvFragment2, tags: List<LiveTVLanguageBean>) : super() {
        this.type = 4
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 3: the tab text comes from FilmLanguageBean.name, and the same name goes to the click
     * callback.
     */
    constructor(owner: FilmLanguageActivity, tags: List<FilmLanguageBean>) : super() {
        this.type = 3
        this.owner = owner
        this.titleList = tags
    }

    constructor(owner: SearchActivity, tags: ArrayList<String>) : super() {
        this.type = 7
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Argument order is holder first, owner second, and the list comes inside a Ref.ObjectRef.
     * tabCount() and tabView() read element on every call, so assigning a new list to element
     * changes the tabs seen by later calls without a new adapter. element must be a non-null List
     * of String.
     */
    constructor(tags: Ref.ObjectRef<*>, owner: CricketFragment) : super() {
        this.type = 8
        this.titleList = tags
        this.owner = owner
    }

    /**
     * Type 12: plain string titles; a tap calls the activity's switchTab.
     */
    constructor(owner: SportLiveTVNewActivity, tags: ArrayList<String>) : super() {
        this.type = 12
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 9: plain string titles; a tap calls the activity's switchTab with the tapped index.
     */
    constructor(owner: CricketContentActivity, tags: ArrayList<String>) : super() {
        this.type = 9
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 5 is the only type whose indicator is a WrapPagerIndicator rather than a line.
     */
    constructor(owner: LiveTvFragment, tags: List<LiveTVLanguageBean>) : super() {
        this.type = 5
        this.owner = owner
        this.titleList = tags
    }

    /**
     * Type 1 list entries must be non-null: tabView casts each entry to String, and a null entry
     * fails that cast.
     */
    constructor(owner: VideoContentActivity, tags: List<String?>) : super() {
        this.type = 1
        this.owner = owner
        this.titleList = tags
    }

    /** The count shown on tab [index]: on the film detail page (type 1) the comment tab, 1, shows it. */
    fun setCount(index: Int, count: Int) {
        // Only the pair type 1, index 1 has an effect; every other call does nothing. The count
        // goes into the activity's episodeId, which the type-1 branch of tabView reads. Example:
        // setCount(1, 25) stores 25, so the rebuilt tab gets a count suffix. setCount(1, 0) stores
        // 0, and the plain title comes back. The suffix appears only if the title at that position
        // equals the detail_nav_film_comment string.
        if (type == 1 && index == 1) {
            (owner as VideoContentActivity).episodeId = count.toLong()
            // The write comes before this call so that any tabView call the notification triggers
            // reads the new episodeId.
            notifyDataSetChanged()
        }
    }


    // number of tabs
    override fun tabCount(): Int {
        // Each group casts titleList to the class its constructor stored. Types 0, 10, 11, 13, 14,
        // 15 and unlisted types need an ArrayList, type 8 reads the holder's element, and the rest
        // accept any List. Passing a plain List that is not an ArrayList to an ArrayList type
        // throws ClassCastException here. An empty list gives zero tabs.
        when(type){
            0, 10, 11, 13, 14, 15 -> {
                return (titleList as ArrayList<*>).size
            }
            8 -> {
                // The element is read fresh on each call rather than cached, so the count follows
                // whatever list the holder points at now. A null element fails the cast.
                return ((titleList as Ref.ObjectRef<*>).element as List<*>).size
            }
            // These types accept any List implementation, including read-only ones from listOf.
            1, 2, 3, 4, 5, 6, 7, 9, 12, 16 -> {
                return (titleList as List<*>).size
            }
            else -> {
                // Unlisted types need an ArrayList here, the same class the else branch of tabView
                // casts to.
                return (titleList as ArrayList<*>).size
            }
        }
    }

    /**
     * 底部indicator
     */
    override fun indicator(context: Context): IPagerIndicator {
        // Builds a new indicator on each call. In most branches it also writes that indicator into
        // a field of the owner, replacing any earlier one; types 1, 3 and 5 skip that write. Every
        // branch except type 5 builds a MyLinePagerIndicator. Twelve branches use the 16 by 3 line
        // with radius 2 and yOffset 3. The branches differ mostly in colors and in which owner
        // field receives the result.
        when(type){
            // Type 0, DownloadTabFragment owner. Solid colors come from the fragment's resources,
            // and gradient colors are resolved against its activity.
            0 -> {
                val indicator = MyLinePagerIndicator(context)
                // Every branch that sets lineWidth also uses mode 2. Type 8 uses mode 0 and sets
                // no lineWidth.
                indicator.mode = 2
                // The indicator sizes here and in the other branches come from ScreenHelpers.dpToPx, applied to
                // the literal in each call.
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                // The start interpolator has the default factor 1 and the end one factor 3. The
                // two values they drive therefore progress at different rates across one swipe.
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val fragment = owner as DownloadTabFragment
                // Reading fragment.resources needs the fragment attached to a context. A detached
                // fragment throws IllegalStateException here.
                indicator.setColors(
                    fragment.resources.getColor(R.color.yellow_indicator_start),
                    fragment.resources.getColor(R.color.yellow_indicator_end)
                )
                // ContextCompat, imported as b_2, resolves these colors against the fragment's
                // activity. When activity is null, both arguments are passed as null rather than
                // as ints.
                indicator.setGradientColors(
                    fragment.activity?.let {
                        b_2.getColor(
                            it,
                            R.color.yellow_indicator_start
                        )
                    },
                    fragment.activity?.let { b_2.getColor(it, R.color.yellow_indicator_end) })
                // yOffset uses the same 3 as lineHeight, the value most branches share.
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Writing the indicator back lets the fragment reach the same instance the strip
                // draws. Each later indicator() call overwrites this field.
                fragment.pagerIndicator = indicator
                return indicator
            }
            // Type 1, VideoContentActivity: same geometry and yellow colors as type 0. Here the
            // gradients use the passed context, and the indicator is not stored on the activity.
            1 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val activity = owner as VideoContentActivity
                indicator.setColors(
                    activity.resources.getColor(R.color.yellow_indicator_start),
                    activity.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(
                    b_2.getColor(
                        context,
                        R.color.yellow_indicator_start
                    ),
                    b_2.getColor(context, R.color.yellow_indicator_end))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                return indicator
            }
            // Type 2, FilmRankActivity: a single solid color with no gradient. The indicator is
            // stored in the activity's indicator field.
            2 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val activity = owner as FilmRankActivity
                // setColors gets one color here, while types 0, 1, 3 and others pass a start and
                // end pair.
                indicator.setColors(activity.resources.getColor(R.color.color_000000))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                activity.indicator=indicator
                return indicator
            }
            // Type 3 draws a longer, thinner line (24 wide, 2 tall) than the common 16 by 3 one.
            3 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 2.0).toFloat()
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 24.0).toFloat()
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val activity = owner as FilmLanguageActivity
                // Solid colors are the yellow pair, while the gradient uses the personal_home_tab
                // pair. Both are read through the getContextColor helper on the activity.
                indicator.setColors(activity.getContextColor(R.color.yellow_indicator_start),activity.getContextColor(R.color.yellow_indicator_end))
                indicator.setGradientColors(activity.getContextColor(R.color.personal_home_tab_indicator_start),activity.getContextColor(R.color.personal_home_tab_indicator_end))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Type 3 returns without storing the indicator on the FilmLanguageActivity.
                return indicator
            }

            // Type 4, LiveTvFragment2: one solid color, stored in the fragment's pagerIndicator
            // field.
            4 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val fragment = owner as LiveTvFragment2
                indicator.setColors(fragment.resources.getColor(R.color.color_000000))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                fragment.pagerIndicator=indicator
                return indicator
            }

            // Type 5 draws a WrapPagerIndicator, a block behind the selected title padded 6
            // vertically and 10 horizontally. Both interpolators are linear, so the block moves at
            // an even rate. No color is set here, and the indicator is not stored on the owner.
            5 -> {
                val indicator = WrapPagerIndicator(context)
                indicator.setStartInterpolator(LinearInterpolator())
                indicator.setEndInterpolator(LinearInterpolator())
                indicator.setVerticalPadding(ScreenHelpers.dpToPx(context, 6.0))
                indicator.setHorizontalPadding(ScreenHelpers.dpToPx(context, 10.0))
                return indicator
            }

            // Type 6, LookQuicklyFragment: one solid color from look_quick_tab_line, stored in
            // pagerIndicator.
            6 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val fragment = owner as LookQuicklyFragment
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so this branch needs an attached fragment.
                indicator.setColors(b_2.getColor(fragment.requireActivity(), R.color.look_quick_tab_line))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                fragment.pagerIndicator=indicator
                return indicator
            }

            // Type 7, SearchActivity: the yellow pair is used for both the solid and the gradient
            // colors, and the indicator is stored in the activity's indicator field.
            7 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val activity = owner as SearchActivity
                indicator.setColors(
                    activity.resources.getColor(R.color.yellow_indicator_start),
                    activity.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(
                    b_2.getColor(
                        context,
                        R.color.yellow_indicator_start
                    ),
                    b_2.getColor(context, R.color.yellow_indicator_end))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                activity.indicator=indicator
                return indicator
            }

            // Type 8 draws a pill inside a 36-tall tab, inset 3 on each side. lineHeight is 36 −
            // 2×3 = 30 and roundRadius is half of that, 15, so both ends are fully round. If
            // dpToPx returned 108 and 9, lineHeight would be 90 and the radius 45.
            8 -> {
                val indicator= MyLinePagerIndicator(context)
                // itemHeight is an Int and space a Float, so the arithmetic below produces Float
                // values.
                val itemHeight= ScreenHelpers.dpToPx(context, 36.0)
                val space= ScreenHelpers.dpToPx(context, 3.0).toFloat()
                indicator.mode = 0
                indicator.lineHeight = itemHeight - 2* space
                indicator.roundRadius = (itemHeight - 2* space) / 2
                // xOffset and yOffset both use the same 3 inset that was taken off the height.
                indicator.yOffset = space
                indicator.xOffset = space
                // A literal color string, not a resource, so it does not change with resource
                // qualifiers such as night mode.
                indicator.setColors(Color.parseColor("#2C2E3C"))
                (owner as CricketFragment).indicator=indicator
                return indicator
            }


            // Type 9, CricketContentActivity: solid colors start at yellow_nav_text_selected, and
            // the gradient uses the film detail tab line pair. The indicator is stored in
            // pagerIndicator.
            9 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val activity = owner as CricketContentActivity
                indicator.setColors(activity.resources.getColor(R.color.yellow_nav_text_selected),activity.resources.getColor(R.color.yellow_indicator_end))
                indicator.setGradientColors(activity.getContextColor(R.color.film_detail_tab_line_start),activity.getContextColor(R.color.film_detail_tab_line_end))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                activity.pagerIndicator=indicator
                return indicator
            }

            // Type 10, CricketScheduleActivity: the common 16 by 3 yellow line. Solid colors use
            // the passed context, and gradients are read through the activity.
            10 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                indicator.setColors(
                    b_2.getColor(context, R.color.yellow_indicator_start),
                    b_2.getColor(context, R.color.yellow_indicator_end)
                )
                val activity = owner as CricketScheduleActivity
                indicator.setGradientColors(activity.getContextColor(R.color.yellow_indicator_start),activity.getContextColor(R.color.yellow_indicator_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Stored in the activity's indicator field, so the schedule screen can reach it.
                activity.indicator=indicator
                return indicator
            }
            // Type 11, CricketScoreCardFragment: one color_232323 color via requireContext, which
            // throws when the fragment is detached. The indicator is stored on the fragment.
            11 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                val fragment = owner as CricketScoreCardFragment
                indicator.setColors(b_2.getColor(fragment.requireContext(), R.color.color_232323))
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                fragment.indicator=indicator
                return indicator
            }
            // Type 12 and type 14 share the 55 by 2 geometry and the same color resources; they
            // differ only in owner class.
            12 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 2.0).toFloat()
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 55.0).toFloat()
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                val activity = owner as SportLiveTVNewActivity
                indicator.setColors(
                    activity.resources.getColor(R.color.yellow_nav_text_selected),activity.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(activity.getContextColor(R.color.film_detail_tab_line_start),activity.getContextColor(R.color.film_detail_tab_line_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Stored in the SportLiveTVNewActivity's indicator field.
                activity.indicator=indicator
                return indicator
            }
            // Type 13, SportsFragment: solid colors use the passed context. The gradient resolves
            // against fragment.activity and is null when there is no activity, as in type 0.
            13 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                indicator.setColors(
                    b_2.getColor(context, R.color.yellow_indicator_start),
                    b_2.getColor(context, R.color.yellow_indicator_end)
                )
                val fragment = owner as SportsFragment
                indicator.setGradientColors(fragment.activity?.let { b_2.getColor(it,R.color.yellow_indicator_start) },fragment.activity?.let { b_2.getColor(it, R.color.yellow_indicator_end) })
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Stored in the SportsFragment's indicator field.
                fragment.indicator=indicator
                return indicator
            }

            // Type 14, SportVideoContentActivity: same shape and colors as type 12.
            14 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 2.0).toFloat()
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 55.0).toFloat()
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                val activity = owner as SportVideoContentActivity
                indicator.setColors(
                    activity.resources.getColor(R.color.yellow_nav_text_selected),activity.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(activity.getContextColor(R.color.film_detail_tab_line_start),activity.getContextColor(R.color.film_detail_tab_line_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                activity.indicator=indicator
                return indicator
            }
            // Type 15 has a RinkTabLayout widget as owner, so its resources come from the view,
            // not from a screen.
            15 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                val layout = owner as RinkTabLayout
                indicator.setColors(
                    layout.resources.getColor(R.color.yellow_indicator_start),
                    layout.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(b_2.getColor(context, R.color.yellow_indicator_start),b_2.getColor(context, R.color.yellow_indicator_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                // Stored in the layout's pagerIndicator field, the same way types 0, 4, 6 and 9
                // store theirs on their owners.
                layout.pagerIndicator=indicator
                return indicator
            }
            // Type 16: a 28 by 3 line with corner radius 18, larger than the line height, and
            // yOffset 11 instead of 3. The same yellow pair serves as both solid and gradient
            // colors.
            16 -> {
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 28.0).toFloat()
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 18.0).toFloat()
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                indicator.setColors(
                    b_2.getColor(context, R.color.yellow_indicator_start),
                    b_2.getColor(context, R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(b_2.getColor(context, R.color.yellow_indicator_start),b_2.getColor(context, R.color.yellow_indicator_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 11.0).toFloat()
                (owner as LiveTvChannelPopWindow).indicator=indicator
                return indicator
            }
            else -> {
                // Every type not listed above lands here and needs a PlayerSelectPopWindow owner.
                // Colors are read straight from the passed context.
                val indicator = MyLinePagerIndicator(context)
                indicator.mode = 2
                //指示器的高度
                indicator.lineHeight = ScreenHelpers.dpToPx(context, 3.0).toFloat() //3
                //指示器的宽度
                indicator.lineWidth = ScreenHelpers.dpToPx(context, 16.0).toFloat() //16
                //圆角弧度
                indicator.roundRadius = ScreenHelpers.dpToPx(context, 2.0).toFloat() //2
                //指示器运动效果
                indicator.startInterpolator = DecelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(3.0f)
                //指示器颜色
                indicator.setColors(
                    context.resources.getColor(R.color.yellow_indicator_start),
                    context.resources.getColor(R.color.yellow_indicator_end)
                )
                indicator.setGradientColors(b_2.getColor(context, R.color.yellow_indicator_start),b_2.getColor(context, R.color.yellow_indicator_end))
                //指示器y轴偏移
                indicator.yOffset = ScreenHelpers.dpToPx(context, 3.0).toFloat()
                (owner as PlayerSelectPopWindow).indicator=indicator
                return indicator
            }

        }
    }

    /**
     * 标题
     */
    override fun tabView(index: Int, context: Context): IPagerTitleView {
        // Builds the title view for one tab. index must be below tabCount(), or the list lookup throws
        // IndexOutOfBoundsException. Each branch casts titleList and owner the same way tabCount() and
        // indicator() do for its type.
        when(type){
            // Type 0: tapping sets the fragment's pager page to this index directly through its
            // binding, with no callback object in between.
            0 -> {
                val typeTitleView = ScaleTransitionPager1TitleView(context)
                typeTitleView.text = (titleList as ArrayList<*>)[index] as String
                val fragment = owner as DownloadTabFragment
                // Reading the colors through fragment.resources needs the fragment to be attached,
                // as in the type-0 indicator branch.
                typeTitleView.setNormalColor(fragment.resources.getColor(R.color.transparent_59))
                typeTitleView.setSelectedColor(fragment.resources.getColor(R.color.home_tab_txt_selected))
                // Every branch that uses a scaling title view sets minScale to 1.0 before
                // returning it. Type 13 does so after an earlier 0.75.
                typeTitleView.minScale = 1.0f
                typeTitleView.installSafeClick {
                    //切换到标题对应的页面
                    fragment.binding.flHomePager.currentItem = index
                }
                return typeTitleView
            }
            // Type 1: the text set from the list here is replaced below, either by the counted
            // label or by the same string again.
            1 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                val itemString= (titleList as List<*>)[index] as String
                typeTitleView.text = itemString
                (owner as VideoContentActivity).apply {
                    // The count is appended only when this title equals detail_nav_film_comment
                    // and episodeId, written by setCount, is above zero. The label then shown is
                    // sport_video_comment, not the list entry itself.
                    if(itemString==getString(R.string.detail_nav_film_comment)&&episodeId>0){
                        // Example: with episodeId 25, the text is the sport_video_comment label, a
                        // space, then NumberFormatter.formatCount(25).
                        val string= "${getString(R.string.sport_video_comment)} ${NumberFormatter.formatCount(episodeId)}"
                        val spannableString:SpannableString=SpannableString(string)
                        // The span starts at the label's length, so it covers the space and the
                        // count. Those take the fixed color, and the label keeps the view's own
                        // colors.
                        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#92929B")), getString(R.string.sport_video_comment).length,string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // AbsoluteSizeSpan takes pixels, so this is 11sp converted and rounded. At
                        // scaledDensity 2.75 it is 30.25 + 0.5 = 30.75, truncated to 30 px.
                        spannableString.setSpan(AbsoluteSizeSpan((resources.displayMetrics.scaledDensity * 11f + 0.5f).toInt()), getString(R.string.sport_video_comment).length,string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        typeTitleView.text=spannableString
                    }else{
                        typeTitleView.text=itemString
                    }
                    // The 14sp size applies to the whole view, but the span keeps the count at its
                    // absolute pixel size.
                    typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_59))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.home_tab_txt_selected))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        // Selects the tab and shows its page.
                        IndexedCallbackLambda(index, this, 2).invoke(null)
                    }
                }
                return typeTitleView
            }


            // Type 2: the titles are FilmTagRank.value, and the same value goes to the click
            // callback.
            2 -> {
                val typeTitleView = ScaleTransitionPager2TitleView(context)
                val bean = (titleList as List<*>)[index] as FilmTagRank
                typeTitleView.text = bean.value
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                (owner as FilmRankActivity).apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.film_rank_tab_unselect))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.color_000000))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        // A ClickCallback is built on every tap. It takes the activity as target,
                        // the tag value, the index and kind 3, and is called with the argument the
                        // click handler passes.
                        ClickCallback(target = this, argument = bean.value, which = index, kind = 3)(it)
                    }
                }
                return typeTitleView
            }
            // Type 3: the title is FilmLanguageBean.name at 17sp, and the tap uses kind 4 with
            // that name.
            3 -> {
                val typeTitleView = ScaleTransitionPager1TitleView(context)
                val bean = (titleList as List<*>)[index] as FilmLanguageBean
                typeTitleView.text = bean.name
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                (owner as FilmLanguageActivity).apply {
                    // These colors resolve through ContextCompat against the activity, not through
                    // resources.getColor.
                    typeTitleView.setNormalColor(b_2.getColor(this, R.color.film_rank_tab_unselect))
                    typeTitleView.setSelectedColor(b_2.getColor(this, R.color.language_main_tab_txt))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        ClickCallback(target = this, argument = bean.name, which = index, kind = 4)(it)
                    }
                }
                return typeTitleView
            }
            // Type 4: the title is LiveTVLanguageBean.name with 22 padding on each side, and the
            // tap uses kind 5.
            4 -> {
                val typeTitleView = ScaleTransitionPager2TitleView(context)
                val bean = (titleList as List<*>)[index] as LiveTVLanguageBean
                typeTitleView.text = bean.name
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                (owner as LiveTvFragment2).apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.film_rank_tab_unselect))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.color_000000))
                    typeTitleView.paddingLeftAndRight = 22f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        ClickCallback(target = this, argument = bean.name, which = index, kind = 5)(it)
                    }
                }
                return typeTitleView
            }
            // Type 5: same bean as type 4, but 12sp text, 20 padding and its own colors. The tap
            // uses kind 6.
            5 -> {
                val typeTitleView = ScaleTransitionPager2TitleView(context)
                val bean = (titleList as List<*>)[index] as LiveTVLanguageBean
                typeTitleView.text = bean.name
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                (owner as LiveTvFragment).apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.color_b1a597))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.color_232323))
                    typeTitleView.paddingLeftAndRight = 20f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        ClickCallback(target = this, argument = bean.name, which = index, kind = 6)(it)
                    }
                }
                return typeTitleView
            }
            // Type 6: the owner's binding is cast to LookQuicklyBinding, and a tap moves its vp
            // pager to this index.
            6 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                typeTitleView.text = (titleList as List<*>)[index] as String
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                (owner as LookQuicklyFragment).apply {

                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when this view is built.
                    typeTitleView.setNormalColor(b_2.getColor(this.requireActivity(), R.color.look_quick_tab_normal))
                    typeTitleView.setSelectedColor(b_2.getColor(this.requireActivity(), R.color.look_quick_tab_selected))
                    typeTitleView.paddingLeftAndRight = 15f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        (binding as LookQuicklyBinding).vp.currentItem = index
                    }
                }
                return typeTitleView
            }
            // Type 7: 15sp titles; a tap calls the SearchActivity's switchTab with the index.
            7 -> {
                val typeTitleView = ScaleTransitionPager1TitleView(context)
                typeTitleView.text = (titleList as List<*>)[index] as String
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                (owner as SearchActivity).apply {

                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_59))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.home_tab_txt_selected))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        switchTab(index)
                    }
                }
                return typeTitleView
            }
            // Type 8 uses the library's ClipPagerTitleView rather than a scaling title.
            8 -> {
                val clipPagerTitleView = ClipPagerTitleView(context)
                // The title comes from the holder's current element, matching how tabCount() counts.
                clipPagerTitleView.setText(((titleList as Ref.ObjectRef<*>).element as List<*>)[index] as String)
                // The unselected text color is a literal string, while the clip color for the
                // selected portion comes from a resource.
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"))
                clipPagerTitleView.setClipColor(b_2.getColor(context, R.color.language_tab_txt))
                // ClipPagerTitleView.setTextSize takes pixels, so 14sp is converted here. At
                // scaledDensity 2.75, 38.5 + 0.5 gives 39.0. The Float is passed on without
                // truncation, unlike the AbsoluteSizeSpan cases.
                clipPagerTitleView.setTextSize(context.resources.displayMetrics.scaledDensity * 14f + 0.5f)
                // Horizontal padding only; top and bottom are 0, so the height comes from the
                // strip.
                clipPagerTitleView.setPadding(ScreenHelpers.dpToPx(context, 20.0),0,ScreenHelpers.dpToPx(context, 20.0),0)
                val fragment = owner as CricketFragment
                clipPagerTitleView.installSafeClick {
                    // The CricketFragment's switchTab receives the tapped index.
                    fragment.switchTab(index)
                }
                return clipPagerTitleView
            }

            // Type 9: white when selected, transparent_60 when not; a tap calls the
            // CricketContentActivity's switchTab.
            9 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                typeTitleView.text = (titleList as List<*>)[index] as String
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                (owner as CricketContentActivity).apply {

                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_60))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.white))
                    typeTitleView.paddingLeftAndRight = 10f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        switchTab(index)
                    }
                }
                return typeTitleView
            }

            // Type 10 builds a vertical two-line title. The first TextView is 12sp and the second
            // 11sp, since TextView.textSize is in sp. They are added in that order, so the first
            // part sits on top.
            10 -> {
                //时间指引器
                val typeTitleView = SportScheduleTimeTitleView(context, null)
                typeTitleView.apply {
                    gravity = Gravity.CENTER
                    val padding= ScreenHelpers.dpToPx(context, 20.0)
                    setPadding(padding,0,padding,0)
                    orientation = LinearLayout.VERTICAL
                    textView1= TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        textSize =12f
                    }
                    // The normal and selected colors go straight into the view's own fields
                    // instead of through setters.
                    mNormalColor = b_2.getColor(context, R.color.transparent_60)
                    mSelectedColor = b_2.getColor(context, R.color.white)
                    textView2= TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        textSize =11f
                    }
                    addView(textView1)
                    addView(textView2)
                    ((titleList as ArrayList<*>)[index] as String).apply {
                        // A title "A\nB" shows A on top and B below. "A\nB\nC" shows only A and B,
                        // because only the first two parts are read. A title without a line break
                        // goes into textView1 alone, and textView2 is GONE, so it takes no space.
                        if(this.contains("\n")){
                            val arr=this.split("\n")
                            if(arr.size>1){
                                textView1?.text=arr[0]
                                textView2?.text=arr[1]
                                textView1?.visibility=View.VISIBLE
                                textView2?.visibility=View.VISIBLE
                            }else{
                                textView1?.visibility=View.VISIBLE
                                textView2?.visibility=View.GONE
                                textView1?.text=arr[0]
                            }
                        }else{
                            textView1?.visibility=View.VISIBLE
                            textView2?.visibility=View.GONE
                            textView1?.text=this
                        }
                    }

                    // The owner is cast inside apply after the views are built. A wrong owner
                    // therefore fails only after the title content is set.
                    val activity = owner as CricketScheduleActivity
                    installSafeClick {
                        // switchTab is called with the named argument position and the tapped
                        // index.
                        activity.switchTab(position = index)
                    }
                }
                return typeTitleView
            }

            // Type 11: 13sp titles for CricketScoreCardFragment; the tap uses kind 7 with the
            // title string.
            11 -> {
                val typeTitleView = ScaleTransitionPager4TitleView(context)
                typeTitleView.minScale = 1.0f
                val title=(titleList as ArrayList<*>)[index] as String
                typeTitleView.text = title
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                (owner as CricketScoreCardFragment).apply {

                    // requireContext throws if the fragment is detached when the titles are built.
                    typeTitleView.setNormalColor(b_2.getColor(this.requireContext(), R.color.color_b1a597))
                    typeTitleView.setSelectedColor(b_2.getColor(this.requireContext(), R.color.color_232323))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        ClickCallback(target = this, argument = title, which = index, kind = 7)(it)
                    }
                }
                return typeTitleView
            }
            // Type 12: the film detail tab text colors; a tap calls the activity's switchTab.
            12 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                typeTitleView.text = (titleList as List<*>)[index] as String
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                (owner as SportLiveTVNewActivity).apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.film_detail_tab_text_unselect))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.film_detail_tab_text_select))
                    typeTitleView.paddingLeftAndRight = 10f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        switchTab(index)
                    }
                }
                return typeTitleView
            }
            13 -> {
                val typeTitleView = ScaleTransitionPager5TitleView(context)
                // This value is overwritten by the minScale assignment further down before the view
                // is returned.
                typeTitleView.minScale = 0.75f
                val title=(titleList as ArrayList<*>)[index] as String
                val fragment = owner as SportsFragment
                // When RegionUtils.isBrazilOrMexico returns true, tab 0 gets the football selector
                // and every other tab gets basketball. Otherwise tab 0 gets cricket, tab 2
                // basketball, and every other index, 1 included, football. Example: index 1
                // outside that case shows the football selector.
                val res=RegionUtils.isBrazilOrMexico(fragment.requireContext()).let { flag->
                    if(flag){
                        if(index==0){
                            R.drawable.selector_sport_tab_football
                        }else{
                            R.drawable.selector_sport_tab_basketball
                        }
                    }else{
                        if(index==0){
                            R.drawable.selector_sport_tab_cricket
                        }else if(index==2){
                            R.drawable.selector_sport_tab_basketball
                        }else{
                            R.drawable.selector_sport_tab_football
                        }
                    }
                }

                // The drawable goes on the start side, which follows layout direction, at its
                // intrinsic size.
                typeTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
                typeTitleView.setNormalColor(b_2.getColor(context, R.color.sport_title_indicator_normal))


                // The normal and selected colors read the same resource as the line above.
                typeTitleView.setSelectedColor(b_2.getColor(context, R.color.sport_title_indicator_normal))
                typeTitleView.minScale = 1.0f
                typeTitleView.installSafeClick {
                    // The SportsFragment's switchTab receives the tapped index.
                    fragment.switchTab(index)
                }
                return typeTitleView
            }


            // Type 14: titles must come in an ArrayList, matching tabCount's cast for this type.
            14 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                val itemString= (titleList as ArrayList<*>)[index] as String
                typeTitleView.text = itemString
                (owner as SportVideoContentActivity).apply {
                    // This checks the same label that it prepends, and it reads the comment count (sourceId) from the
                    // view model. The count appears only when that value is above zero.
                    if(itemString==getString(R.string.sport_video_comment)&&viewModel.sourceId>0){
                        // Example: with sourceId 25, the text is the sport_video_comment label, a
                        // space, then NumberFormatter.formatCount(25), built the same way as in
                        // type 1.
                        val string= "${getString(R.string.sport_video_comment)} ${NumberFormatter.formatCount(viewModel.sourceId)}"
                        val spannableString:SpannableString=SpannableString(string)
                        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#92929B")), getString(R.string.sport_video_comment).length,string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Same pixel conversion as in type 1: 11sp at scaledDensity 2.75 becomes
                        // 30 px.
                        spannableString.setSpan(AbsoluteSizeSpan((resources.displayMetrics.scaledDensity * 11f + 0.5f).toInt()), getString(R.string.sport_video_comment).length,string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        typeTitleView.text=spannableString
                    }else{
                        typeTitleView.text=itemString
                    }
                    typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.film_detail_tab_text_unselect))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.film_detail_tab_text_select))
                    typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    typeTitleView.installSafeClick {
                        switchTab(index)
                    }
                }
                return typeTitleView
            }

            // Type 15: the titles are FilmTagRank.value, read from an ArrayList.
            15 -> {
                val typeTitleView = ScaleTransitionPager1TitleView(context)
                val bean = (titleList as ArrayList<*>)[index] as FilmTagRank
                typeTitleView.text = bean.value
                (owner as RinkTabLayout).apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_59))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.home_tab_txt_selected))
                    typeTitleView.minScale = 1.0f
                    typeTitleView.paddingLeftAndRight = 6f.dp.toInt()
                    typeTitleView.installSafeClick {
                        // this@TabIndicatorAdapter is needed because inside apply, this refers to
                        // the RinkTabLayout. clickAct gets the index, the tag value and this
                        // adapter.
                        clickAct(index, bean.value, this@TabIndicatorAdapter)

                    }
                }
                return typeTitleView
            }

            // Type 16: colors come from the passed context, while the tap callback targets the
            // LiveTvChannelPopWindow with kind 9 and the channel name.
            16 -> {
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                val bean = (titleList as List<*>)[index] as Channel
                typeTitleView.text = bean.name
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // context.apply only supplies resources for the colors. The nested apply below
                // makes this the popup window, so the callback gets the right target.
                context.apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_59))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.white))
                    typeTitleView.paddingLeftAndRight = 17f.dp.toInt()
                    typeTitleView.minScale = 1.0f
                    (owner as LiveTvChannelPopWindow).apply {
                        typeTitleView.installSafeClick {
                            ClickCallback(target = this, argument = bean.name, which = index, kind = 9)(it)
                        }
                    }
                }
                return typeTitleView
            }
            else -> {
                // Else branch: any type not listed above needs an ArrayList of strings and a
                // PlayerSelectPopWindow owner, whose switchTab gets the tapped index.
                val typeTitleView = ScaleTransitionPagerTitleView(context)
                typeTitleView.text = (titleList as ArrayList<*>)[index] as String
                typeTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // context is a non-null parameter, so the safe call always runs this block.
                context?.apply {
                    typeTitleView.setNormalColor(this.resources.getColor(R.color.transparent_59))
                    typeTitleView.setSelectedColor(this.resources.getColor(R.color.home_tab_txt_selected))
                }
                typeTitleView.paddingLeftAndRight = 12f.dp.toInt()
                typeTitleView.minScale = 1.0f
                (owner as PlayerSelectPopWindow).apply {
                    typeTitleView.installSafeClick {
                        switchTab(index)
                    }
                }
                return typeTitleView
            }

        }


    }

}
