package com.nornelix.daqiandy.download

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import core.AppHelpers
import com.google.android.gms.common.api.internal.o0_2
import android.graphics.Canvas
import android.graphics.Rect
import android.media.Image
import android.util.Size
import android.support.v4.media.session.z_2
import auth.TokenRefresher
import common.RefreshException
import core.ImagePlane
import core.RectSizeHolder
import indicator.BaseDrawer
import indicator.DefaultDrawer
import indicator.IndicatorDrawer
import indicator.StyledDrawer
import options.IndicatorOptions
import app.task.TaskRunnable
import com.google.android.gms.tasks.OnFailureListener
import java.nio.ByteBuffer
import android.content.Intent
import android.net.Uri
import analytics.CricketPlayEvent
import app.media2.CallbackDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import listplayer.ListPlayerListener
import loading.LoadingListener
import permission.PermissionCallback
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import toast.ToastHelper
import app.support2.AppUtils
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.nornelix.daqiandy.widgets.player.PlayerEventHandler
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Play services' connection-ready check and the media-compat metadata builder's string put, once
 * methods of [AdDownloader]. Nothing in the app calls them (nothing builds the kind that they act
 * on); the libraries hold them, so this file stays out of the build. Also the constructors and
 * members of the kinds that only libraries build: CameraX's image plane and crop-rect holder
 * (kind 2), the media-compat metadata bundle (kind 3), the page indicator's drawer (kind 5) and
 * Firebase Auth's token refresh back-off (kind 6, built only by its own refresh task).
 */
object AdDownloaderLibraryInternals {
    fun isConfigReady(): Boolean {
        val delegate = (this.target as o0_2).d
        // False both when d is null and when its f() returns false.
        return delegate != null && delegate.f()
    }

    fun putString(key: String?, value: String?) {
        val keyTypes = MediaMetadataCompat.d
        // A key already registered with a type other than 1 is rejected; keys not in the map are
        // accepted as strings.
        if (keyTypes.containsKey(key) && keyTypes[key] != 1) {
            throw IllegalArgumentException(
                AppHelpers.concatTriple(
                    "The ",
                    key,
                    " key cannot be used to put a String"
                )
            )
        }
        (this.target as Bundle).putCharSequence(key, value)
    }

    /**
     * Kind 5 holds an indicator drawer chosen from the options' style.
     */
    constructor(options: IndicatorOptions) : this(5) {
        this.initFromArgs(options)
    }

    /**
     * Kind 2 holds a RectSizeHolder, and equals, hashCode and toString delegate to it.
     */
    constructor(rotation: Int, cropRect: Rect, size: Size) : this(2) {
        this.target = RectSizeHolder(rotation, cropRect, size)
    }

    /**
     * Kind 3 holds a Bundle that putString writes into.
     */
    constructor() : this(3) {
        this.target = Bundle()
    }

    constructor(metadata: MediaMetadataCompat) : this(3) {
        val bundle = Bundle(metadata.a)
        this.target = bundle
        z_2.a(bundle)
    }

    override fun draw(canvas: Canvas) {
        (this.target as BaseDrawer).draw(canvas)
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            2 -> (target as RectSizeHolder).equals(
                if (other is AdDownloader) other.target else other
            )
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            2 -> (target as RectSizeHolder).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> (target as RectSizeHolder).toString()
            else -> super.toString()
        }
    }

    fun initFromArgs(options: IndicatorOptions) {
        // Pick the drawer matching the indicator style
        this.target = when (options.style) {
            2 -> StyledDrawer(options, 0)
            4 -> StyledDrawer(options, 1)
            else -> DefaultDrawer(options)
        }
    }

    override fun onFailure(exc: Exception) {
        if (exc is RefreshException) {
            TokenRefresher.logger.info("Failure to refresh token; scheduling refresh after failure")
            val tokenRefresher = ((target as TaskRunnable).second as TokenRefresher)
            // The back-off ladder is 30, 60, 120, 240, 480, 960 seconds. After 480 it becomes 960
            // and stays there on further failures; any value off the ladder, including the
            // starting value if it is not 30, resets to 30.
            val delay = tokenRefresher.backoffSeconds.toInt()
            // Double the back-off up to 960 seconds, restart at 30 for unexpected values
            tokenRefresher.backoffSeconds = when (delay) {
                30, 60, 120, 240, 480 -> 2L * tokenRefresher.backoffSeconds
                960 -> 960L
                else -> 30L
            }
            val currentTime = System.currentTimeMillis()
            // The next refresh time is now plus the back-off, e.g. 120 s adds 120000 ms to the
            // current time.
            tokenRefresher.expiresAt = tokenRefresher.backoffSeconds * 1000L + currentTime
            val message = f_2.b(tokenRefresher.expiresAt, "Scheduling refresh for ")
            TokenRefresher.logger.info(message)
            val refreshInterval = tokenRefresher.backoffSeconds * 1000L
            // The refresh is re-posted with the same delay used for expiresAt, so the two stay in
            // step.
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshRunnable, refreshInterval)
        }
    }

    /**
     * These three calls require target to be an Image.Plane.
     */
    override fun buffer(): ByteBuffer = (this.target as Image.Plane).buffer

    override fun rowStride(): Int = (this.target as Image.Plane).rowStride

    override fun pixelStride(): Int = (this.target as Image.Plane).pixelStride


}
