/*
 * Defers small UI and I/O tasks as Runnables. Each instance carries two untyped payloads and an
 * integer kind, and the kind picks one branch of run. Callers build an instance and post it, so
 * the branch runs later on whatever thread drains that queue. Kind 15 reads a length-prefixed JSON
 * message from a WifiDirectHelper stream. It then posts either a new kind 16 instance or a
 * UiTaskRunnable to the helper's main handler, so the parsed result reaches the fragment in a
 * second step. Kinds 22 to 27 only forward to static helpers on the player classes.
 */
package com.nornelix.daqiandy.ui.homepage

import android.app.Activity
import android.graphics.SurfaceTexture
import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import android.view.Surface
import android.view.View
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.hooks.installSafeClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CricketScoreTeam
import com.nornelix.daqiandy.bean.PlayerBufferBean
import com.nornelix.daqiandy.bean.PlayerLoadingBufferBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.room.entity.FilmEntity
import logging.LogUtil as LogHelper
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragmentHolder
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.login.fragment.email.EmailCodeBottomSheetFragment
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.parental.ParentalControlDialogFragment
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.ui.splash.SplashCountdownTimer
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardTeamFragment
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler as BrandsVideoListener
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.BluetoothConnector
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.nornelix.daqiandy.widgets.ads.RewardAdController
import com.nornelix.daqiandy.widgets.player.AdvertisePlayer1
import com.nornelix.daqiandy.widgets.player.CastScreenView
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import events.StartupEvent
import app.logging2.AppHelper
import zip.ResourceHolder
import app.util3.loadImageSafeWithDefaults
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listener.LiveTvChannelPopWindow
import ads.display.AdsShowManager
import ads.RewardVideoListener as TopViewUtil
import app.startup2.StartupTracker
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Runs one of several UI or I/O actions picked by kind. argument and receiver are cast to the
 * types that kind expects, so passing the wrong pair throws ClassCastException. Any kind above 28
 * falls through to the last branch. The branches of kinds 5 and 7, which no app code constructs,
 * wait out of the build in [TaskRunnableUnstarted], beside a first form of kind 16.
 */
class TaskRunnable(
    val argument: Any?,
    val receiver: Any?,
    val kind: Int,
) : Runnable {
    /**
     * argument and receiver are read again on every call, so one instance can be posted more than
     * once. A kind with no branch, such as 5, 7, a negative value or anything above 27, returns
     * without doing anything, since the when has no else.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val banner: BannerBean = argument as BannerBean
                val fragment: HomePageFragment = receiver as HomePageFragment
                // A null banner id skips the report. Otherwise the id is converted to Long and
                // passed to clickBanner along with the constant 2.
                banner.id?.let { fragment.viewModel.clickBanner(2, it.toLong()) }
            }
            // Kinds 1 and 2 both show the channel popup at the top-end corner of the player view
            // with no offset. They differ only in whether the anchor comes from a LiveTvFragment
            // binding or from a LiveTvVideoDetailActivity.
            1 -> {
                (argument as LiveTvChannelPopWindow).showAtLocation(
                    (receiver as LiveTvFragment).binding.player,
                    android.view.Gravity.END or android.view.Gravity.TOP,
                    0, 0
                )
            }
            2 -> {
                (argument as LiveTvChannelPopWindow).showAtLocation(
                    (receiver as LiveTvVideoDetailActivity).player,
                    android.view.Gravity.END or android.view.Gravity.TOP,
                    0, 0
                )
            }
            // Kinds 3 and 6 hand the content view to the login fragment's own
            // adjustBottomSheetHeight. Kind 4 does the same kind of adjustment inline for the
            // email code sheet.
            3 -> {
                (argument as EmailLoginFragment).adjustBottomSheetHeight(
                    receiver as View
                )
            }
            4 -> {
                val adJustView = receiver as View
                val dialog = argument as EmailCodeBottomSheetFragment
                if (dialog.activity != null) {
                    // The content view's direct parent must be the bottom sheet, with
                    // CoordinatorLayout params that hold a BottomSheetBehavior. If not, one of
                    // these casts throws ClassCastException.
                    val bottomSheet: View = adJustView.parent as View
                    val params = bottomSheet.layoutParams
                    val behavior: BottomSheetBehavior<*> =
                        (params as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                    // measuredHeight is used, so a view that has not been measured yet gives a
                    // peek height of 0.
                    behavior.peekHeight = adJustView.measuredHeight
                }
            }
            6 -> {
                (argument as WhatsAppLoginFragment).adjustBottomSheetHeight(
                    receiver as View
                )
            }
            8 -> {
                val contentView = receiver as View
                val dialog = argument as ParentalControlDialogFragment
                // The height comes from the dialog's root view. With no view yet it is 0, and both
                // the layout height and the peek height become 0.
                val actualHeight = dialog.view?.height ?: 0
                // Assigning layoutParams back triggers a layout request, which changing the height
                // field alone does not do.
                contentView.layoutParams.apply { height = actualHeight }.also {
                    contentView.layoutParams = it
                }
                // BottomSheetBehavior.from throws if contentView's layout params carry no
                // BottomSheetBehavior.
                BottomSheetBehavior.from(contentView).apply {
                    peekHeight = actualHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, dragging the sheet down hides it instead of stopping
                    // at the peek height.
                    this.skipCollapsed = true
                }
            }
            9 -> {
                val task: BannerBean = argument as BannerBean
                val parent: SplashActivity = receiver as SplashActivity
                StartupTracker.track(StartupEvent(15))
                parent.binding.splashImage.loadImageSafeWithDefaults(parent, task.imageUrl, null, 375, 4)
                parent.binding.timeText.text =
                    String.format(parent.getString(R.string.splash_time), 5)
                parent.binding.splashImage.visibility = View.VISIBLE
                parent.binding.shadow.visibility = View.VISIBLE
                parent.binding.timeText.visibility = View.VISIBLE
                installSafeClick({
                    parent.viewModel.clickBanner(task)
                }, parent.binding.splashImage)
                // The viewing report is sent only when the banner has an id. It uses the same
                // constant 2 that the home page passes when reporting a banner click.
                task.id?.let {
                    val bannerId = it.toLong()
                    LogHelper.logLong(bannerId, "clickBanner====viewModelScope====")
                    DataPlatformManager.getInstance().reportViewing(bannerId, null, 2)
                }
                parent.countDownTimer = SplashCountdownTimer(parent)
                parent.countDownTimer?.start()
            }
            10 -> {
                val firstVisiblePosition: Ref.IntRef = receiver as Ref.IntRef
                val fragment: CricketScheduleFragment = argument as CricketScheduleFragment
                val mgr = fragment.binding.recycler.layoutManager as LinearLayoutManager
                // The position sits in an IntRef, so the caller can set it after building the
                // runnable; its value is read only when run executes. Offset 0 puts that item's
                // top at the list's top edge.
                mgr.scrollToPositionWithOffset(firstVisiblePosition.element, 0)
            }
            11 -> {
                val team: CricketScoreTeam = receiver as CricketScoreTeam
                val fragment: CricketScoreCardTeamFragment = argument as CricketScoreCardTeamFragment
                // The team is stored on the view model first and then read back through
                // viewModel.team. Null extras, runs or wickets show as 0; for example, runs 150
                // with null wickets shows 150/0.
                fragment.viewModel.team = team
                fragment.binding.estra.text =
                    (fragment.viewModel.team?.extras ?: 0).toString()
                fragment.binding.total.setText(
                    fragment.run {
                        "${viewModel.team?.runs ?: 0}/${viewModel.team?.wickets ?: 0}"
                    }
                )
                // The first delivery builds the recycler views. Later deliveries only replace the
                // two adapters' lists, each copied into a new ArrayList, with null player lists
                // becoming empty ones.
                if (!fragment.cardLoaded) {
                    fragment.initRecyclerViews()
                } else {
                    fragment.cricketScoreCardTeamAdapter1.setList(ArrayList(
                        fragment.viewModel.team?.batsmenPlayers ?: arrayListOf()
                    ))
                    fragment.cricketScoreCardTeamAdapter2.setList(ArrayList(
                        fragment.viewModel.team?.bowlerPlayers ?: arrayListOf()
                    ))
                }
            }
            // When topBinding is null, the label is not set.
            12 -> {
                (argument as SportTypeFragment).topBinding?.tvType?.text = receiver as String
            }
            13 -> {
                val exception: Exception = receiver as Exception
                val connector: BluetoothConnector = argument as BluetoothConnector
                // The failure is handled only when the connector has a listener. The listener
                // itself is not called; the user only sees the connect-failed toast.
                connector.listener?.let {
                    val failureMessage = "connect failure" + exception.message
                    AppHelper.logInfoTagged("onConnect onConnectFailed")
                    CommonUtils.showToastResource(R.string.wifi_connect_failed)
                }
            }
            14 -> {
                ((argument as WifiDirectHelper).listener)?.let {
                    it.onDeviceAvailable(receiver as WifiP2pDevice)
                }
            }
            // The wire format is a 4-byte length followed by that many bytes of UTF-8 JSON.
            // Neither the text nor the failure is applied to the fragment here; both go through
            // helper.mainHandler.
            15 -> {
                val helper: WifiDirectHelper = argument as WifiDirectHelper
                val holder: WifiDirectFragmentHolder = receiver as WifiDirectFragmentHolder
                try {
                    // A missing stream becomes an IOException, so it takes the same failure path
                    // as a read error.
                    val inputStream: InputStream = helper.inputStream
                        ?: throw IOException("InputStream is null")
                    val lenBytes: ByteArray = kotlin.ByteArray(4)
                    WifiDirectHelper.readFully(inputStream, lenBytes, lenBytes.size)
                    // ByteBuffer reads big-endian by default, so the bytes 00 00 01 00 give a
                    // length of 256.
                    val jsonLen: Int = ByteBuffer.wrap(lenBytes).int
                    // The JSON payload may be at most 2 MiB long
                    if (jsonLen !in 1..2097152) {
                        // Zero and negative lengths are rejected here too, before any buffer is
                        // allocated.
                        throw IOException("Invalid JSON data length:$jsonLen")
                    }
                    val jsonBytes: ByteArray = kotlin.ByteArray(jsonLen)
                    WifiDirectHelper.readFully(inputStream, jsonBytes, jsonBytes.size)
                    val jsonString: String = jsonBytes.toString(Charsets.UTF_8)
                    // The kind 16 instance gets the holder as argument and the JSON text as
                    // receiver, matching the casts in that branch.
                    helper.mainHandler.post(
                        TaskRunnable(holder, jsonString, 16)
                    )
                } catch (e: Exception) {
                    // Any Exception, including the IOExceptions thrown above, is posted with the
                    // holder to UiTaskRunnable.
                    helper.mainHandler.post(
                        UiTaskRunnable(holder, e)
                    )
                }
            }
            16 -> {
                val fragment: WifiDirectFragment = (argument as WifiDirectFragmentHolder).fragment
                val payload = Gson().fromJson(receiver as String, WifiDirectFragment.WifiDirectTransferPayload::class.java)
                // As in WifiDirectFragment.startReceiveWait, a payload without a film starts nothing.
                payload?.filmEntity?.let {
                    WifiDirectFragment.startTransferService(fragment, it, payload.subtitles, payload.originPk)
                }
            }
            17 -> {
                val holder: ResourceHolder = argument as ResourceHolder
                val e: Exception = receiver as Exception
                // For an IOException with a null message, the text reads IOException:Send JSON
                // failed.
                val errorMsg: String = "${e.javaClass.simpleName}:${e.message ?: "Send JSON failed"}"
                // holder.primary must be the transfer service and holder.secondary the device MAC
                // string. The error is reported first, then the Wi-Fi Direct link is dropped, and
                // then the transfer stops.
                val service: WifiDirectTransferService = holder.primary as WifiDirectTransferService
                val deviceMac: String = holder.secondary as String
                service.notifyError(0, deviceMac, errorMsg)
                service.wifiDirectUtils.disconnect()
                service.stopTransfer()
            }
            18 -> {
                (argument as Activity).let {
                    val view: Ref.ObjectRef<*> = (receiver as Ref.ObjectRef<*>)
                    // The popup sits in an ObjectRef that the caller fills in. It is dismissed
                    // only if the activity is not finishing and the popup is still showing.
                    if (!it.isFinishing && (view.element as PopupWindow).isShowing) {
                        (view.element as PopupWindow).dismiss()
                    }
                }
            }
            19 -> {
                val manager: RewardAdController = argument as RewardAdController
                val activity: Activity = receiver as Activity
                // The timer is cancelled before the activity finishes. unregisterObserver runs
                // whether or not a listener is set, while reportFinish needs one.
                manager.run { cancelTimer() }
                activity.finish()
                // With a listener set, the top view is marked as VIP and the shown ad's caller is
                // told about the login (its close) before finishing is reported.
                manager.listener?.let { listener ->
                    AppHelper.logInfoTagged("TopOneRewardView===topVIewUtil===onLoginVip")
                    // listener.target must be the RewardVideoListener type. The ad callback's
                    // close runs only when that object holds an ad.
                    val topViewUtil = listener.target as TopViewUtil
                    topViewUtil.loginVip = true
                    topViewUtil.adHolder?.let {
                        AdsShowManager.instance.callback?.close()
                    }
                }
                manager.listener?.reportFinish()
                manager.unregisterObserver()
            }
            20 -> {
                // Hides the poster and shows the brands video. A null or empty URL falls back to
                // the bundled raw video.
                val player = argument as AdvertisePlayer1
                val playUrl = receiver as String?
                val recommendPlayerBinding = player.recommendPlayerBinding
                recommendPlayerBinding.poster1.visibility = View.GONE
                player.setBrandsVideoVisible(true)
                if (!playUrl.isNullOrEmpty()) {
                    var url: String = playUrl
                    // The check is case-sensitive: a.mp4 goes through the proxy's c, while a.MP4
                    // plays unchanged. If getProxy or c returns null, the original URL is kept.
                    if (playUrl.endsWith(".mp4", false)) {
                        val manager = DqApplication.getProxy(player.context)
                        url = manager?.c(playUrl) ?: playUrl
                    }
                    AppHelper.logInfoTagged("what=====2==url==$playUrl   videoBg===null  playUrl===$url  ")
                    player.videoView?.setVideoURI(Uri.parse(url))
                } else {
                    AppHelper.logInfoTagged("what=====1")
                    val url = "android.resource://" + player.context.packageName + "/" + R.raw.video_brands
                    player.videoView?.setVideoURI(Uri.parse(url))
                }
                // start runs only when videoView and its player are non-null. The
                // BrandsVideoListener is attached after playback has started.
                player.videoView?.player?.start()
                // When overlayIconDisabled is set, the icon keeps its current visibility.
                if (!player.overlayIconDisabled) {
                    player.overlayIcon?.visibility = View.VISIBLE
                }
                player.videoView?.listener = BrandsVideoListener(player)
            }
            21 -> {
                val castScreenView: CastScreenView = argument as CastScreenView
                // When deviceNameView is null, neither the text nor the visibility changes.
                castScreenView.deviceNameView?.text = receiver as String
                castScreenView.deviceNameView?.visibility = View.VISIBLE
            }
            // Kinds 22 to 27 hold no logic here. Each casts its pair and forwards it to a static
            // method on DetailPlayer or JZMediaExo.
            22 -> {
                DetailPlayer.applySurfaceTexture(argument as DetailPlayer, receiver as SurfaceTexture)
            }
            23 -> {
                DetailPlayer.setVipPlayerViewFree(argument as DetailPlayer, receiver as Ref.ObjectRef<*>)
            }
            24 -> {
                DetailPlayer.enableFiltersMode2(argument as DetailPlayer, receiver as Surface)
            }
            25 -> {
                JZMediaExo.onLoadingBufferUpdate(argument as JZMediaExo, receiver as PlayerLoadingBufferBean)
            }
            26 -> {
                JZMediaExo.handlePlayerEvent(argument as JZMediaExo, receiver as androidx.media3.common.VideoSize)
            }
            27 -> {
                JZMediaExo.onBufferUpdate(argument as JZMediaExo, receiver as PlayerBufferBean)
            }
        }
    }

    /**
     * Lets splash code write TaskRunnable(activity, banner). The primary constructor receives them
     * swapped, as kind 9 expects: the banner as argument and the activity as receiver.
     */
    constructor(activity: SplashActivity, banner: BannerBean) : this(banner, activity, 9)
}
