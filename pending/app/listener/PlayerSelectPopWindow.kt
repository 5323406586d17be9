package app.listener

import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClarityAdapter
import app.adapter.SelectableListAdapter
import app.analytics.EventTracker
import app.callbacks.DelegatingCallbacks
import app.common.CoreUtils
import app.util3.AppHelper
import app.util3.RecyclerUtils
import com.nornelix.daqiandy.bean.EnhanceBean
import com.nornelix.daqiandy.ui.download.TabIndicatorAdapter
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration
import com.nornelix.daqiandy.ui.filmdetail.fragment.MultiModeTouchListener
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.hugewaves.vidiwave.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Two-tab popup: tab 0 is quality, tab 1 is enhance. A null selectEnhance or progress means no
 * earlier choice, so it shows "original" at 100%.
 */
class PlayerSelectPopWindow(
    context: Context,
    val channelAdapter: ClarityAdapter,
    clarityHint: String?,
    @JvmField
    val listener: DelegatingCallbacks?,
    selectEnhance: EnhanceBean?,
    progress: Int?,
) : BasePopup(context, R.layout.pop_window_player_right_select_fliter) {


    val titleIndicator: MagicIndicator?
    val qualityContainer: ConstraintLayout?
    val enhanceContainer: ConstraintLayout?

    var indicator: MyLinePagerIndicator? = null
    var currentTab = 0

    init {

        val width = context.resources.displayMetrics.widthPixels

        // Same 648/812 screen-width ratio as the channel popup, e.g. 1080 px gives 861 px.
        setWidth(width * 648 / 812)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(R.style.popWinFromRight)

        titleIndicator = getContentView().findViewById(R.id.miSelectTitleTabs)


        qualityContainer = getContentView().findViewById(R.id.ctQuality)
        enhanceContainer = getContentView().findViewById(R.id.ctEnhance)


        val commonNavigator = CommonNavigator(context)
        commonNavigator.setScrollPivotX(0.65f)
        // Title order must match selectTab: index 0 is quality, index 1 is enhance.
        val fragmentAdapter = TabIndicatorAdapter(
            this,
            arrayListOf<String>(
                context.getString(R.string.video_quality),
                context.getString(R.string.video_enhance)
            ),
            17
        )
        commonNavigator.adapter = fragmentAdapter
        titleIndicator?.navigator = commonNavigator


        indicator?.animateTo(0, 0, 0L)
        // The popup always opens on the quality tab.
        selectTab(0)


        // 增强
        val clvEnhance: RecyclerView = getContentView().findViewById(R.id.clvEnhance)

        val pbEnhance: SeekBar = getContentView().findViewById(R.id.pbEnhance)
        val tvPb: TextView = getContentView().findViewById(R.id.tvPb)
        val tvIn: TextView = getContentView().findViewById(R.id.tvIntensity)

        clvEnhance.layoutManager = LinearLayoutManager(context)
        val spacing = AppHelper.dpToPx(3f).toInt()
        RecyclerUtils.addSpacing(clvEnhance, GridSpacingItemDecoration(0, spacing, 2))

        // Ids 0 to 3 equal list positions. Position 0 is "original", which the visibility rule
        // below and EnhanceSelectListener treat as "no intensity controls".
        val exampleData = ArrayList<EnhanceBean>()

        exampleData.add(
            EnhanceBean(
                context.getString(R.string.original),
                0
            )
        )
        exampleData.add(
            EnhanceBean(
                context.getString(R.string.overall_enhance),
                1
            )
        )
        exampleData.add(
            EnhanceBean(
                context.getString(R.string.hd_enhance),
                2
            )
        )
        exampleData.add(
            EnhanceBean(
                context.getString(R.string.color_enhance),
                3
            )
        )

        val clvEnhanceAdapter =
            SelectableListAdapter(R.layout.rlv_select_enhance_item, exampleData as MutableList<Any>, 3)
        clvEnhanceAdapter.selectedPosition = -1
        clvEnhance.adapter = clvEnhanceAdapter

        // Restores the earlier choice by id. If no id matches, index stays 0 and "original" is
        // selected.
        if(selectEnhance == null){
            clvEnhanceAdapter.selectedPosition = 0
            clvEnhanceAdapter.notifyDataSetChanged()
        }else{
            var index = 0
            for ((i, v) in exampleData.withIndex()) {
                if (v.id == selectEnhance.id) {
                    index = i
                }
            }

            clvEnhanceAdapter.selectedPosition = index
            clvEnhanceAdapter.notifyDataSetChanged()
        }

        val selectPosition = clvEnhanceAdapter.selectedPosition

        // Sets the initial visibility with the same rule EnhanceSelectListener applies on click.
        if (selectPosition == 0) {
            tvIn.visibility = View.GONE
            tvPb.visibility = View.GONE
            pbEnhance.visibility = View.GONE
        } else {
            tvIn.visibility = View.VISIBLE
            tvPb.visibility = View.VISIBLE
            pbEnhance.visibility = View.VISIBLE
        }






        // 添加事件监听器
        CoreUtils.setThrottledLongClick(
            clvEnhanceAdapter, EnhanceSelectListener(
                tvIn,
                tvPb,
                pbEnhance,
                clvEnhanceAdapter,
                this
            )
        )


        // Initial value is set before the change listener is attached, so restoring it does not
        // reach ProgressBarListener.
        if(progress == null){
            pbEnhance.progress = 100
            tvPb.text = "100%"
        }else{
            pbEnhance.progress = progress
            tvPb.text = "$progress%"
        }

        pbEnhance.setOnSeekBarChangeListener(
            ProgressBarListener(
                tvPb,
                this
            )
        )


        // 画质
        val clvSelect: RecyclerView = getContentView().findViewById(R.id.rvSelectView)

        clvSelect.layoutManager = LinearLayoutManager(context)
        val spacing1 = AppHelper.dpToPx(8f).toInt()
        RecyclerUtils.addSpacing(clvSelect, GridSpacingItemDecoration(0, spacing1, 2))

        clvSelect.adapter = channelAdapter

        val clBody: View = getContentView().findViewById(R.id.clPopWindowBg)
        clBody.setOnTouchListener(
            MultiModeTouchListener(
                this,
                8
            )
        )

        // 画质提示
        if (clarityHint != null && clarityHint.isNotEmpty()) {
            // A non-empty hint replaces the quality list entirely, so no quality can be picked.
            val tvNoQuality = getContentView().findViewById<TextView>(R.id.tvNoQuality)
            tvNoQuality.visibility = View.VISIBLE
            clvSelect.visibility = View.GONE
            tvNoQuality.text = clarityHint

        }


    }

    /**
     * Any index other than 0 shows the enhance panel.
     */
    fun selectTab(newTab: Int) {
        this.currentTab = newTab
        titleIndicator?.onPageSelected(newTab)

        if (currentTab == 0) {
            qualityContainer?.visibility = View.VISIBLE
            enhanceContainer?.visibility = View.GONE
        } else {
            qualityContainer?.visibility = View.GONE
            enhanceContainer?.visibility = View.VISIBLE
            // Logged every time the enhance panel is shown, including repeat switches.
            EventTracker.logVideoEnhance(0)

        }


    }

    /** A tab title was tapped. */
    fun switchTab(index: Int) {
        IndexedCallbackLambda(index, this, 19).invoke(null)
    }
}
