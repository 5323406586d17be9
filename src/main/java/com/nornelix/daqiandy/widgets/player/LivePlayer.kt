/*
 * Extends NormalPlayer into a live-stream player whose controls change when it switches between
 * the normal and fullscreen screens. setScreenNormal and setScreenFullscreen each reset the mute,
 * title, live icon size and line strip, then call updateCricketViewVisibility. Flags set
 * beforehand (cricketPlay, lineVisible, showCast) therefore take effect on the next screen switch.
 * One RecyclerView, rvLine, is shared by a cricket line adapter and a sport line adapter.
 * setLineData and setSportLineData each build their adapter on first use and otherwise reattach
 * it, so the latest call decides which list the strip shows. Every call to
 * judgeShowCastViewForAdStatus in this class hides all three cast views.
 */
package com.nornelix.daqiandy.widgets.player

import app.adapter.ActionDispatcher
import app.adapter.CricketLineAdapter
import app.adapter.PlayLineAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.exoplayer.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.google.android.gms.cast.framework.CastState
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.view.hooks.installSafeClick
import app.logging2.AppHelper
import app.util3.RecyclerUtils

class LivePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NormalPlayer(context, attrs) {



    /**
     * Returned by isShowCast. When it is false, setScreenNormal runs the cast check, which in this
     * class hides the cast views.
     */
    var showCast = false

    /**
     * Both adapters feed the same rvLine, and whichever of setLineData or setSportLineData ran
     * last is the one attached. Each adapter stays null until its setter first runs, so the
     * selection setters do nothing before that.
     */
    var cricketLineAdapter: CricketLineAdapter? = null
    var sportLineAdapter: PlayLineAdapter? = null


    /**
     * Remembered line-strip visibility. setScreenNormal applies it, while setScreenFullscreen
     * hides rvLine without changing it, so returning to normal restores the earlier state.
     */
    private var lineVisible = false


    /**
     * Read by updateCricketViewVisibility: true hides the attention, clarity and more-channel
     * views.
     */
    var cricketPlay = false


    fun setAttentionView(visible: Boolean) {
        if (visible) {
            binding.imgAttention.visibility = View.VISIBLE
        } else {
            binding.imgAttention.visibility = View.GONE
        }
    }

    /**
     * topMute true is the fullscreen layout: it hides ivPlayerMute1 and the title. False shows
     * them and hides ivPlayerMute. Both paths show imgAttention and hide fullscreen, so fullscreen
     * callers make fullscreen visible again afterwards, and updateCricketViewVisibility must run
     * later to hide imgAttention again for cricket.
     */
    private fun setTopAndBottomMuteView(topMute: Boolean) {
        if (topMute) {
            binding.ivPlayerMute1.visibility = View.GONE
            binding.tvTitleNor.visibility = View.GONE
        } else {
            binding.tvTitleNor.visibility = View.VISIBLE
            binding.ivPlayerMute.visibility = View.GONE
            binding.ivPlayerMute1.visibility = View.VISIBLE
        }
        binding.imgAttention.visibility = View.VISIBLE
        binding.fullscreen.visibility = View.GONE
    }

    /**
     * A null argument leaves the mute view's current mark unchanged.
     */
    fun setMarkIsSystemMute(markIsSystemMute: Boolean?) {
        markIsSystemMute?.let { binding.ivPlayerMute.markIsSystemMute = it }
    }




    fun setPlayerVolume(mute: Boolean) {
        binding.ivPlayerMute.setVolume(mute)
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        val tvGoLive = findViewById<TextView>(R.id.tvGoLive)
        tvGoLive.visibility = View.VISIBLE

        // The go-live click handler is installed again on every switch to the normal screen.
        installSafeClick(
            LivePlayerViewAction(this, 0),
            tvGoLive
        )
        setTopAndBottomMuteView(false)

        f_2.v("judgeShowCastViewForAdStatus=====1111====isShowCast()===", showCast)
        // The cast check runs here only when showCast is false. With showCast true, the cast views
        // are left as super.setScreenNormal set them.
        if(!showCast){
            judgeShowCastViewForAdStatus(showCast = false, isShowStartAd = false)
        }

        // In normal mode the live icon is fixed at 20x18 dp, so at density 2.0 it is 40x36 px.
        // setScreenFullscreen switches it back to WRAP_CONTENT.
        val scale = context.resources.displayMetrics.density
        val be = binding.liveIcon
        val lp = be.getLayoutParams()
        lp.width = (scale * 20).toInt()
        lp.height = (scale * 18).toInt()

        // Runs after setTopAndBottomMuteView so that the cricket rule overrides the imgAttention
        // visibility it just set.
        updateCricketViewVisibility()

        if (lineVisible) {
            AppHelper.logInfoTagged("live====setScreenNormal===111")
            binding.rvLine.visibility = View.VISIBLE
        } else {
            AppHelper.logInfoTagged("live====setScreenNormal===222")
            binding.rvLine.visibility = View.GONE
        }


    }

    override fun getBottomFullScreenRes(): Int {
        return R.layout.layout_live_player_bottom_controller
    }

    override fun getFrontFullScreenRes(): Int? {
        return R.layout.layout_live_player_front_view
    }

    override fun initOnFullScreen() {
        super.initOnFullScreen()
        installSafeClick(
            LivePlayerViewAction(this, 1),
            findViewById<View>(R.id.tv_more_channel)
        )

        installSafeClick(
            LivePlayerViewAction(this, 2),
            findViewById<View>(R.id.tv_go_live)
        )

        setTopAndBottomMuteView(true)
        binding.fullscreen.visibility = View.VISIBLE
    }

    override fun isShowCast(): Boolean {
        return showCast
    }

    override fun isLivePlayer(): Boolean {
        return true
    }

    /**
     * Ignores both arguments: all three cast views are hidden on every call, so setCastBtnView and
     * setScreenNormal can only hide them.
     */
    override fun judgeShowCastViewForAdStatus(showCast: Boolean, isShowStartAd: Boolean) {
        binding.castBtnGrey.visibility = View.GONE
        binding.castBtn.visibility = View.GONE
        getMMediaRouteButton()?.visibility = View.GONE
    }

    override fun onClickUiToggle() {
        super.onClickUiToggle()

        // After super toggles the UI, an auto-completed stream gets a fixed set of visibilities.
        // The two screens differ only in the sixth argument, which is VISIBLE in normal and
        // INVISIBLE in fullscreen.
        if (state == STATE_AUTO_COMPLETE) {
            AppHelper.logInfoTagged("onClickUiToggle====STATE_AUTO_COMPLETE")

            when (this.screen) {
                SCREEN_NORMAL -> {
                    setAllControlsVisiblity(
                        View.VISIBLE,
                        View.VISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE
                    )
                }

                SCREEN_FULLSCREEN -> {
                    setAllControlsVisiblity(
                        View.VISIBLE,
                        View.VISIBLE,
                        View.VISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE,
                        View.INVISIBLE
                    )
                }
            }
        }
    }

    override fun clickBack() {
        // If Jzvd.backPress handles the press, nothing else happens. Otherwise fullscreen drops to
        // the normal screen, and the normal screen ignores back.
        if(Jzvd.backPress()) return
        when (screen) {
            SCREEN_FULLSCREEN -> {
                gotoNormalScreen()
            }

        }
    }

    /**
     * Only stores the flag, so rvLine changes on the next setScreenNormal. setLineVisible, by
     * contrast, applies it at once.
     */
    fun setLiveView(visable: Boolean) {
        lineVisible = visable

    }

    fun setAttentionState(select: Boolean) {
        binding.imgAttention.isSelected = select
    }

    /**
     * Checks the cast state held by DqApplication, but every branch ends in
     * judgeShowCastViewForAdStatus, which here hides every cast view.
     */
    fun setCastBtnView(visable: Boolean) {
        if (visable) {
            if (DqApplication.googleCastState != CastState.NO_DEVICES_AVAILABLE) {
                judgeShowCastViewForAdStatus(showCast = true)
            } else {
                judgeShowCastViewForAdStatus(showCast = false)
            }
        } else {
            judgeShowCastViewForAdStatus(showCast = false, isShowStartAd = false)
        }

    }

    fun setClarityVisible(visible: Boolean) {
        f_2.v("setCrickeViewVisible===setClarityVisible===", visible)
        if(visible){
            clarity.visibility =View.VISIBLE
        }else{
            clarity.visibility =View.GONE
        }
    }

    fun setLineData(list: List<CricketLiveBean>) {
        AppHelper.logInfoTagged("live====setLineData===" + list)
        AppHelper.logInfoTagged("live====initLineRlv===111")

        // The first call builds the cricket adapter with no selection (-1), a horizontal layout
        // manager, 10 dp by 4 dp spacing (30 and 12 px at density 3) and the long-click listener.
        // Later calls only reattach it, which replaces any sport adapter on rvLine.
        if(cricketLineAdapter==null){
            AppHelper.logInfoTagged("live====initLineRlv===222")
            val adapter = CricketLineAdapter(R.layout.rlv_cricket_line_item, ArrayList())
            adapter.selectedIndex = -1
            this.cricketLineAdapter = adapter
            binding.rvLine.setAdapter(null)
            binding.rvLine.setAdapter(this.cricketLineAdapter)

            val layoutManager =
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            binding.rvLine.setLayoutManager(layoutManager)

            RecyclerUtils.addSpacingDecoration(
                binding.rvLine,
                SpacingItemDecoration(
                    (context.resources.displayMetrics.density * 10).toInt(),
                    (context.resources.displayMetrics.density * 4).toInt()
                )
            )
            cricketLineAdapter?.let { channels ->
                CoreUtils.setThrottledLongClick(
                    channels,
                    LiveItemClickListener(this, 1)
                )
            }


        }else{
            binding.rvLine.setAdapter(null)
            binding.rvLine.setAdapter(this.cricketLineAdapter)
        }
        // The list is replaced on every call, whether the adapter is new or reused.
        cricketLineAdapter?.setList(list)
    }

    fun setLineVisible(visible: Boolean) {
        f_2.v("live====setLineVisible===", visible)
        lineVisible = visible
        if (visible) {
            binding.rvLine.visibility = View.VISIBLE
        } else {
            binding.rvLine.visibility = View.GONE
        }
    }

    fun setMoreChannelVisible(visible: Boolean) {
        AppHelper.logInfoTagged("setCrickeViewVisible===setMoreChannelVisible===$visible")
        if(visible){
            findViewById<TextView>(R.id.tv_more_channel).visibility =View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_more_channel).visibility =View.GONE
        }
    }



    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        setTopAndBottomMuteView(true)
        binding.fullscreen.visibility = View.VISIBLE
        // In fullscreen the live icon sizes itself, which undoes the fixed dp size from
        // setScreenNormal.
        val be = binding.liveIcon
        val lp = be.getLayoutParams()
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        updateCricketViewVisibility()

        // rvLine is hidden in fullscreen whatever lineVisible holds; the flag is kept for the
        // return to normal.
        binding.rvLine.visibility = View.GONE
    }

    fun setSportLineData(list: List<PlayInfo>) {
        AppHelper.logInfoTagged("live====initLineRlv===111")

        // Mirrors setLineData for PlayInfo rows: built once with a horizontal layout and the same
        // 10 dp by 4 dp spacing, then only reattached. Reattaching takes rvLine over from the
        // cricket adapter.
        if (sportLineAdapter == null) {
            AppHelper.logInfoTagged("live====initLineRlv===222")
            sportLineAdapter = PlayLineAdapter(ArrayList())

            val layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rvLine.layoutManager = layoutManager
            RecyclerUtils.addSpacingDecoration(
                binding.rvLine,
                SpacingItemDecoration(
                    (context.resources.displayMetrics.density * 10).toInt(),
                    (context.resources.displayMetrics.density * 4).toInt()
                )
            )

            binding.rvLine.adapter = null
            binding.rvLine.adapter = sportLineAdapter
            sportLineAdapter?.let { channels ->
                CoreUtils.setThrottledLongClick(
                    channels,
                    LiveItemClickListener(this, 0)
                )
            }
        }else{
            binding.rvLine.adapter = null
            binding.rvLine.adapter = sportLineAdapter
        }
        sportLineAdapter?.setList(list)
    }

    fun setStartPlayerVisible(visible: Boolean) {
        val fullStart = findViewById<ImageView>(R.id.startPlayFull)
        if (visible) {
           fullStart. visibility = View.VISIBLE
        } else {
            fullStart.visibility = View.GONE
        }
        // The click handler is installed on every call, whether the button is shown or hidden.
        installSafeClick(
            ActionDispatcher(fullStart, this, 28),
            fullStart
        )
    }


    fun setTitle(title: String) {
        binding.tvTitleNor.text = title
    }


    fun setCricketSelectedIndex(index:Int) {
       cricketLineAdapter?.selectedIndex = index
        // notifyDataSetChanged rebinds every row, so both the old and the new selection redraw.
        cricketLineAdapter?.notifyDataSetChanged()
    }

    fun setSportSelectedIndex(index: Int) {
        sportLineAdapter?.setSelectedPosition(index)
    }

    override fun updateCenterInfo(item: DownloadCoroutine) {
        super.updateCenterInfo(item)
        // Hides the title, which setTopAndBottomMuteView may have shown, after the parent updates
        // the center info.
        binding.tvTitleNor.visibility = View.GONE
    }

    /*
    * 修改所有相关中间view可见性
    * */
    fun updateCricketViewVisibility() {
        // Called from both screen setters, so a change to cricketPlay shows on the next screen
        // switch unless this method is called directly.
        f_2.v("setCrickeViewVisible===isCricketPlay===", cricketPlay)
        if(cricketPlay){
            setAttentionView(false)
            setClarityVisible(false)
            setMoreChannelVisible(false)
        }else{
            setAttentionView(true)
            setClarityVisible(true)
            setMoreChannelVisible(true)
        }
    }
}
