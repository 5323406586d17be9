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
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel2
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

/**
 * The branch of [DispatchRunnable.run] for opcode 27 (the film screen's cast route choice), which
 * no app code constructs and which reads a member that stands nowhere in the tree
 * (VideoContentActivity.handleAction). It stays out of the build, unchanged, until a screen posts a
 * DispatchRunnable of that opcode.
 */
internal class DispatchRunnableUnstarted(val target: Any?, val argument: Any?, val kind: Int) {
    fun run() {
        when (kind) {
            27 -> {
                val fragment11 = target as VideoContentActivity
                val mediaRouteChooserDialog = argument as String
                fragment11.handleAction(mediaRouteChooserDialog)
            }
            else -> null
        }
    }
}
