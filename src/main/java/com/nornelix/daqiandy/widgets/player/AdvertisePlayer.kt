/*
 * Shows an advertisement slot inside a BasePlayer, choosing between a poster image and a
 * FilledVideoView by how the URL ends. init looks up the slot's views and routes clicks on both
 * posters and the mute icon to clickAdvertise. loadAdvertise stores the URL and background, then
 * posts the matching task to a view so it runs later from that view's message queue.
 * setBrandsVideoVisible and setVisible switch which views are shown.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.hugewaves.vidiwave.R

import app.binding.AdvertiseVideoBinding2
import app.logging2.AppHelper
import app.view.hooks.installSafeClick

class AdvertisePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
)  : BasePlayer(context, attrs) {

    var brandsVideoView: FilledVideoView? = null
    private var poster1: ImageView? = null
    private var poster2: View? = null
    var muteIcon: ImageView? = null
    fun getFvvBrandsVideoView(): FilledVideoView? {
        return brandsVideoView
    }

    fun setFvvBrandsVideoView(view: FilledVideoView?) {
        brandsVideoView = view
    }

    lateinit var recommendPlayerBinding: AdvertiseVideoBinding2
    var listener: DismissCallback? = null
    var stopPosition: Int? = null

    var mediaPlayer: MediaPlayer? = null
    /**
     * Renames the JVM setter so it does not clash with the explicit setMuteState(Boolean) method
     * below, which would otherwise have the same signature.
     */
    @set:JvmName("muteStateValue")
    var muteState = false
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_advertise_video
    }

    override fun init(context: Context?) {
        super.init(context)
        brandsVideoView = findViewById(R.id.fvvBrandsVideoView)
        poster1 = findViewById(R.id.poster1)
        poster2 = findViewById(R.id.poster2)
        muteIcon = findViewById(R.id.ivPlayerMute)
        poster1?.let { installSafeClick({ clickAdvertise() }, it) }
        poster2?.let { installSafeClick({ clickAdvertise() }, it) }
        muteIcon?.let { installSafeClick({ clickAdvertise() }, it) }
        // The non-null assertion makes init throw if the layout has no ivPlayerMute view; the icon
        // starts in the selected state.
        muteIcon!!.isSelected = true
        brandsVideoView?.listener = PlayerDatabaseProvider()
    }

    override fun initBind() {
        recommendPlayerBinding= AdvertiseVideoBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * recommendPlayerBinding must already be set by initBind, because reading an unset lateinit
     * property throws.
     */
    fun loadAdvertise(position: Int, url: String?, videoBg: String?) {
        this.mVideoBg = videoBg
        this.mUrl = url
        when {
            url.isNullOrEmpty() -> {
                recommendPlayerBinding.poster.post(AdvertiseTask(this@AdvertisePlayer, 6))
            }
            // Matching ignores case, so "a.JPG" takes the poster branch, while "a.png?x=1" does
            // not end with an image suffix and falls through to the video branch.
            url.endsWith(".png", true) ||
                        url.endsWith(".jpg", true) ||
                        url.endsWith(".webp", true) ||
                        url.endsWith(".gif", true) -> {
                AppHelper.logInfoTagged("what=====png==url$url   videoBg===$videoBg")
                recommendPlayerBinding.poster.post(androidx.activity.AdPosterLoader(this, url, position, 4))
            }
            else -> {
                //这里url加载的是广告位的视频，mp4或者m3u8等
                brandsVideoView?.post(androidx.camera.core.impl.BackgroundTask(this, url, videoBg, 17))
            }
        }
    }

    fun stopVideo() {
        brandsVideoView?.stopPlayback()
    }

    fun refreshBrandsVideo() {
        brandsVideoView?.post(AdvertiseTask(this, 1))

    }


    /**
     * Only one of the brands video and textureViewContainer is shown; the container becomes
     * INVISIBLE and keeps its space, while the video becomes GONE and leaves the layout.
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

    fun setOnProgressListener(listener: DismissCallback?) {
        this.listener=listener
    }

    fun setMuteState(isMuted:Boolean ){
        muteState = isMuted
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
     * Passing true hides the icon as INVISIBLE, so the layout does not shift, and records the
     * choice in muteViewHide.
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
