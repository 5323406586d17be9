/*
 * Runs one deferred UI action, choosing the branch by taskId and casting payload to the object
 * that branch acts on: a tab layout, activity, fragment, dialog, view, exception or player. Both
 * values are fixed at construction, and run only reads them. A caller must pair each taskId with
 * the payload type its branch expects. The secondary constructor builds the logging task for a
 * failed receive.
 */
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
import ads.display.SportCricketCardList
import app.logging2.AppHelper

// Runs one of several small UI tasks, chosen by taskId, against payload.
class UiTaskRunnable(val payload: Any?, val taskId: Int): Runnable {

    /**
     * Ignores holder and stores the exception as payload with taskId 17, so run logs that
     * exception's message.
     */
    constructor(holder: WifiDirectFragmentHolder, error: Exception) : this(error, 17)

    /**
     * Each branch casts payload with an unchecked "as", so a payload of the wrong type throws
     * ClassCastException. A taskId with no branch (for example 14, 18 or 19) falls through the
     * when and does nothing.
     */
    override fun run() {
        when (taskId) {
            1 -> {
            val tabLayout = payload as TabLayout
            val code = FilmRankNewActivity.DEFAULT_CODE
            // getTabAt returns null when the layout has no tabs, so the safe call skips selection
            // instead of failing.
            val tab = tabLayout.getTabAt(0)
            tab?.select()
        }
            2 -> {
            val rankActivity = payload as FilmRankNewActivity
            val code = FilmRankNewActivity.DEFAULT_CODE
            val tabs = (rankActivity.binding as FilmRankBinding3).filmTagTabs
            val selectedId = rankActivity.viewModel.currentTagId
            // -1 marks "not found". The loop below keeps the first tab whose tag equals
            // currentTagId: with tab tags [5, 8, 12] and id 8, i becomes 1.
            var i = -1
            for (index in 0 until tabs.tabCount) {
                if (tabs.getTabAt(index)?.tag == selectedId) {
                    i = index
                    break
                }
            }
            val foundIndex = i
            // When no tab carries the current tag id, nothing is selected and the current
            // selection stays as it is.
            if (foundIndex != -1) {
                val currentTabs = (rankActivity.binding as FilmRankBinding3).filmTagTabs
                val tab = currentTabs.getTabAt(foundIndex)
                tab?.select()
            }
        }
            3 -> {
            val homeFragment = payload as HomeFragment
            val abstractActivity = homeFragment.activity
            // Guides are shown only when the fragment is hosted by MainActivity, with the search
            // bar view passed as the anchor. A detached fragment has a null activity and also
            // skips this step.
            if (abstractActivity is MainActivity) {
                abstractActivity.showHomeGuides((homeFragment.binding as HomeFragmentBinding).llSearch)
            }
        }
            4 -> {
            val liveTvFragment = payload as LiveTvFragment2
            (liveTvFragment.binding as LiveTvItemBinding2).topTipView.isSelected = true
            (liveTvFragment.binding as LiveTvItemBinding2).topTipView.requestFocus()
        }
            5 -> {
            val detailActivity = payload as LiveTvVideoDetailActivity
            // Opens the login dialog from the detail activity, passing null as the second
            // argument.
            LoginViewModel.showLoginDialog(detailActivity, null)
        }
            6 -> {
            (payload as MainActivity).suppressGuideOnPause = false
        }
            7 -> {
            val bridge = payload as RewardJsBridge
            val window = (bridge.mContext as Activity).window
            val year = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // These flags let the content lay out behind the status bar, and the colour below is
            // fully transparent ARGB, so the page draws up to the top edge.
            window.decorView.systemUiVisibility = year
            window.statusBarColor = 0x00000000
        }
            8 -> {
            // The dialog can be null, for example before it is created or after it is dismissed,
            // so every later step is guarded.
            val dialog = ((payload as ShareContentDialog).dialog)
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    var bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                    // -1 is BottomSheetBehavior's automatic peek height. Together with
                    // STATE_EXPANDED, the sheet opens fully instead of at a partial height.
                    bottomSheetBehavior.peekHeight = -1
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
            9 -> {
            val fragment = payload as CricketFragment
            // Marks the ad as loaded, empties the container and installs a fresh card list as
            // pendingAdapter, before checking that the fragment is still attached.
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
            11 -> {
            val commentFragment = payload as SportCricketCommentFragment
            val cricketCommentFragment = commentFragment.activity
            if (cricketCommentFragment != null) {
                // Sizes the chat area to the window height minus 214 dp converted to pixels. For
                // example, a 2000 px decor view at density 3.0 gives 2000 - 642 = 1358 px.
                val height = cricketCommentFragment.window.decorView.height
                val contentLayout = (commentFragment.binding as CricketChatBinding).contentLayout
                val layoutParams = contentLayout.layoutParams
                layoutParams.height = height - (214 * cricketCommentFragment.resources.displayMetrics.density).toInt()
                AppHelper.logInfoTagged("layoutParams====heightPixel==$height  layoutParams.height===" + layoutParams.height)
                (commentFragment.binding as CricketChatBinding).contentLayout.layoutParams = layoutParams
            }
        }
            12 -> {
            val commentFragment = payload as SportCommentFragment
            val osError = commentFragment.activity
            if (osError != null) {
                val height = osError.window.decorView.height
                val rootLayout = (commentFragment.binding as SportLiveCommentBinding).rlRoot
                val layoutParams = rootLayout.layoutParams
                // Uses the same sizing as the cricket comment branch, applied to rlRoot: the
                // window height less 214 dp in pixels.
                layoutParams.height = height - (214 * osError.resources.displayMetrics.density).toInt()
                AppHelper.logInfoTagged("layoutParams====heightPixel==$height  layoutParams.height===" + layoutParams.height)
                (commentFragment.binding as SportLiveCommentBinding).rlRoot.layoutParams = layoutParams
            }
        }
            13 -> {
            val purchaseActivity = payload as PremiumPurchaseWebViewActivity
            val defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE
            (purchaseActivity.binding as VipWebViewBinding).premiumPlanUpgradeLayout.performClick()
        }
            15 -> {
            ((payload as WebViewFragment).binding as WebviewLayoutBinding).webView.loadUrl("javascript:onCloseShareModal()")
        }
            16 -> {
            val dispatcher = payload as ContextualCallbackDispatcher
            // The dispatcher carries the transfer service as its payload and a String as its tag.
            // The tag becomes the first field of the event, and the remaining fields are fixed
            // values.
            val service = dispatcher.payload as WifiDirectTransferService
            val stringExtra = dispatcher.tag as String
            val transferEvent = WifiDirectTransferEvent(stringExtra, 0, "0KB/s", 0L, 2, 0)
            service.publishProgress(transferEvent)
        }
            17 -> {
            val receiverConnectFailDialog = payload as Exception
            // Falls back to "receive failure" when the exception has no message.
            WifiDirectFragment.logConnect("receiveJson failed msg:" + (receiverConnectFailDialog.message ?: "receive failure"))
        }
            20 -> {
            val textView = payload as TextView
            // Marks the TextView dirty so it is redrawn on the next frame.
            textView.invalidate()
        }
            21 -> {
            val castScreenView = payload as CastScreenView
            castScreenView.tracking = false
        }
            22 -> {
            val receiverConnectFailDialog2 = payload as ExoPlayer
            // Hands the player to JZMediaExo.releasePlayer.
            JZMediaExo.releasePlayer(receiverConnectFailDialog2)
        }
    }
}
}
