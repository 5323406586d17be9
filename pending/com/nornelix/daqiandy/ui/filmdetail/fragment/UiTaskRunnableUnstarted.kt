package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.login.LoginViewModel
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragmentHolder
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.nornelix.daqiandy.ui.home.HomeFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.share.ShareContentDialog
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.SportCricketCommentFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentFragment
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.RenewVipDialog
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.widgets.player.CastScreenView
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import app.analytics.WifiDirectTransferEvent
import app.binding.CricketChatBinding
import app.binding.CricketScheduleBinding
import app.binding.FilmRankBinding3
import app.binding.HomeFragmentBinding
import app.binding.LiveTvItemBinding2
import app.binding.SportLiveCommentBinding
import app.binding.VipWebViewBinding
import app.binding.WebviewLayoutBinding
import ui.compat.DirectoryReceiveCallback
import ads.display.SportCricketCardList
import app.logging2.AppHelper
import zip.ResourceHolder
import java.io.File

/**
 * The tasks of [UiTaskRunnable] with ids 0, 14, 18 and 19, which no app code constructs, and which
 * read members that stand nowhere in the tree: ActionHelper.runDeferred (0), RenewVipDialog's
 * showBannerView (14), androidx.camera.core.impl.BackgroundTask's directory-receiving task 16 (18; the transfer
 * service receives through WifiDirectHelper.startReceive itself) and DirectoryReceiveCallback's
 * first()/second (19). They stay out of the build, unchanged, until a caller posts such a task.
 */
internal class UiTaskRunnableUnstarted(val payload: Any?, val taskId: Int) {
    fun run() {
        when (taskId) {
            0 -> {
            ActionHelper.runDeferred(payload as ActionHelper)
        }
            14 -> {
            RenewVipDialog.showBannerView(payload as RenewVipDialog)
        }
            18 -> {
            val holder = payload as ResourceHolder
            val service = holder.primary as WifiDirectTransferService
            val stringExtra2 = holder.secondary as String
            val dir = File(holder.tertiary as String)
            val impl = service.wifiDirectUtils
            // Replies for this request go through a dispatcher with task id 24.
            val callback = ContextualCallbackDispatcher(service, stringExtra2, 24)
            val socket = impl.socket
            // Receiving needs a connected socket and an existing directory; on any failure both
            // flags are cleared and a message is sent instead.
            if (socket != null && socket.isConnected) {
                if (dir.exists() && dir.isDirectory) {
                    // The flags are set before the worker thread starts, so the thread sees
                    // connecting already true.
                    impl.connecting = true
                    impl.running = false
                    Thread(androidx.camera.core.impl.BackgroundTask(impl, dir, callback, 16)).start()
                } else {
                    impl.connecting = false
                    impl.running = false
                    callback.sendWifiMessage("directory is not exist")
                }
            } else {
                impl.connecting = false
                impl.running = false
                callback.sendWifiMessage("device is not connected")
            }
        }
            19 -> {
            val receiveCallback = payload as DirectoryReceiveCallback
            val service = receiveCallback.first() as WifiDirectTransferService
            val stringExtra3 = receiveCallback.second as String
            val transferEvent2 = WifiDirectTransferEvent(stringExtra3, 0, "0KB/s", 0L, 2, 1)
            service.publishProgress(transferEvent2)
        }
    }
}
}
