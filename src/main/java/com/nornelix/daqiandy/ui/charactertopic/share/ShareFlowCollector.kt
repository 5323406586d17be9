/*
 * Reacts to each value a flow emits by driving the UI of one host, picked by the kind number given
 * at construction. For the two share sheets, the value is a String that is only logged. The action
 * comes from the code of the platform the user chose: send a message, copy the share text to the
 * clipboard, or hand the share URL to Twitter, WhatsApp or Instagram. For the cricket and
 * sport-type fragments, the value is a numeric state. It tells which banner, indicator or list to
 * rebuild from the fragment's view model, and the branch then marks the view model's loadState as
 * 1. Both share paths call buildShareText before they read shareUrl or the share text, so those
 * fields hold the current content.
 */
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
import com.nornelix.daqiandy.ui.sporttype.SportsItemListener as HistoryClickListener
import com.nornelix.daqiandy.ui.sporttype.SportsScrollStatusListener as HistoryScrollListener
import com.nornelix.daqiandy.ui.sporttype.SportTypeFragment
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.hugewaves.vidiwave.R
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.binding.SportsHeadBinding
import com.nornelix.daqiandy.bean.ScheduleBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import app.analytics.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.util3.RecyclerUtils as RecyclerViewUtil
import app.util3.AppHelpers as ToastUtil
import logging.LogUtil
import logging.LogUtil as LogHelper
import app.common.CoreUtils.Companion as ClickUtil

/**
 * Dispatches each emitted value by `type`, and `host` must be the class that branch casts to: 0
 * ShareFragment, 1 ShareDialogFragment, 2 WifiDirectFragment, 3 VideoContentViewModel, 4
 * MainActivity, 5 SplashActivity, 6 CricketFragment, 7 SportTypeFragment, anything else
 * WatermarkView. A mismatched host or value type throws ClassCastException out of emit. The
 * branches of kinds 2 to 5 and of any other kind wait out of the build in
 * [ShareFlowCollectorUnstarted], as nothing starts their collectors; here they do nothing.
 */
class ShareFlowCollector(val type: Int, val host: Any) : FlowCollector<Any?> {

    /**
     * Fixes the kind at 5 and makes the splash activity the host.
     */
    constructor(scope: CoroutineScope, activity: SplashActivity) : this(5, activity)

    /** The host first, as the share sheets, the download, main and watermark callers pass it. */
    constructor(host: Any, type: Int) : this(type, host)

    /**
     * Two levels of dispatch: type picks the host branch, then a second code picks the action.
     * That code is the platform type for the share sheets and the numeric state for the sport
     * fragments. A code that matches no branch does nothing, except that kinds 6 and 7 still set
     * loadState to 1 afterwards.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The cast is to a non-null String, so a null value fails here as well as a value
                // of another type; the string itself only reaches the log.
                val stateFlow = value as String
                LogUtil.d("stateFlow:", stateFlow)
                val fragment = host as ShareFragment
                // A null selectedPlatform makes the safe call yield null, which matches no branch,
                // so the emission is ignored. This sheet uses codes 0, 3, 5, 6 and 7; the dialog
                // sheet below uses different codes for the same channels, for example Twitter is 5
                // here but 2 there.
                when (fragment.selectedPlatform?.type) {
                    0 -> {
                        // Code 0 leaves everything to sendMessage; no statistic or tracking call
                        // is made from this collector for it.
                        fragment.sendMessage()
                    }
                    3 -> {
                        // Copy link
                        fragment.buildShareText()
                        if (fragment.shareUrl != null) {
                            val text = fragment.shareMessage
                            fragment.reportShareStatistic(5)
                            // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this
                            // obtains the system ClipboardManager.
                            val service = fragment.context?.getSystemService("clipboard")
                            val clipboard = service as ClipboardManager
                            // The clip has no label, and its text is the full shareMessage rather
                            // than shareUrl alone.
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                            ToastUtil.showToastDirectIfNotEmpty(fragment.context, fragment.getString(R.string.share_copy))
                            // The two reporting calls use separate code sets for the same channel.
                            // reportShareStatistic uses 5 for copy, 3 for Twitter, 4 for WhatsApp
                            // and 6 for Instagram. logShareClick uses 4 for copy, 1 for Twitter, 3
                            // for WhatsApp and 6 for Instagram.
                            EventTracker.logShareClick(fragment.shareType, 4)
                            fragment.dismiss()
                        }
                    }
                    5 -> {
                        // The install check comes before any reporting. When Twitter is missing,
                        // the only effect is a toast with "Twitter" formatted into
                        // share_install_tip, and the sheet stays open so another platform can be
                        // picked.
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Twitter)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "Twitter") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            // Order on success: report the statistic, log the click, build the
                            // share text, pass shareUrl to the Twitter helper, then dismiss. If
                            // context is null at that moment, the helper call is skipped but
                            // dismiss still runs.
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
                        // Same shape as the Twitter branch, with WhatsApp as the checked app and
                        // the name in the toast.
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.WhatsApp)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "WhatsApp") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            // Statistic code 4 and tracking code 3 identify WhatsApp for this
                            // sheet.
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
                        // Unlike the Twitter and WhatsApp branches, the missing-app toast here
                        // formats the tip through requireContext instead of the nullable context.
                        val isInstagramInstalled = CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Instagram)
                        if (!isInstagramInstalled) {
                            ToastUtil.showToastDirectIfNotEmpty(
                                    fragment.context,
                                    String.format(fragment.requireContext().getString(R.string.share_install_tip), "Instagram")
                            )
                        } else {
                            // For Instagram the statistic and tracking codes are both 6.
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
            // The dialog sheet gets the same String-only logging, but it reads its choice from
            // platform rather than selectedPlatform.
            1 -> {
                val stateFlow = value as String
                LogUtil.d("stateFlow:", stateFlow)
                val fragment = host as ShareDialogFragment
                // Dialog codes: 0 SMS, 2 Twitter, 3 WhatsApp, 4 copy, 5 Instagram. Every
                // logShareClick call here passes 2 as the first argument instead of the fragment's
                // shareType. A null platform or another code does nothing.
                when (fragment.platform?.type) {
                    0 -> {
                        // SMS reports statistic 1 and tracking code 0, the only channel that uses
                        // those codes.
                        fragment.reportShareStatistic(1)
                        EventTracker.logShareClick(2, 0)
                        fragment.buildShareText()
                        // A SENDTO intent with an "smsto:" URI and no number opens a message
                        // composer. The "sms_body" extra carries shareUrl, not the longer share
                        // text.
                        val intent = Intent("android.intent.action.SENDTO", Uri.parse("smsto:"))
                        intent.putExtra("sms_body", fragment.shareUrl)
                        fragment.startActivity(intent)
                        fragment.dismiss()
                    }
                    2 -> {
                        // Missing Twitter only shows the install tip; the dialog stays open.
                        if (!CommonUtils.isAppInstalled(fragment.requireContext(), ShareAppType.Twitter)) {
                            val context = fragment.context
                            val tip = fragment.context?.getString(R.string.share_install_tip)
                                ?.let { String.format(it, "Twitter") }
                            ToastUtil.showToastDirectIfNotEmpty(context, tip)
                        } else {
                            // Same order as the other sheet: report, log, build, share, dismiss.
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
                        // Missing WhatsApp only shows the install tip; the dialog stays open.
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
                        // Copy is skipped entirely, with no toast and no dismiss, while shareUrl
                        // is null after building.
                        if (fragment.shareUrl != null) {
                            // This sheet copies shareText, whereas ShareFragment copies
                            // shareMessage.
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
                        // Missing Instagram only shows the install tip; the dialog stays open.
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
            6 -> {
                // Going through Number accepts an Int, Long or other numeric box and reduces it to
                // an Int state code.
                val state = (value as Number).toInt()
                val fragment = host as CricketFragment
                when (state) {
                    1 -> {
                        // State 1 feeds the view model's matchList to the tab indicator as
                        // position data. If the indicator is null, the safe call skips the update.
                        fragment.indicator?.onPositionDataProvide(fragment.viewModel.matchList as List<PositionData>)
                    }
                    2 -> {
                        // State 2 rebuilds the standings banner. Its container is made visible
                        // first and hidden again below when the standing list is empty.
                        fragment.hideAdViews()
                        fragment.layoutBinding?.let { it.flBanner.visibility = View.VISIBLE }
                        val datas = fragment.viewModel.standingList
                        // emptyAdapter doubles as the first-time flag. The first pass creates
                        // BannerAdapter(1), attaches it and registers the banner with the fragment
                        // lifecycle. Later passes reuse that adapter and only reconfigure the
                        // banner and reload its pages.
                        if (fragment.emptyAdapter == null) {
                            val adapter = BannerAdapter(1)
                            adapter.context = fragment.requireContext()
                            fragment.emptyAdapter = adapter
                            val vbp = fragment.layoutBinding?.banner
                            if (vbp != null) {
                                vbp.setAdapter(adapter)
                                // Indicator gap and page margin of 10dp, indicator hidden
                                val gap = 10f
                                // Pixels come from dp times density, truncated by toInt: density
                                // 2.625 gives 26.25, stored as 26 px; density 3.0 gives 30 px.
                                vbp.setIndicatorGap(
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setPageMargin((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setIndicatorVisibility(View.GONE)
                                vbp.create(datas)
                                val lifecycle = fragment.lifecycle
                                // The lifecycle observer is added only on this first-creation
                                // path, so repeated state 2 emissions do not register the banner
                                // again.
                                lifecycle.addObserver(vbp)
                                vbp.setLifecycleRegistry(lifecycle)
                            }
                        } else {
                            fragment.layoutBinding?.let {
                                // Drop the previous margin transformer before configuring again
                                it.banner.removeMarginPageTransformer()
                            }
                            fragment.layoutBinding?.let {
                                val vbp = it.banner
                                val gap = 10f
                                vbp.setIndicatorGap(
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setPageMargin((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setIndicatorVisibility(View.GONE)
                                // The banner is first created with an empty list. The real
                                // standings are then created from a posted runnable, so they are
                                // applied after the current message on the view's queue has
                                // finished.
                                vbp.create(ArrayList<Any?>())
                            }
                            fragment.layoutBinding?.let {
                                val vbp = it.banner
                                vbp.post { vbp.create(datas) }
                            }
                        }
                        // The click listener is reassigned on every state 2 emission and forwards
                        // the page position to onStandingItemClick.
                        fragment.emptyAdapter?.onItemClickListener = { position ->
                            fragment.onStandingItemClick(position)
                        }

                        // Both tests check the same emptiness. When true, they override the
                        // VISIBLE set at the top of this branch.
                        if (fragment.viewModel.standingList.isEmpty() || fragment.viewModel.standingList.size == 0) {
                            fragment.layoutBinding!!.flBanner.visibility = View.GONE
                        }

                        // Every standings update returns the sport list to its first row.
                        fragment.binding.sportList.scrollToPosition(0)
                    }
                    3 -> {
                        // If the hot match adapter is null, data is null, so control goes to the
                        // else branch, where the safe call does nothing. An existing adapter with
                        // an empty list gets a plain setList. A non-empty one gets a diffed update
                        // with a mutable copy of hotMatchList.
                        val data = fragment.hotMatchAdapter?.data
                        if (data != null && data.isEmpty()) {
                            fragment.hotMatchAdapter?.setList(fragment.viewModel.hotMatchList)
                        } else {
                            fragment.hotMatchAdapter?.setDiffNewData(fragment.viewModel.hotMatchList.toMutableList<Any>(), null)
                        }
                    }
                }
                // Runs after every state, including codes such as 0 or 4 that matched no branch.
                fragment.viewModel.loadState = 1
            }
            7 -> {
                val state = (value as Number).toInt()
                // SportTypeFragment handles states 2 and 3; both build the same header lazily, so
                // either may arrive first.
                val fragment = host as SportTypeFragment
                when (state) {
                    2 -> {
                        // The header is inflated once, with no parent, and added to sportsAdapter.
                        // The adapter's header count is then stored in the view model as
                        // positionOffset; with one header that value is 1.
                        if (fragment.topBinding == null) {
                            val binding = SportsHeadBinding.inflate(LayoutInflater.from(fragment.context), null, false)
                            fragment.topBinding = binding
                            binding.tvType.visibility = View.GONE
                            val sportsAdapter = fragment.sportsAdapter
                            sportsAdapter.addHeaderView(fragment.topBinding!!.root)
                            fragment.viewModel.positionOffset = sportsAdapter.headerLayoutCount
                        }
                        // Same first-time versus reuse pattern as the cricket banner, but with
                        // BannerAdapter(0) and the view model's sportVideos as pages.
                        if (fragment.headerAdapter == null) {
                            val adapter = BannerAdapter(0)
                            adapter.context = fragment.requireContext()
                            fragment.headerAdapter = adapter
                            val vbp = fragment.topBinding?.banner
                            if (vbp != null) {
                                vbp.setAdapter(adapter)
                                // Indicator gap and page margin of 10dp, indicator hidden
                                val gap = 10f
                                vbp.setIndicatorGap(
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setPageMargin((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setIndicatorVisibility(View.GONE)
                                vbp.create(fragment.viewModel.sportVideos)
                                val lifecycle = fragment.lifecycle
                                lifecycle.addObserver(vbp)
                                vbp.setLifecycleRegistry(lifecycle)
                            }
                        } else {
                            fragment.topBinding?.let {
                                // Drop the previous margin transformer before configuring again
                                it.banner.removeMarginPageTransformer()
                            }
                            fragment.topBinding?.let {
                                val vbp = it.banner
                                val gap = 10f
                                vbp.setIndicatorGap(
                                    (fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setPageMargin((fragment.requireActivity().resources.displayMetrics.density * gap).toInt())
                                vbp.setIndicatorVisibility(View.GONE)
                                vbp.create(ArrayList<Any?>())
                            }
                            fragment.topBinding?.let {
                                val vbp = it.banner
                                // The list reference is taken now, so the posted create uses this
                                // list even if the view model's property points at another list by
                                // the time the runnable runs.
                                val banners = fragment.viewModel.sportVideos
                                vbp.post { vbp.create(banners) }
                            }
                        }
                        // Reassigned on each state 2 emission; forwards the banner position to
                        // onBannerItemClick.
                        fragment.headerAdapter?.onItemClickListener = { position ->
                            fragment.onBannerItemClick(position)
                        }
                        // Unlike the cricket branch, visibility is set both ways here, so a later
                        // non-empty update shows the banner again.
                        if (fragment.viewModel.sportVideos.isEmpty() || fragment.viewModel.sportVideos.size == 0) {
                            fragment.topBinding!!.banner.visibility = View.GONE
                        } else {
                            fragment.topBinding!!.banner.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        // State 3 guarantees the same shared header before it touches the history
                        // row inside it.
                        if (fragment.topBinding == null) {
                            val binding = SportsHeadBinding.inflate(LayoutInflater.from(fragment.context), null, false)
                            fragment.topBinding = binding
                            binding.tvType.visibility = View.GONE
                            val sportsAdapter = fragment.sportsAdapter
                            sportsAdapter.addHeaderView(fragment.topBinding!!.root)
                            fragment.viewModel.positionOffset = sportsAdapter.headerLayoutCount
                        }
                        val historyView = fragment.topBinding?.rlvHistory
                        // liveAdapter marks the first pass. That pass builds the adapter with the
                        // history item layout and the argument 29, makes ll_sub clickable, and
                        // sets a horizontal layout manager. It also adds spacing, item and child
                        // click handlers, and a scroll listener that shares the same layout
                        // manager.
                        if (fragment.liveAdapter == null) {
                            val adapter = CommonAdapter(R.layout.rlv_sports_history_item, ArrayList(), 29)
                            adapter.addChildClickViewIds(R.id.ll_sub)
                            fragment.liveAdapter = adapter
                            historyView?.adapter = adapter
                            val manager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                            historyView?.layoutManager = manager
                            if (historyView != null) {
                                // Spacing is 12 dp horizontally and 3 dp vertically; at density
                                // 2.0 that is 24 px and 6 px.
                                val horizontal = (fragment.requireActivity().resources.displayMetrics.density * 12).toInt()
                                val vertical = (fragment.requireActivity().resources.displayMetrics.density * 3).toInt()
                                RecyclerViewUtil.addItemDecoration(historyView, SpacingItemDecoration(horizontal, vertical))
                            }
                            fragment.liveAdapter?.let {
                                // Item clicks and child clicks each get their own
                                // HistoryClickListener built around the same fragment.
                                ClickUtil.setOnItemClick(it, HistoryClickListener(fragment))
                            }
                            fragment.liveAdapter?.let {
                                ClickUtil.setOnItemChildClick(it, HistoryClickListener(fragment))
                            }
                            historyView?.addOnScrollListener(HistoryScrollListener(manager, fragment))
                        }
                        // The list is replaced on every state 3 emission, even with an empty
                        // schedule, so rows from an earlier load do not remain.
                        fragment.liveAdapter?.setList(fragment.viewModel.scheduleList)
                        if (!fragment.viewModel.scheduleList.isEmpty() && fragment.viewModel.scheduleList.size != 0) {
                            historyView?.visibility = View.VISIBLE
                            val viewModel = fragment.viewModel
                            val schedules = viewModel.scheduleList
                            // Scroll to the first schedule whose status is 1 or 0
                            var position = 0
                            for (index in 0 until schedules.size) {
                                if ((schedules[index] as ScheduleBean).status == 1 || (schedules[index] as ScheduleBean).status == 0) {
                                    position = index
                                    break
                                }
                            }
                            // The target index is published through the view model's
                            // scrollPosition rather than by scrolling the history list here.
                            viewModel.scrollPosition.value = position
                        } else {
                            historyView?.visibility = View.GONE
                        }
                    }
                }
                // As with the cricket branch, loadState becomes 1 after any state value, matched
                // or not.
                fragment.viewModel.loadState = 1
            }

        }
    }
}
