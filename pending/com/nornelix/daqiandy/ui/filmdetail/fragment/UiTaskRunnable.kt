package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.login.LoginViewModel
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.download.WifiDirectFragmentHolder
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule.CricketScheduleActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewFragment
import com.nornelix.daqiandy.widgets.player.CastScreenView
import app.binding.CricketScheduleBinding
import app.binding.VipWebViewBinding
import app.binding.WebviewLayoutBinding
import ads.display.SportCricketCardList

// Runs one of several small UI tasks, chosen by taskId, against payload.
class UiTaskRunnable(val payload: Any?, val taskId: Int): Runnable {

    /**
     * Only the exception is kept, as the payload of task 17, which logs its message; holder is not
     * stored.
     */
    constructor(holder: WifiDirectFragmentHolder, error: Exception) : this(error, 17)

    /**
     * Each branch casts payload to the type it needs, so a mismatched payload throws
     * ClassCastException; any taskId outside 0–28 falls to the last branch.
     */
    override fun run() {
        when (taskId) {
            5 -> {
            val detailActivity = payload as LiveTvVideoDetailActivity
            LoginViewModel.showLoginDialog(detailActivity, null)
        }
            7 -> {
            val bridge = payload as RewardJsBridge
            val window = (bridge.context as Activity).window
            // These flags let content lay out under the status bar, and the fully transparent
            // color below lets it show through.
            val year = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = year
            window.statusBarColor = 0x00000000
        }
            9 -> {
            val fragment = payload as CricketFragment
            // The flag is set and the container cleared before the new card list becomes
            // pendingAdapter.
            fragment.adLoaded = true
            fragment.layoutBinding?.flContainer?.removeAllViews()
            val cardList = SportCricketCardList()
            fragment.pendingAdapter = cardList
            val cricketFragment = fragment.activity
            if (cricketFragment != null) {
                val binding = fragment.layoutBinding
                if (binding?.flContainer != null) {
                    if (fragment.pendingAdapter != null) {
                        val hostActivity = fragment.requireActivity()
                        val flContainer = fragment.layoutBinding
                        val container = checkNotNull(flContainer?.flContainer)
                    }
                }
            }
        }
            10 -> {
            val scheduleActivity = payload as CricketScheduleActivity
            val pagerOffset = CricketScheduleActivity.DEFAULT_ACTION
            (scheduleActivity.binding as CricketScheduleBinding).container.removeAllViews()
            val container = (scheduleActivity.binding as CricketScheduleBinding).container
        }
            13 -> {
            // Fires the upgrade layout's click listener as if the user had tapped it.
            val purchaseActivity = payload as PremiumPurchaseWebViewActivity
            val defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE
            (purchaseActivity.binding as VipWebViewBinding).premiumPlanUpgradeLayout.performClick()
        }
            // The loaded page must define onCloseShareModal, or the call does nothing.
            15 -> {
            ((payload as WebViewFragment).binding as WebviewLayoutBinding).webView.loadUrl("javascript:onCloseShareModal()")
        }
            17 -> {
            val receiverConnectFailDialog = payload as Exception
            WifiDirectFragment.logConnect("receiveJson failed msg:" + (receiverConnectFailDialog.message ?: "receive failure"))
        }
            20 -> {
            val textView = payload as TextView
            // Forces the text view to redraw.
            textView.invalidate()
        }
            21 -> {
            val castScreenView = payload as CastScreenView
            // Clears tracking on the cast view.
            castScreenView.tracking = false
        }
    }
}
}
