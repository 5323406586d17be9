/*
 * Draws a match lineup over a pitch backdrop: a team header at the top, home rows down the upper
 * half and away rows mirrored up the lower half. setLineupsInfo groups each side's MediaHelper
 * players by positionLabel, binds the header, picks a curve per side from its formation and builds
 * one PlayerLinearLayout per position. onMeasure stores halfHeight, and onLayout uses it with each
 * curve's ratioOf to place the rows.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.TeamLineupBinding
import lazyinit.LazyFactory
import app.curve.PositionCurve
import app.image.ImageOptions
import app.support2.AppUtils
import app.util2.MediaHelper
import com.bumptech.glide.Glide
import com.excellent.soccer.widget.PlayerLinearLayout
import com.nornelix.daqiandy.bean.LineupsInfo
import com.nornelix.daqiandy.bean.Participant
import com.nornelix.daqiandy.bean.Player
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.ui.web.PositionCurveColumn
import kotlin.math.max

class LineupViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ViewGroup(context, attrs, defStyleAttr) {


    companion object {
    
        /**
         * Adds the header sized to the screen width and the backdrop height scaled by the same
         * factor: a 1080-pixel screen and a 360×600 backdrop give scale 3 and height 1800. Without
         * a backdrop both sizes count as 1, so the header is square.
         */
        fun inflateTeamBinding(
            context: Context,
            group: LineupViewGroup
        ): TeamLineupBinding {
            val binding = TeamLineupBinding.inflate(LayoutInflater.from(context))
            val screenSize = group.mScreenSize
            val scale = screenSize[0] / (group.mBackdrop?.intrinsicWidth?.toFloat() ?: 1F)
            val params = FrameLayout.LayoutParams(
                screenSize[0],
                ((group.mBackdrop?.intrinsicHeight ?: 1) * if (scale == 0F) 1F else scale).toInt()
            )
            group.addView(binding.root, params)

            return binding
        }

        private const val DEFAULT_VALUE = 0

        // picks the vertical position curve for the number of formation lines
        private fun createCurve(size: Int): PositionCurve? {
            // Three lines give VipPageCallbacks(17), four give VipPageCallbacks(22) and five give
            // PositionCurveColumn(22); any other count gives null, so that side's rows get no
            // position in onLayout.
            return when (size) {
                3 -> {
                    VipPageCallbacks(17)
                }
                4 -> {
                    VipPageCallbacks(22)
                }
                5 -> {
                    PositionCurveColumn(22)
                }
                else -> null
            }
        }
    }

    

    /**
     * These delegates are read only through the casting getters below; index 0 of the screen size
     * is used as the width everywhere.
     */
    private val screenSize by LazyFactory.create(StartupInitializer(context, 0))
    /**
     * The delegate is built from inflateTeamBinding, which adds the header to this group as a side
     * effect.
     */
    private val teamBinding by LazyFactory.create { inflateTeamBinding(context, this) }
    private val backdrop by LazyFactory.create(StartupInitializer(context, 1))

    private val mScreenSize get() = screenSize as IntArray
    private val mTeamBinding get() = teamBinding as TeamLineupBinding
    private val mBackdrop get() = backdrop as Drawable?

    private lateinit var lineupsInfo: LineupsInfo
    /**
     * Set in onMeasure and read by onLayout, so rows are placed only after a measure pass.
     */
    private var halfHeight = 0f

    private var homeProgressCurve: PositionCurve? = null
    private var awayProgressCurve: PositionCurve? = null

    private val homePlayersByPosition = HashMap<Int, MutableList<Player>>()
    private val awayPlayersByPosition = HashMap<Int, MutableList<Player>>()

    /**
     * One row per position label per side; these are kept across setLineupsInfo calls and rebound
     * rather than recreated.
     */
    private val homeLayouts = HashMap<Int, PlayerLinearLayout>()
    private val awayLayouts = HashMap<Int, PlayerLinearLayout>()
    init {
        background = mBackdrop
        visibility = View.GONE
    }

    fun setLineupsInfo(lineupsInfo: LineupsInfo) {
        this.lineupsInfo = lineupsInfo
        // A failure here, such as a null participant list or entry hitting the !! checks, hides
        // the group and returns before any curve or row is built.
        try {
            visibility = View.VISIBLE
            groupPlayersByPosition()
            bindTeams(lineupsInfo.weatherReport, lineupsInfo.participants!!.map { it!! })
        } catch (e: Exception) {
            e.printStackTrace()
            visibility = View.GONE
            return
        }
        try {
            // The curve size is the number of dash-separated parts in the formation, so 4-3-3
            // gives 3; a null or empty formation falls back to the number of position groups minus
            // one.
            homeProgressCurve =
                createCurve(MediaHelper.participantA?.formation?.takeIf { it.isNotEmpty() }
                    ?.let { it.split("-").size }
                    ?: (homePlayersByPosition.size - 1))
            awayProgressCurve =
                createCurve(MediaHelper.participantB?.formation?.takeIf { it.isNotEmpty() }
                    ?.let { it.split("-").size }
                    ?: (awayPlayersByPosition.size - 1))
            addPlayers(MediaHelper.homeLineupPlayers, homePlayersByPosition,homeLayouts)
            addPlayers(MediaHelper.awayLineupPlayers, awayPlayersByPosition,awayLayouts)
        } catch (e: Exception) {
            e.printStackTrace()
            visibility = View.GONE
        }
    }

    /**
     * Rebuilds both maps from the MediaHelper lineups, keeping list order within a position and
     * skipping positionLabel -1; a null lineup leaves that side empty.
     */
    private fun groupPlayersByPosition() {
        homePlayersByPosition.clear()
        awayPlayersByPosition.clear()
        MediaHelper.homeLineupPlayers?.forEach {
            val position = it.positionLabel
            if (position != -1) {
                if (position in homePlayersByPosition) {
                    homePlayersByPosition[position]!!.run {
                        add(it)
                        homePlayersByPosition[position] = this
                    }
                } else {
                    homePlayersByPosition[position] = arrayListOf<Player>().apply { add(it) }
                }
            }
        }
        MediaHelper.awayLineupPlayers?.forEach {
            val position = it.positionLabel
            if (position != -1) {
                if (position in awayPlayersByPosition) {
                    awayPlayersByPosition[position]!!.run {
                        add(it)
                        awayPlayersByPosition[position] = this
                    }
                } else {
                    awayPlayersByPosition[position] = arrayListOf<Player>().apply { add(it) }
                }
            }
        }
    }

    /**
     * The first player at a position creates that row and adds it as a child, and each later
     * player at that position is passed to bindPlayer on the same row. A position missing from
     * playersByPosition throws at the !!, which setLineupsInfo catches.
     */
    fun addPlayers(players: List<Player>?, playersByPosition: HashMap<Int, MutableList<Player>>, layouts: HashMap<Int, PlayerLinearLayout>) {
        players?.let { list ->
            list.forEach {
                val position = it.positionLabel
                if(position != -1){
                    // each row shares the screen width among at least 4 slots
                    val width = mScreenSize[0] / max(4, playersByPosition[position]?.size!!)
                    var layout = layouts[position]
                    if (layout == null) {
                        layout = PlayerLinearLayout(context).apply {
                            // Only events whose non-null playerId matches this player are passed;
                            // a null event list is passed as null.
                            bindPlayer(
                                width,
                                it,
                                lineupsInfo.events?.filter { event -> event.playerId != null && event.playerId == it.playerId })
                        }
                        layouts[position] = layout
                        addView(
                            layout,
                            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        )
                    } else {
                        layout.bindPlayer(width, it,lineupsInfo.events?.filter { event -> event.playerId != null && event.playerId == it.playerId })
                    }
                }
            }
        }
    }

    /**
     * Only participants located home or away fill a side and others are ignored; a null formation
     * shows as empty text.
     */
    fun bindTeams(weather: String?, participants: List<Participant>) {
        mTeamBinding.root.visibility = View.VISIBLE
        participants.forEach {
            if (it.location == "home") {
                mTeamBinding.homeTeamFormation.text = it.formation ?: ""
                Glide.with(context).load(it.imagePath)
                    .apply(ImageOptions.defaultOptions()).into(mTeamBinding.homeTeamLogo)
            } else if (it.location == "away") {
                mTeamBinding.awayTeamFormation.text = it.formation ?: ""
                Glide.with(context).load(it.imagePath)
                    .apply(ImageOptions.defaultOptions()).into(mTeamBinding.awayTeamLogo)
            }
        }
        mTeamBinding.appName.text = AppUtils.getAppName(context)
        mTeamBinding.weather.text = weather
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured with the incoming specs, but the group's own size ignores them and
        // uses the same width and scaled-height formula as inflateTeamBinding.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = mScreenSize[0]
        val scale = width / (mBackdrop?.intrinsicWidth?.toFloat() ?: 1F)
        val height =
            ((mBackdrop?.intrinsicHeight ?: 1) * if (scale == 0F) 1F else scale)
        halfHeight = height / 2F
        setMeasuredDimension(width, height.toInt())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        try {
            mTeamBinding.root.layout(
                0,
                0,
                mTeamBinding.root.measuredWidth,
                mTeamBinding.root.measuredHeight
            )

            // home rows are placed top-down in the upper half
            homeLayouts.forEach { (position, layout) ->
                val curveValue = homeProgressCurve?.ratioOf(position)?:-1f
                // Home rows are centered with their top at halfHeight times the ratio, so 900 ×
                // 0.25 gives a top of 225; a missing curve or ratio leaves the row unplaced.
                if(curveValue > -1){
                    layout.layout(
                        (mScreenSize[0] - layout.measuredWidth) / 2,
                        (halfHeight * curveValue).toInt(),
                        (mScreenSize[0] - layout.measuredWidth) / 2 + layout.measuredWidth,
                        (halfHeight * curveValue).toInt() + layout.measuredHeight
                    )
                }
            }

            // away rows are mirrored bottom-up in the lower half
            awayLayouts.forEach { (position, layout) ->
                val curveValue =  awayProgressCurve?.ratioOf(position)?.takeIf { it > -1 }?.let { 1 - it } ?: -1f
                // The away ratio r becomes 1 − r and the row's bottom sits at halfHeight × (1 − r)
                // + halfHeight, so halfHeight 900 and r 0.25 give a bottom of 1575; rows without a
                // usable ratio are hidden.
                if(curveValue > -1){
                    layout.apply {
                        visibility = View.VISIBLE
                        val bottom = (halfHeight * curveValue + halfHeight).toInt()
                        layout(
                            (mScreenSize[0] - layout.measuredWidth) / 2,
                            bottom - layout.measuredHeight,
                            (mScreenSize[0] - layout.measuredWidth) / 2 + layout.measuredWidth,
                            bottom
                        )
                    }
                } else {
                    layout.visibility = View.GONE
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
