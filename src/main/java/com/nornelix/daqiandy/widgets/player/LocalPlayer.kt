/*
 * Extends NormalPlayer into a local-file player with a speed label, a play-next button, an
 * audio-and-subtitle selector and its own subtitle view. Clicks on those three controls come back
 * to onClick, which passes them on to jzVideoListener. Subtitle display depends on call order:
 * startVideo styles the view, and onPrepared shows it and registers this class as a JZMediaExo
 * listener so onCues can draw cues. subtitleViewVisible carries the user's on/off choice from one
 * prepare to the next. viewModelLocal must be assigned before use: checkSelectTrackVisibility and
 * the non-off path of selectSubtitle read it without the isInitialized check the other methods
 * use.
 */
package com.nornelix.daqiandy.widgets.player

import com.nornelix.daqiandy.bean.TrackBean
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.localplay.LocalContentPlayActivity
import com.nornelix.daqiandy.ui.localplay.LocalPlayViewModel
import com.nornelix.daqiandy.ui.localplay.LoadSubtitlesCoroutine
import com.hugewaves.vidiwave.R
import app.common.CoreUtils

/**
 * Player for local content. It implements Player.Listener so that JZMediaExo can deliver subtitle cues to
 * onCues.
 */
open class LocalPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NormalPlayer(context, attrs), Player.Listener {

    /**
     * Found in init and filled by onCues. It is styled in startVideo and shown or hidden by
     * onPrepared and setLocaleSubtitleViewVisible.
     */
    private var svSubtitleView: SubtitleView? = null

    /**
     * Must be assigned by the owner before use. Several methods test isInitialized and return
     * early if it is not.
     */
    lateinit var viewModelLocal: LocalPlayViewModel


    /**
     * Speed label, hidden on the normal screen and shown in fullscreen. Its text is set by
     * setSpeed and updateSpeedText.
     */
    private var tvSpeed: TextView? = null

  

    /**
     * Shown only while the view model's subtitleEvents emits true; see initObserver.
     */
    private var tvSelectTrack: TextView? = null

    /**
     * The last subtitle on/off choice. It starts true and decides whether onPrepared makes the
     * subtitle view visible.
     */
    private var subtitleViewVisible:Boolean =true

    override fun init(context: Context?) {
        super.init(context)

        // Cast and mute controls are hidden at init, and the fullscreen button is shown.
        binding.castBtn.isVisible = false
        getCastBtn()?.isVisible = false

        binding.ivPlayerMute.isVisible = false    //大声按钮不显示

        binding.fullscreen.isVisible = true

        tvSpeed = findViewById(R.id.tv_speed)
        // The player handles these clicks itself in onClick; a null view is skipped.
        tvSpeed?.let { CoreUtils.setSafeClickListener(it, this) }
        ivPlayNext?.let { CoreUtils.setSafeClickListener(it, this) }

        tvSelectTrack = findViewById(R.id.tv_local_audio_and_subtitles)
        tvSelectTrack?.let { CoreUtils.setSafeClickListener(it, this) }

        svSubtitleView = findViewById(R.id. svSubtitleView)
    }



    fun initObserver() {
        // Needs viewModelLocal and a LocalContentPlayActivity context that is not finishing,
        // because the LiveData observation is tied to that activity's lifecycle.
        if(!::viewModelLocal.isInitialized)return
        context ?: return
        val activity = context as LocalContentPlayActivity
        if (activity.isFinishing() || activity.isDestroyed()) return
        viewModelLocal.subtitleEvents.observe(activity) {
            tvSelectTrack?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }



    fun initTrack(){
        if(::viewModelLocal.isInitialized){
            // changeTrack runs only for a JZMediaExo backend whose film entity has a non-null
            // abbreviate; otherwise nothing happens. This runs from onStatePlaying, so it repeats
            // each time playback enters the playing state.
            viewModelLocal.dpPlayer.mediaInterface.run {
                if(this is JZMediaExo){
                    viewModelLocal.filmEntity.abbreviate?.let {
                        changeTrack(it)
                    }

                }

            }

        }
    }

    override fun onClick(v: View) {
        // super handles the shared controls first. The speed and track buttons also close the
        // control overlay before calling the listener.
        super.onClick(v)
        val id = v.id
        if (id == R.id.tv_speed){
            dismissControlViewOnUi()
            jzVideoListener?.onDismissTimer()
        }else if (id == R.id.ivPlayNext){
            jzVideoListener?.onReplayClick()
        }else if (id == R.id.tv_local_audio_and_subtitles){
            dismissControlViewOnUi()
            jzVideoListener?.onCommentClick()
        }
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        tvSpeed?.visibility = View.GONE


    }

    override fun onStatePlaying() {
        super.onStatePlaying()

        if(isLocalPlayer()){
            initTrack()
        }
    }

    override fun getBottomFullScreenRes(): Int {
        return R.layout.layout_local_player_bottom_controller
    }

    override fun isLocalPlayer(): Boolean {
        return true
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        tvSpeed?.visibility = View.VISIBLE
    }

    override fun getBackFullScreenRes(): Int? {
        return R.layout.layout_subtitle_view
    }

    override fun playBrandsVideoAble(): Boolean {
        return true
    }

    override fun setSpeed(speed: Float, text: String) {
        super.setSpeed(speed, text)
        // Speeds within 0.01 of 1.0 count as normal and show the bare label. For example, speed
        // 1.5 with text "1.5X" shows the label followed by (1.5X).
        if (speed < 0.99 || speed > 1.01) {
            tvSpeed?.text = context.getString(R.string.player_speed) + "(" + text + ")"
        } else {
            tvSpeed?.setText(R.string.player_speed)
        }
    }

    /**
     * Same label rule as setSpeed, without changing the playback speed.
     */
    fun updateSpeedText(speed: Float, text: String) {
        if (speed < 0.99 || speed > 1.01) {
            tvSpeed?.text = context.getString(R.string.player_speed) + "(" + text + ")"
        } else {
            tvSpeed?.setText(R.string.player_speed)
        }
    }

    override fun showFullScreenAds() {
        startBrandsVideo()
    }

    override fun startVideo() {
        super.startVideo()
        // The subtitle style applies only to a JZMediaExo backend: white text, transparent
        // background and window, edge type 2 with a black edge, at a fixed 18 dp.
        svSubtitleView?.let {
            mediaInterface?.run {
                if(this is JZMediaExo){
                    it.setStyle(
                        CaptionStyleCompat(
                            Color.WHITE,
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            2,
                            Color.BLACK,
                            null
                        )
                    )
                    it.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
                }
            }
        }


    }

    override fun onPrepared() {
        super.onPrepared()
        svSubtitleView?.run {
            // Shows the subtitle view only if the user has not turned subtitles off; otherwise the
            // view is left as it is.
            if(subtitleViewVisible) visibility= View.VISIBLE
        }

        mediaInterface?.let {
            // Registering here lets JZMediaExo deliver cues to onCues for this playback.
            if(it is JZMediaExo) it.addListener(this)
        }
    }

    override fun onCues(cueGroup: CueGroup) {
        svSubtitleView?.setCues(cueGroup.cues)
    }

    fun setPlayNextVisibility(visibility: Int){
        ivPlayNext?.setVisibility(visibility)
    }

    /**
     * A subtitle picked in the local track popup: its "off" entry (id -99) hides the subtitles,
     * any other switches to that language and shows them.
     */
    fun selectSubtitle(track: TrackBean) {
        // setLocaleSubtitleViewVisible reads languageId after this, so the view is shown only if
        // languageId is then set and not -1.
        if (track.id == -99L) {
            setLocaleSubtitleViewVisible(false)
        } else {
            viewModelLocal.applySubtitle(track.id)
            setLocaleSubtitleViewVisible(true)
        }
    }

    fun setLocaleSubtitleViewVisible(visible: Boolean) {
        if(!this::viewModelLocal.isInitialized)return

        // Hidden when asked, or when languageId is null or -1. INVISIBLE keeps the view's layout
        // space. The choice is saved for the next onPrepared.
        if(!visible||viewModelLocal.languageId==null||viewModelLocal.languageId==-1L){  //无字幕
            svSubtitleView?.run {
                visibility = View.INVISIBLE
            }
            subtitleViewVisible = false
        }else{
            svSubtitleView?.run {
                visibility = View.VISIBLE
            }
            subtitleViewVisible = true
        }

    }

    fun checkSelectTrackVisibility(filmEntity: FilmEntity, isClick: Boolean = false) {
        // Reading viewModelLocal here throws if it is not yet assigned. The coroutine gets the
        // film's type, user, movie and episode ids plus isClick, with empty callbacks.
        viewModelLocal.launch(LoadSubtitlesCoroutine(filmEntity.type, viewModelLocal, context, filmEntity.userId, filmEntity.movieId, filmEntity.episodeId, isClick)(), {}, {}, false, false)
    }
}
