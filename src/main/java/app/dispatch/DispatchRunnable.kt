/*
 * Bundles several unrelated tasks into one Runnable, and run() picks one by opcode: restoring a
 * single selected row in a transfer list, registering for connectivity broadcasts, working out the
 * current network type, starting a reverse connection from a Wi-Fi Direct fragment, showing a
 * like/dislike prompt over the film detail screen, switching film rank tabs, or loading a game
 * page. Each branch casts target and argument to the types it expects, so callers must pair each
 * opcode with matching objects or run() throws ClassCastException. The private network mapper is
 * used only by opcode 22, which takes a receiver of the same type that opcode 21 registers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Dialog
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmrank.FilmRankActivity
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.widgets.PopupDismissHandler
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import app.binding.FilmDetailBinding
import app.binding.FilmRankBinding2
import app.binding.GameWebViewBinding
import app.util3.AppHelper as ImageLoader
import app.popup.FeedbackClickListener
import app.listener.CastScreenPopup as LikeFeedbackPopup
import app.view.hooks.ViewListeners
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import java.util.concurrent.Executor
import app.adapter.TransferAdapter
import app.callback.VoidCallback
import app.events.DisplayInfoCallback
import app.events.SystemEventReceiver as NetworkChangeReceiver
import app.events.DetailStateHolder as NetworkStateMonitor

/** Runs one of several small tasks, chosen by [opcode], on [target] and [argument]. */
class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val opcode: Int
) : Runnable {

    /**
     * The unchecked cast suppressed here is the cast of the adapter data to a list of
     * BluetoothTransEntity in opcode 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            7 -> {
                val results = target as TransferAdapter
                // The callback is optional; when present it runs after the selection is settled,
                // whether or not a match was found.
                val offsets = argument as VoidCallback?
                val key = results.selectedKey
                val entities = results.data as List<BluetoothTransEntity>
                // Selects by key when one is set, otherwise keeps the entry already marked as selected
                val index = if (key != null && !key.isBlank()) {
                    // Example: with three entries and a set key matching the film key built for
                    // the third entry, index is 2; if no entry's key matches, index is -1.
                    entities.indexOfFirst { results.buildFilmKey(it.filmEntity) == key }
                } else {
                    entities.indexOfFirst { it.selectState }
                }
                // No match in either mode clears the selection, so a stale key never survives a
                // data change.
                if (index == -1) {
                    results.clearSelection()
                } else {
                    // The key is rebuilt from the chosen entry, so a selection found by flag alone
                    // gets a key for later lookups.
                    results.selectedKey = results.buildFilmKey((results.data[index] as BluetoothTransEntity).filmEntity)
                    results.selectedIndex = index
                    // Only the chosen position keeps selectState true, so at most one entry is
                    // marked afterwards.
                    results.data.forEachIndexed { position, item ->
                        (item as BluetoothTransEntity).selectState = position == index
                    }
                    // Every item is refreshed with payload 0, so bound views can update the
                    // selection state without a full rebind.
                    results.notifyItemRangeChanged(0, results.itemCount, 0)
                }
                offsets?.invoke()
            }
            21 -> {
                val webView = target as NetworkStateMonitor
                val aACDecoderConfig = argument as android.content.Context
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // A fresh receiver wrapping the target is registered on each run, so running this
                // twice gives two receivers.
                aACDecoderConfig.registerReceiver(NetworkChangeReceiver(webView, 0), filter)
            }
            22 -> {
                val networkObserver = target as NetworkChangeReceiver
                val context2 = (argument as android.content.Context)
                // The receiver's owner must be the state holder, since the result is written back
                // through it.
                val monitor = networkObserver.owner as NetworkStateMonitor
                val networkType = getSystemService(context2)
                // On 5-coded networks from API 31 the display info callback reports the final type
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        // A RuntimeException from getting the service or from the
                        // register/unregister calls falls back to code 5, the same code the mapper
                        // returned.
                        val telephonyManager = context2.getSystemService("phone") as TelephonyManager
                        val callback = DisplayInfoCallback(monitor)
                        telephonyManager.registerTelephonyCallback(monitor.executor as Executor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        monitor.updateNetworkType(5)
                    }
                } else {
                    // Any other code, including 0 when the network could not be read, is passed on
                    // as-is.
                    monitor.updateNetworkType(networkType)
                }
            }
            25 -> {
                val fragment2 = target as WifiDirectFragment
                val listener4 = argument as java.net.InetAddress
                // The fragment must still be attached and have reverse connection turned on;
                // otherwise the address is ignored.
                if (fragment2.isAdded && fragment2.reverseConnectActive) {
                    fragment2.reverseConnect(listener4)
                }
            }
            26 -> {
                val activity = target as VideoContentActivity
                val dialog = argument as VideoContentViewModel
                // The popup needs a live activity and a root view that is attached and has a
                // window token, so each check is made before anything is built.
                if (!activity.isFinishing && !activity.isDestroyed
                    && (activity.binding as FilmDetailBinding).rootView.isAttachedToWindow
                    && (activity.binding as FilmDetailBinding).rootView.windowToken != null
                ) {
                    val resources: Resources? = activity.resources
                    if (resources != null) {
                        val configuration: Configuration? = resources.configuration
                        // The prompt is not shown in landscape
                        if (configuration != null && configuration.orientation == 2) {
                            return
                        }
                    }
                    val popup = LikeFeedbackPopup(activity)
                    val layout: CoordinatorLayout = (activity.binding as FilmDetailBinding).rootView
                    val bean: MovieResult.MovieBean? = activity.viewModel.movie
                    val coverHorizontalImage = bean?.coverHorizontalImage
                    val bean1: MovieResult.MovieBean? = activity.viewModel.movie
                    val title = bean1?.title
                    // The like and dislike listeners share this dispatcher and differ only in the
                    // index they pass, 0 for like and 1 for dislike.
                    val onChoice = ContextualCallbackDispatcher(dialog, activity, 2)
                    popup.showAtLocation(layout, 8388691, 0, 0)
                    val cover: ImageView = popup.coverOrAdapter as ImageView
                    // A missing cover URL becomes an empty string, so the loader always gets a
                    // non-null path.
                    ImageLoader.loadRoundedImageWithDefaults(cover, popup.context, coverHorizontalImage ?: "", 0, 0, 43, 1000)
                    val titleView: TextView = popup.titleOrNoDeviceView as TextView
                    titleView.text = popup.context.resources.getString(R.string.did_you_like) + " " + title + "?"
                    // Any timer already stored on the popup is cancelled before a new one replaces
                    // it, so two countdowns never run on the same popup.
                    val oldTimer: CountDownTimer? = popup.timerOrLoadingView as TaskCountDownTimer?
                    oldTimer?.cancel()
                    val timer = TaskCountDownTimer(popup)
                    popup.timerOrLoadingView = timer
                    timer.start()
                    val likeView = popup.contentView.findViewById<View>(R.id.ivLike)
                    ViewListeners.setClickListener(FeedbackClickListener(popup, onChoice, 0), likeView)
                    val dislikeView = popup.contentView.findViewById<View>(R.id.ivDislike)
                    ViewListeners.setClickListener(FeedbackClickListener(popup, onChoice, 1), dislikeView)
                    // The dismiss handler is attached last, after the timer and both click
                    // listeners are in place.
                    popup.setOnDismissListener(PopupDismissHandler(popup, 1))
                }
            }
            28 -> {
                val activity1 = target as FilmRankActivity
                val ref = argument as Ref.IntRef
                // The chosen tab is stored first, then the tab strip, the indicator (when present)
                // and the pager are moved to the same index.
                activity1.selectedTab = ref.element
                (activity1.binding as FilmRankBinding2).tabs.onPageSelected(ref.element)
                val indicator: MyLinePagerIndicator? = activity1.indicator
                indicator?.onPageSelected(ref.element)
                (activity1.binding as FilmRankBinding2).viewPager.setCurrentItem(ref.element, false)
            }
            else -> {
                // Every opcode not listed above lands here, so an unknown opcode with other
                // objects fails at this cast.
                val activity26 = target as GameWebViewActivity
                val networkInfo = argument as Ref.ObjectRef<*>
                val webView: WebView = (activity26.binding as GameWebViewBinding).webView
                // The ObjectRef element must be a String; it is passed as the game address to load
                // into the binding's web view.
                activity26.loadGameIndex(webView, networkInfo.element as String)
                // The loading dialog must already exist, since the non-null assertion throws
                // otherwise; it is hidden, not dismissed.
                val loadingDialog: Dialog = activity26.loadingDialog!!
                loadingDialog.hide()
            }
        }
    }

    /** Maps the active network to a network type code; 0 when it cannot be determined. */
    @Suppress("DEPRECATION")
    private fun getSystemService(viewport: android.content.Context?): Int {
        // A null context or a missing connectivity service gives 0 at once.
        val cm = viewport?.getSystemService("connectivity") as android.net.ConnectivityManager? ?: return 0
        val activeNetwork: NetworkInfo? = try {
            cm.activeNetworkInfo
        } catch (e: SecurityException) {
            // Without permission to read network state the type is unknown, so 0 is returned.
            return 0
        }
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            // Code 1 means no active network, or one that is not connected.
            return 1
        }
        return when (activeNetwork.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> when (activeNetwork.subtype) {
                android.telephony.TelephonyManager.NETWORK_TYPE_GPRS,
                android.telephony.TelephonyManager.NETWORK_TYPE_EDGE -> 3
                android.telephony.TelephonyManager.NETWORK_TYPE_UMTS,
                android.telephony.TelephonyManager.NETWORK_TYPE_CDMA,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A,
                android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSPA,
                android.telephony.TelephonyManager.NETWORK_TYPE_IDEN,
                android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B,
                android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD,
                android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP,
                android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                android.telephony.TelephonyManager.NETWORK_TYPE_LTE -> 5
                // IWLAN shares code 2 with Wi-Fi.
                android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                // This subtype gives 9 only from API 29; below that it gives 0.
                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                else -> 6
            }
            // WiMAX shares code 5 with LTE; ethernet gives 7 and any other connection type gives
            // 8.
            ConnectivityManager.TYPE_WIMAX -> 5
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }
}
