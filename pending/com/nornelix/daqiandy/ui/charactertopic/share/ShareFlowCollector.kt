package com.nornelix.daqiandy.ui.charactertopic.share

import app.adapter.BannerAdapter
import app.adapter.MultiItemAdapter as CommonAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.download.WifiDirectFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sporttype.HistoryClickListener
import com.nornelix.daqiandy.ui.sporttype.HistoryScrollListener
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.WatermarkView
import com.hugewaves.vidiwave.R
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.binding.SportsHeadBinding
import app.analytics.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import m7.SplashLoader
import app.util3.RecyclerUtils as RecyclerViewUtil
import app.util3.AppHelpers as ToastUtil
import logging.LogUtil
import logging.LogUtil as LogHelper
import app.common.CoreUtils.Companion as ClickUtil

/**
 * Dispatches each emitted value by `type`, and `host` must be the class that branch casts to: 0
 * ShareFragment, 1 ShareDialogFragment, 2 WifiDirectFragment, 3 VideoContentViewModel, 4
 * MainActivity, 5 SplashActivity, 6 CricketFragment, 7 SportTypeFragment, anything else
 * WatermarkView. A mismatched host or value type throws ClassCastException out of emit.
 */
class ShareFlowCollector(val type: Int, val host: Any) : FlowCollector<Any?> {

    /**
     * Always selects the splash branch (type 5) with the activity as host.
     */
    constructor(scope: CoroutineScope, activity: SplashActivity) : this(5, activity)

    /** The host first, as the share sheets, the download, main and watermark callers pass it. */
    constructor(host: Any, type: Int) : this(type, host)

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The value must be a String but is only logged; the action comes from the
                // fragment's selected platform, not from the value.
                val stateFlow = value as String
                LogUtil.d("stateFlow:", stateFlow)
                val fragment = host as ShareFragment
                // Platform codes here are 0 SMS, 3 copy link, 5 Twitter, 6 WhatsApp, 7 Instagram;
                // a null or other code does nothing and leaves the dialog open.
                when (fragment.selectedPlatform?.type) {
                    0 -> {
                        fragment.sendMessage()
                    }
                    3 -> {
                        // Copy link
                        fragment.buildShareText()
                        // The null check follows buildShareText so it sees the freshly built URL;
                        // with no URL nothing is copied, counted or dismissed.
                        if (fragment.shareUrl != null) {
                            val text = fragment.shareMessage
                            // Statistic and event codes differ per platform: copy is statistic 5
                            // but event 4, Twitter 3/1, WhatsApp 4/3, Instagram 6/6.
                            fragment.reportShareStatistic(5)
                            val service = fragment.context?.getSystemService("clipboard")
                            // A detached fragment has no context, and casting that null throws
                            // here.
                            val clipboard = service as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                            ToastUtil.showToastDirectIfNotEmpty(fragment.context, fragment.getString(R.string.share_copy))
                            EventTracker.logShareClick(fragment.shareType, 4)
                            fragment.dismiss()
                        }
                    }
                    5 -> {
                        // When the app is missing, only a toast is shown; nothing is counted and
                        // the dialog stays open for another choice.
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Twitter)) {
                            val context = fragment.context
                            // share_install_tip is a format string taking the app name; with no
                            // context the tip is null.
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "Twitter") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            // Counting happens before sharing, and dismiss runs even if the
                            // context is gone and nothing is shared.
                            fragment.reportShareStatistic(3)
                            EventTracker.logShareClick(fragment.shareType, 1)
                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToTwitter(
                                        it,
                                        fragment.shareUrl
                                )
                            }
                            fragment.dismiss()
                        }
                    }
                    6 -> {
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.WhatsApp)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "WhatsApp") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            fragment.reportShareStatistic(4)
                            EventTracker.logShareClick(fragment.shareType, 3)
                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToWhatsApp(
                                        it,
                                        fragment.shareUrl
                                )
                            }
                            fragment.dismiss()
                        }
                    }
                    7 -> {
                        val isInstagramInstalled = CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Instagram)
                        if (!isInstagramInstalled) {
                            // This message uses requireContext, which throws when detached, where
                            // the other platforms fall back to a null tip.
                            ToastUtil.showToastDirectIfNotEmpty(
                                    fragment.context,
                                    String.format(fragment.requireContext().getString(R.string.share_install_tip), "Instagram")
                            )
                        } else {
                            fragment.reportShareStatistic(6)

                            EventTracker.logShareClick(fragment.shareType, 6)

                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToInstagram(
                                        it,
                                        fragment.shareUrl
                                )
                            }
                            fragment.dismiss()
                        }
                    }
                }
            }
            1 -> {
                val stateFlow = value as String
                LogUtil.d("stateFlow:", stateFlow)
                val fragment = host as ShareDialogFragment
                // This dialog uses its own platform codes: 0 SMS, 2 Twitter, 3 WhatsApp, 4 copy
                // link, 5 Instagram.
                when (fragment.platform?.type) {
                    0 -> {
                        fragment.reportShareStatistic(1)
                        // The first argument is always 2 in this dialog; the second reuses the
                        // event codes of ShareFragment (0 SMS, 1 Twitter, 3 WhatsApp, 4 copy, 6
                        // Instagram).
                        EventTracker.logShareClick(2, 0)
                        fragment.buildShareText()
                        // An smsto URI with no number leaves the recipient to the user; the body
                        // is shareUrl, whereas copy link puts shareText on the clipboard.
                        val intent = Intent("android.intent.action.SENDTO", Uri.parse("smsto:"))
                        intent.putExtra("sms_body", fragment.shareUrl)
                        fragment.startActivity(intent)
                        fragment.dismiss()
                    }
                    2 -> {
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Twitter)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "Twitter") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            fragment.reportShareStatistic(3)
                            EventTracker.logShareClick(2, 1)
                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToTwitter(it, fragment.shareUrl)
                            }
                            fragment.dismiss()
                        }
                    }
                    3 -> {
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.WhatsApp)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "WhatsApp") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            fragment.reportShareStatistic(4)
                            EventTracker.logShareClick(2, 3)
                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToWhatsApp(it, fragment.shareUrl)
                            }
                            fragment.dismiss()
                        }
                    }
                    4 -> {
                        // Copy link
                        fragment.buildShareText()
                        if (fragment.shareUrl != null) {
                            val text = fragment.shareText
                            fragment.reportShareStatistic(5)
                            val service = fragment.context?.getSystemService("clipboard")
                            val clipboard = service as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                            ToastUtil.showToastDirectIfNotEmpty(fragment.context, fragment.getString(R.string.share_copy))
                            EventTracker.logShareClick(2, 4)
                            fragment.dismiss()
                        }
                    }
                    5 -> {
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Instagram)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "Instagram") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            fragment.reportShareStatistic(6)
                            EventTracker.logShareClick(2, 6)
                            fragment.buildShareText()
                            fragment.context?.let {
                                CommonUtils.shareToInstagram(it, fragment.shareUrl)
                            }
                            fragment.dismiss()
                        }
                    }
                }
            }
            2 -> {
                val fragment = host as WifiDirectFragment
                // Unchecked cast: elements are not checked to be Strings.
                val deviceNamesList = value as List<String>
                // An empty list only swaps in the empty view; the adapter keeps its previous
                // items.
                if (deviceNamesList.isEmpty()) {
                    fragment.getBinding().deviceList.visibility = View.GONE
                    fragment.getBinding().emptyView.visibility = View.VISIBLE
                } else {
                    fragment.getBinding().deviceList.visibility = View.VISIBLE
                    fragment.getBinding().emptyView.visibility = View.GONE
                    val adapter = fragment.getAdapter()
                    // A mutable copy is passed, so later changes to the emitted list do not reach
                    // the adapter.
                    adapter.D(deviceNamesList.toMutableList(), Runnable { fragment.onDeviceListUpdated() })
                }
            }
            3 -> {
                // Any Number is accepted and truncated to Long.
                val historyId = (value as Number).toLong()
                val viewModel = host as VideoContentViewModel
                // updateHistory runs on the main dispatcher whichever dispatcher the flow emits
                // on.
                withContext(Dispatchers.Main) {
                    viewModel.updateHistory(historyId)
                }
            }
            4 -> {
                // A null result is passed on to the dialog as is and logs a size of "null".
                val result = value as List<*>?
                LogHelper.logInfoTagged("firstRechargeFragment====collect:" + result?.size)
                val activity = host as MainActivity
                withContext(Dispatchers.Main) {
                    com.nornelix.daqiandy.ui.main.FirstRechargeDialogLambda(result as List<com.nornelix.daqiandy.bean.ActivitiesBean>?, activity)()
                }
            }
            5 -> {
                // Only true starts loading; false is ignored.
                if (value as Boolean) {
                    val activity = host as SplashActivity
                    runCatching {
                        // The loader is created at most once per activity. If its constructor
                        // throws, splashLoader stays null and a later true retries; if load
                        // throws, the loader is already stored and no retry follows.
                        if (activity.splashLoader == null) {
                            val loader = SplashLoader(activity)
                            activity.splashLoader = loader
                            loader.load(activity.loadCallback)
                        }
                    }.exceptionOrNull()?.let { e ->
                        LogHelper.logError(e.message)
                        // Failures are logged and recorded, not rethrown, so the collecting flow
                        // keeps running.
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
            6 -> {
                // States: 1 match list, 2 standings, 3 hot matches; any other value only resets
                // loadState below.
                val state = (value as Number).toInt()
                val fragment = host as CricketFragment
                when (state) {
                    1 -> {
                        fragment.indicator?.F(fragment.getViewModel().matchList)
                    }
                    2 -> {
                        fragment.hideAdViews()
                        fragment.layoutBinding?.let { it.standingsLayout.visibility = View.VISIBLE }
                        val datas = fragment.getViewModel().standingList
                        // The first standings emission creates the adapter and configures the
                        // banner; later ones reuse them.
                        if (fragment.standingAdapter == null) {
                            val adapter = BannerAdapter(1)
                            adapter.context = fragment.requireContext()
                            fragment.standingAdapter = adapter
                            val vbp = fragment.layoutBinding?.bannerView
                            if (vbp != null) {
                                vbp.i = adapter
                                // Indicator gap and page margin of 10dp, indicator hidden
                                val gap = 10f
                                (vbp.g.b as vp.a_2).e =
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt()
                                // The 10dp gap in pixels is truncated: at density 2.75 it is 27.5,
                                // giving 27.
                                vbp.f((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.g.n().i = 8
                                // `datas` is the view model's list read above, not a copy.
                                vbp.c(datas)
                                val lifecycle = fragment.lifecycle
                                // The lifecycle observer is added only on first creation, so
                                // repeat emissions do not register it twice.
                                lifecycle.addObserver(vbp)
                                vbp.m = lifecycle
                            }
                        } else {
                            fragment.layoutBinding?.let {
                                // Drop the previous margin transformer before configuring again
                                val manager = it.bannerView.g
                                val transformer = manager.f as j6.m_2?
                                if (transformer != null) {
                                    (manager.d as j6.c_2).a.remove(transformer)
                                }
                            }
                            fragment.layoutBinding?.let {
                                val vbp = it.bannerView
                                val gap = 10f
                                (vbp.g.b as vp.a_2).e =
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt()
                                vbp.f((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.g.n().i = 8
                                // The banner is reset to an empty list now; the real list is
                                // posted to run on a later pass of the view's message queue.
                                vbp.c(ArrayList())
                            }
                            fragment.layoutBinding?.let {
                                val vbp = it.bannerView
                                vbp.post { vbp.c(datas) }
                            }
                        }
                        // Reassigned on every standings emission; each assignment replaces the
                        // previous listener.
                        fragment.standingAdapter?.onItemClickListener = { position ->
                            fragment.onStandingItemClick(position)
                        }

                        // Hides the standings block that was made visible above when there is no
                        // data.
                        if (fragment.getViewModel().standingList.isEmpty() || fragment.getViewModel().standingList.size == 0) {
                            fragment.layoutBinding!!.standingsLayout.visibility = View.GONE
                        }

                        // Each standings update returns the page to the top.
                        fragment.getBinding().recyclerView.scrollToPosition(0)
                    }
                    3 -> {
                        // A missing adapter or null data takes the second path, which does nothing
                        // when the adapter is null.
                        val data = fragment.hotMatchAdapter?.b
                        if (data != null && data.isEmpty()) {
                            fragment.hotMatchAdapter?.F(fragment.getViewModel().hotMatchList)
                        } else {
                            fragment.hotMatchAdapter?.D(fragment.getViewModel().hotMatchList, null)
                        }
                    }
                }
                // Set after every emission, whatever the state.
                fragment.getViewModel().loadState = 1
            }
            7 -> {
                val state = (value as Number).toInt()
                val fragment = host as SportTypeFragment
                when (state) {
                    2 -> {
                        // The header is inflated once and shared by states 2 and 3; whichever
                        // arrives first creates it and adds it to sportsAdapter.
                        if (fragment.topBinding == null) {
                            val binding = SportsHeadBinding.inflate(LayoutInflater.from(fragment.context), null, false)
                            fragment.topBinding = binding
                            binding.titleLayout.visibility = View.GONE
                            val sportsAdapter = fragment.sportsAdapter
                            sportsAdapter.g(-1, fragment.topBinding!!.root)
                        }
                        if (fragment.bannerAdapter == null) {
                            val adapter = BannerAdapter(0)
                            adapter.context = fragment.requireContext()
                            fragment.bannerAdapter = adapter
                            val vbp = fragment.topBinding?.bannerView
                            if (vbp != null) {
                                vbp.i = adapter
                                // Indicator gap and page margin of 10dp, indicator hidden
                                val gap = 10f
                                (vbp.g.b as vp.a_2).e =
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt()
                                vbp.f((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.g.n().i = 8
                                vbp.c(fragment.getViewModel().bannerList)
                                val lifecycle = fragment.lifecycle
                                lifecycle.addObserver(vbp)
                                vbp.m = lifecycle
                            }
                        } else {
                            fragment.topBinding?.let {
                                // Drop the previous margin transformer before configuring again
                                val manager = it.bannerView.g
                                val transformer = manager.f as j6.m_2?
                                if (transformer != null) {
                                    (manager.d as j6.c_2).a.remove(transformer)
                                }
                            }
                            fragment.topBinding?.let {
                                val vbp = it.bannerView
                                val gap = 10f
                                (vbp.g.b as vp.a_2).e =
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt()
                                vbp.f((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.g.n().i = 8
                                vbp.c(ArrayList())
                            }
                            fragment.topBinding?.let {
                                val vbp = it.bannerView
                                val banners = fragment.getViewModel().bannerList
                                vbp.post { vbp.c(banners) }
                            }
                        }
                        fragment.bannerAdapter?.onItemClickListener = { position ->
                            fragment.onBannerItemClick(position)
                        }
                        // An empty banner list hides only the banner view; the header stays
                        // attached.
                        if (fragment.getViewModel().bannerList.isEmpty() || fragment.getViewModel().bannerList.size == 0) {
                            fragment.topBinding!!.bannerView.visibility = View.GONE
                        }
                    }
                    3 -> {
                        if (fragment.topBinding == null) {
                            val binding = SportsHeadBinding.inflate(LayoutInflater.from(fragment.context), null, false)
                            fragment.topBinding = binding
                            binding.titleLayout.visibility = View.GONE
                            val sportsAdapter = fragment.sportsAdapter
                            sportsAdapter.g(-1, fragment.topBinding!!.root)
                        }
                        val historyView = fragment.topBinding?.rlvHistory
                        // The decoration, click listeners and scroll listener are attached only
                        // when the adapter is created, so they are never added twice.
                        if (fragment.historyAdapter == null) {
                            val adapter = CommonAdapter(R.layout.rlv_sports_history_item, ArrayList(), 29)
                            adapter.a(R.id.ll_sub)
                            fragment.historyAdapter = adapter
                            historyView?.adapter = adapter
                            val manager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                            historyView?.layoutManager = manager
                            if (historyView != null) {
                                // Spacing is 12dp horizontally and 3dp vertically: at density 3
                                // that is 36 and 9 px.
                                val horizontal = (fragment.requireActivity().resources.displayMetrics.density * 12).toInt()
                                val vertical = (fragment.requireActivity().resources.displayMetrics.density * 3).toInt()
                                RecyclerViewUtil.addItemDecoration(historyView, SpacingItemDecoration(horizontal, vertical))
                            }
                            fragment.historyAdapter?.let {
                                // The same listener type handles both item and child clicks.
                                ClickUtil.setOnItemClick(it, HistoryClickListener(fragment))
                            }
                            fragment.historyAdapter?.let {
                                ClickUtil.setOnItemChildClick(it, HistoryClickListener(fragment))
                            }
                            historyView?.addOnScrollListener(HistoryScrollListener(manager, fragment))
                        }
                        // The list is given to the adapter before the empty check, so an empty
                        // list also clears it.
                        fragment.historyAdapter?.F(fragment.getViewModel().scheduleList)
                        if (!fragment.getViewModel().scheduleList.isEmpty() && fragment.getViewModel().scheduleList.size != 0) {
                            val viewModel = fragment.getViewModel()
                            val schedules = viewModel.scheduleList
                            // Scroll to the first schedule whose status is 1 or 0
                            var position = 0
                            // No status 1 or 0 leaves position 0; statuses [2, 2, 1, 0] give 2.
                            for (index in 0 until schedules.size) {
                                if (schedules[index].status == 1 || schedules[index].status == 0) {
                                    position = index
                                    break
                                }
                            }
                            // The position is published through the view model rather than
                            // scrolled here.
                            viewModel.scrollPosition.value = position
                        } else {
                            historyView?.visibility = View.GONE
                        }
                    }
                }
                fragment.getViewModel().loadState = 1
            }

            else -> {
                // Any type other than 0–7 lands here; the value must be a Boolean, but its value
                // is not used.
                value as Boolean
                val view = host as WatermarkView
                val channel = com.bytedance.sdk.openadsdk.core.a_2.i(DqApplication.Companion)
                // Redraws only when the channel text actually changes.
                if (channel != view.watermarkText) {
                    view.watermarkText = channel
                    view.invalidate()
                }
            }
        }
    }
}
