/*
 * Shows an advertisement slot inside a BasePlayer, choosing between a poster image and
 * TextureVideoView playback by how the URL ends. init looks up the views and routes clicks on the
 * two posters to clickAdvertise, leaving the mute icon without a click handler. loadAdvertise
 * clears the background, stores the URL and posts the matching task to a view's message queue.
 * Read-only properties expose the video view, the mute icon and the hide flag to the code that
 * starts the video.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.hugewaves.vidiwave.R

import app.binding.AdvertiseVideoBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.daqiandy.ui.homepage.TaskRunnable

class AdvertisePlayer1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
)  : BasePlayer(context, attrs) {

    var brandsVideoView: TextureVideoView? = null
    private var poster1: ImageView? = null
    private var poster2: View? = null
    var muteIcon: ImageView? = null
    fun getFvvBrandsVideoView(): TextureVideoView? {
        return brandsVideoView
    }

    fun setFvvBrandsVideoView(view: TextureVideoView?) {
        brandsVideoView = view
    }

    lateinit var recommendPlayerBinding: AdvertiseVideoBinding

    /** The brands video, the mute icon and whether it is hidden, as the brands video's start reads them. */
    val videoView: TextureVideoView? get() = brandsVideoView
    val overlayIcon get() = muteIcon
    /**
     * Starts as true and changes through muteViewHide's setter, which setVisible calls.
     */
    val overlayIconDisabled get() = muteViewHide
    var listener: ConfirmCallback? = null
    var stopPosition: Int? = null
    var mediaPlayer: MediaPlayer? = null;
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_advertise_video1
    }

    override fun init(context: Context?) {
        super.init(context)
        brandsVideoView = findViewById(R.id.fvvBrandsVideoView)
        poster1 = findViewById(R.id.poster1)
        poster2 = findViewById(R.id.poster2)
        muteIcon = findViewById(R.id.ivPlayerMute)
        poster1?.let { installSafeClick({ clickAdvertise() }, it) }
        poster2?.let { installSafeClick({ clickAdvertise() }, it) }
        // Throws if the layout lacks ivPlayerMute; the icon starts in the selected state.
        muteIcon!!.isSelected = true
    }

    override fun initBind() {
        recommendPlayerBinding= AdvertiseVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * mVideoBg is reset to null on every call, so the log line below always prints null for the
     * background and no earlier value carries over.
     */
    fun loadAdvertise( url: String?, position: Int) {
        mVideoBg=null
        this.mUrl = url
        when {
            // The task is posted to poster1, so recommendPlayerBinding must already be inflated by
            // initBind before this call.
            url.isNullOrEmpty() -> {
                recommendPlayerBinding.poster1.post(PlayerTask(this@AdvertisePlayer1, 3))
            }
            // The suffix check ignores case: "ad.GIF" is shown as a poster, while "ad.m3u8" goes
            // to the video branch.
            url.endsWith(".png", true) ||
                        url.endsWith(".jpg", true) ||
                        url.endsWith(".webp", true) ||
                        url.endsWith(".gif", true) -> {
                AppHelper.logInfoTagged("what=====png==url$url   videoBg===$mVideoBg")
                recommendPlayerBinding.poster1.post(androidx.activity.AdPosterLoader(this, url, position, 5))
            }
            else -> {
                //这里url加载的是广告位的视频，mp4或者m3u8等
                brandsVideoView?.post(TaskRunnable(this, url, 20))
            }
        }
    }

    /**
     * INVISIBLE keeps the container's space, while GONE takes the video out of the layout, so
     * hiding the video lets the container show again in place.
     */
    fun setBrandsVideoVisible(isVisible: Boolean) {
        if (isVisible) {
            brandsVideoView?.visibility = View.VISIBLE
            textureViewContainer?.visibility = View.INVISIBLE
        } else {
            brandsVideoView?.visibility = View.GONE
            textureViewContainer?.visibility = View.VISIBLE
        }
    }

    fun setOnProgressListener(listener: ConfirmCallback?) {
        this.listener=listener
    }

    fun setMuteState(isMuted:Boolean ){
    }
    var mUrl :String?=null
    var mVideoBg :String?=null
    var loop :Boolean=true
        set(value) {
            field=value
            androidx.media3.exoplayer.f_2.v("what=====3==loopState===1111==",value)
        }

     var muteViewHide :Boolean=true
        set(value) {
            field=value
        }

    /**
     * Passing true hides the icon as INVISIBLE so surrounding views keep their positions, and
     * stores the choice in muteViewHide for overlayIconDisabled.
     */
    fun setVisible(gone: Boolean) {
        androidx.media3.exoplayer.f_2.v("setVisible===",gone)
        muteViewHide=gone
        if(gone){
            muteIcon?.visibility=View.INVISIBLE
        }else{
            muteIcon?.visibility=View.VISIBLE
        }
    }

}
