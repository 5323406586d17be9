/*
 * A Runnable whose run() casts seven untyped fields according to mode: mode 0 hands an analyzed
 * camera frame to a consumer and completes a future, mode 1 lays a reward ad overlay over an
 * activity's content, and every other mode replaces the current access token after a refresh. The
 * seven-argument constructor fixes mode 0 and puts its typed arguments in the slots run() reads
 * them from; the eight-argument constructor takes mode last and leaves slot order to the caller.
 * Outside mode 0 the field names do not describe their contents, and a wrong slot order only shows
 * up as a ClassCastException when run() executes.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.TokenState
import app.auth.refresh.TokenRequest
import app.camera.ImageAnalysisException
import compat.ColorCompat
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCallback
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import ads.RewardVideoListener
import ads.display.AdsShowManager
import com.facebook.AccessToken
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.utils.ViewStateRunnable
import com.nornelix.daqiandy.widgets.MyProgressView
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.nornelix.daqiandy.widgets.ads.RewardAdCountDownTimer
import com.nornelix.daqiandy.widgets.ads.RewardDialogClickListener
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.nornelix.daqiandy.widgets.ads.VipLinkSpan
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

class DeferredAction private constructor(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
    val state: Any?,
    val matrix: Any?,
    val rect: Any?,
    val callback: Any?,
    val token: Any?
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> { // Passes an analyzed frame on to the consumer
                target as FrameProcessorBase
                payload as Closeable2
                matrix as Matrix
                state as Closeable2
                rect as Rect
                callback as SearchViewModel
                token as FutureCallback<Any?>
                // A detached analyzer fails the future with ImageAnalysisException instead of
                // delivering the frame.
                if (target.isAttached) {
                    // Reports 0 degrees when target.rotationApplied is set, otherwise the
                    // analyzer's rotationDegrees; the tag bundle, timestamp and flash state come
                    // from the input image's info.
                    val metadata = ImageMetadata(payload.imageInfo.tagBundle, payload.imageInfo.timestamp, if (target.rotationApplied) 0 else target.rotationDegrees, matrix, payload.imageInfo.flashState)
                    // The proxy wraps state, the output image, rather than payload, the input
                    // image, so the consumer gets the output buffer with the input's metadata.
                    val imageProxy = ErrorLogSuspendStub(state, null, metadata)
                    // The crop is clamped to the image bounds on a copy, leaving the caller's rect
                    // untouched: (0,0,800,800) on a 640x480 image becomes (0,0,640,480).
                    // Rect.intersect leaves the copy unchanged when there is no overlap, so
                    // setEmpty is needed; an empty input crop is not applied at all.
                    if (!rect.isEmpty) { val r = Rect(rect); if (!r.intersect(0, 0, imageProxy.width, imageProxy.height)) r.setEmpty(); synchronized(imageProxy.lock) { imageProxy.cropRect = r } }
                    callback.analyze(imageProxy)
                    token.set(null)
                } else token.setException(ImageAnalysisException("ImageAnalysis is detached"))
            }
            1 -> { // Shows the reward ad overlay on top of the activity content
                target as Activity
                payload as TopViewContentBean?
                state as AdsMaxStateBean?
                matrix as RewardAdController
                rect as String?
                callback as Long?
                token as Boolean?
                val adFrame = target.findViewById<View>(android.R.id.content) as android.widget.FrameLayout
                val densityV = target.resources.displayMetrics
                val height = densityV.heightPixels
                val width = densityV.widthPixels
                // The layout is chosen from the screen size: height 1080 and width 2340 give a
                // negative difference and the landscape layout.
                val adRootView = if (height - width < 0) View.inflate(target, R.layout.ad_page_add_view_land, null)
                else View.inflate(target, R.layout.ad_page_add_view, null)
                AppHelper.logInfoTagged("MaxRewardView=====AdsTopVIewUtil==simpleName==" + target.javaClass.simpleName)
                val tvTip = adRootView.findViewById<TextView>(R.id.tv_tip)
                val tvTipVip = adRootView.findViewById<TextView>(R.id.tv_tip_vip)
                tvTip.text = AppContextHelper.getApp().getString(R.string.max_add_view_tip)
                tvTipVip.text = AppContextHelper.getApp().getString(R.string.max_add_view_tip_vip)
                val adRoot = adRootView.findViewById<LinearLayout>(R.id.add_ad_root)
                installSafeClick(VipLinkSpan(matrix, target, rect, callback)::onClick, tvTipVip)
                if (payload != null) tvTip.text = payload.topStr
                val time = Ref.LongRef()
                // Delay before the posted ViewStateRunnable acts on the ad root: cancelSeconds
                // times 1000, so 5 gives 5000 ms, or 10000 ms when state or cancelSeconds is null.
                time.element = state?.cancelSeconds?.toInt()?.times(1000L) ?: 10000L
                AppHelper.logInfoTagged("time===" + time.element)
                val layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT)
                // 26 dp converted to pixels and truncated: at density 2.75 this is 71 px.
                layoutParams.topMargin = (26 * target.resources.displayMetrics.density).toInt()
                adRootView.layoutParams = layoutParams
                // The overlay pieces are added to the content FrameLayout one after another, so
                // each later one draws above the earlier ones.
                adFrame.addView(adRootView)
                val adCloseView: View = if (target.resources != null) {
                    val config = target.resources.configuration
                    if (config != null && config.orientation == 2) View.inflate(target, R.layout.layout_ad_close_land, null)
                    else View.inflate(target, R.layout.layout_ad_close, null)
                } else View.inflate(target, R.layout.layout_ad_close, null)
                adCloseView.layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                adFrame.addView(adCloseView)
                val adClose = adCloseView.findViewById<View>(R.id.add_ad_close)
                val ctTime = adCloseView.findViewById<View>(R.id.ct_time)
                val tvTime = adCloseView.findViewById<TextView>(R.id.tv_time)
                // The close button starts hidden and is handed, with the time views, to a
                // RewardAdCountDownTimer started with a count of 4 and a length of 4000 ms.
                adClose.visibility = View.GONE
                val closeTime = Ref.LongRef()
                val i = 4
                closeTime.element = i.toLong()
                RewardAdCountDownTimer(closeTime, tvTime, ctTime, adClose, (i * 1000).toLong()).start()
                adClose.setOnClickListener(RewardDialogClickListener(matrix, target, time, payload, token, rect, callback))
                val adTitleView = View.inflate(target, R.layout.layout_ad_tag, null)
                adTitleView.layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                adFrame.addView(adTitleView)
                if (state != null) {
                    // The progress bar is added only when state and its countDownSeconds are both
                    // non-null; its maximum is countDownSeconds as an Int.
                    val pg = state.countDownSeconds?.toInt()
                    if (pg != null) {
                        val adPbView = View.inflate(target, R.layout.layout_ad_progress, null)
                        val mpb = adPbView.findViewById<View>(R.id.mpb)
                        adPbView.layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                        adFrame.addView(adPbView)
                        AppHelper.logInfoTagged("timePg===" + pg)
                        // The colour is resolved against the activity tracked by
                        // AppLifecycleTracker, not target; when none is tracked the bar keeps its
                        // inflated colour.
                        val act = AppLifecycleTracker.currentActivity?.get() as Activity?
                        act?.let {
                            val color = ColorCompat.getColor(it, R.color.yellow_player_seek_poster_bg)
                            ( mpb as MyProgressView).setPbColor(color)
                        }
                        val mp = mpb as MyProgressView
                        mp.setMaxPb(pg)
                        mp.setIsStart(true)
                    }
                }
                val adHintsView = View.inflate(target, R.layout.layout_ad_bottom_tag, null)
                adHintsView.layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                adFrame.addView(adHintsView)
                matrix.startBottomAdTimer(target, adFrame, rect, callback)
                matrix.listener?.let {
                    val instance = RewardVideoListener.lazyInstance
                    AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===topViewShow")
                    // The listener's target is cast to RewardVideoListener; the show callback
                    // fires only when it holds an ad and AdsShowManager has a callback set.
                    val adShowMgr = (it.target as RewardVideoListener).adHolder
                    if (adShowMgr != null) {
                        val showCallback = AdsShowManager.instance.callback
                        showCallback?.onTopViewShow()
                    }
                }
                // Posted on the main looper with time.element read at this point, so the delay
                // counts from when the overlay was built.
                Handler(Looper.getMainLooper()).postDelayed(ViewStateRunnable(adRoot, 1), time.element)
            }
            else -> { // Refreshes the current access token with the received values
                // Any mode other than 0 and 1 lands here, so the slots must hold the refresh
                // request, the old token, the permissions flag, the granted, declined and expired
                // permission sets, and the TokenState.
                target as TokenRequest
                payload as AccessToken
                state as AtomicBoolean
                matrix as HashSet<String>
                rect as HashSet<String>
                callback as HashSet<String>
                // The in-progress flag is taken before the try and cleared in finally, so it is
                // released even when building the new token throws.
                val refreshInProgress = (token as TokenState).refreshInProgress
                val newToken = target.accessToken as String?
                val expiresAt = target.expiresAt
                val dataAccessExpiration = target.dataAccessExpirationTime as Long?
                val graphDomain = target.graphDomain as String?
                try {
                    val provider = TokenState.provider
                    // The token is replaced only while a current token exists whose userId is
                    // equal to payload's. The refresh must also have yielded something:
                    // permissions (state true), a new token string or a non-zero expiresAt.
                    if (provider.tokenManager().currentAccessToken != null && provider.tokenManager().currentAccessToken?.userId == payload.userId && (state.get() || newToken != null || expiresAt != 0)) {
                        // Expiry prefers the absolute expiresAt in seconds, then expiresIn seconds
                        // from now, so 3600 gives now plus 3,600,000 ms, then the old token's
                        // expiry; the refresh time is set to now, and the token string, data
                        // access expiry and graph domain fall back to payload's when the response
                        // left them null.
                        provider.tokenManager().currentAccessToken = (AccessToken(
                            newToken ?: payload.token,
                            payload.applicationId, payload.userId, if (!state.get()) payload.permissions else matrix,
                            if (!state.get()) payload.declinedPermissions else rect,
                            if (!state.get()) payload.expiredPermissions else callback,
                            payload.source,
                            if (target.expiresAt != 0) Date(target.expiresAt * 1000L) else if (target.expiresIn != 0) Date(Date().getTime() + target.expiresIn * 1000L) else payload.expires,
                            Date(), if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else payload.dataAccessExpirationTime, graphDomain ?: payload.graphDomain))
                    }
                } finally { refreshInProgress.set(false) }
            }
        }
    }

    /**
     * Maps to mode 0 with the output image in state and the transform in matrix, matching the
     * casts in run().
     */
    constructor(analyzer: FrameProcessorBase, image: Closeable2, transform: Matrix, outputImage: Closeable2, cropRect: Rect, consumer: SearchViewModel, completer: FutureCallback<Any?>)
        : this(0, analyzer, image, outputImage, transform, cropRect, consumer, completer)

    /**
     * Mode is passed last here; the argument order must match the slot order run() casts for that
     * mode.
     */
    constructor(
        target: Any?,
        payload: Any?,
        state: Serializable?,
        matrix: Any?,
        rect: Serializable?,
        callback: Serializable?,
        token: Any?,
        mode: Int
    ) : this(mode, target, payload, state, matrix, rect, callback, token)
}
