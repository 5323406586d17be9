/*
 * Runs a live TV screen with a category list on the left, a channel list on the right and a match
 * list (cricket hot matches or a soccer schedule) that can add calendar reminders. Every reload
 * goes through viewModel.loadPage(sourceId, context): at start, on login, logout and
 * safe-mode-exit events, on pull-to-refresh and from the refresh buttons in empty views. LiveData
 * observers fill the four adapters and switch between the loading, empty, error and parental-lock
 * views. highlightSelectedChannel re-selects the right-list row for the channel that the live TV
 * helper stores for the picked category. A reminder stores the clicked match and row index, gets
 * calendar permission through request code 8 or 9, then writes the event and marks the row.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import app.adapter.CricketHotMatchAdapter
import app.adapter.ScheduleAdapter
import app.adapter.SelectableListAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.support2.LiveEventBus2 as AppEventBus
import app.view.hooks.installSafeClick
import app.login.LoginViewModel
import android.Manifest
import com.nornelix.daqiandy.widgets.CancelListener
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.LiveTvCategory
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper
import com.nornelix.daqiandy.utils.AppUtils
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.LiveTvItemBinding2
import app.util3.AppHelpers
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import app.common.setThrottledClick
import app.common.setThrottledLongClick
import java.util.ArrayList

/** The calendar permissions a match reminder needs. */
val PERMISSION_REMINDCRICKETMATCH = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
/**
 * The same two calendar permissions as the cricket array, kept apart so the soccer flow has its
 * own array and request code 9.
 */
val PERMISSION_REMINDSOCCERMATCH = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

/**
 * All view work happens in initData, which builds the adapters and registers every observer, so
 * nothing here touches binding before that call.
 */
class LiveTvFragment2 : BaseMvvmFragment<LiveTvItemBinding2, LiveTvViewModel>() {
    // Read from the "param1" argument in onCreate and stays 0 when there are no arguments; it keys
    // both the view model's page load and the helper's stored channel selection.
    var sourceId: Long = 0
    // Set only by the left list's long-click handler; showHistoryEmpty uses its id to pick which
    // empty view to show.
    var selectedCategory: LiveTvCategory? = null
    override val viewModel: LiveTvViewModel by viewModels()

    lateinit var liveTvCricketHotAdapter: CricketHotMatchAdapter
    lateinit var liveTvSoccerAdapter: ScheduleAdapter
    lateinit var liveTvChannelLeftAdapter: SelectableListAdapter
    lateinit var liveTvChannelRightAdapter: SelectableListAdapter

    // Set when a match's reminder button is clicked; the reminder methods read these later, so the
    // value must survive the permission round trip.
    var selectedSoccerMatch: ScheduleBean? = null
    var selectedCricketMatch: CricketHotMatchBean? = null
    // Row index of the last clicked or long-clicked match, shared by the cricket and soccer lists;
    // -1 until a row is touched, and the reminder methods index the adapter data with it.
    var selectedPosition: Int = -1
    var isLoading: Boolean = false

    /** The picked category of the left list, as the category tab strip's page listener stores it. */
    var selectedIndex: Int
        get() = liveTvChannelLeftAdapter.selectedPosition
        set(value) {
            liveTvChannelLeftAdapter.selectedPosition = value
        }

    /** The categories that the tab strip names. */
    val tabTitles: List<LiveTvCategory> get() = liveTvChannelLeftAdapter.data.filterIsInstance<LiveTvCategory>()

    /** The tab strip's line indicator, which the indicator adapter builds. */
    var pagerIndicator: MyLinePagerIndicator? = null

    override fun initData() {
        // The left list starts with nothing selected (-1), which makes highlightSelectedChannel do
        // nothing until a category is picked.
        liveTvChannelLeftAdapter = SelectableListAdapter(R.layout.rlv_live_tv_left_item_item, ArrayList(), 4)
        liveTvChannelLeftAdapter.selectedPosition = -1
        binding.channelLeftList.layoutManager = LinearLayoutManager(context)
        binding.channelLeftList.adapter = liveTvChannelLeftAdapter
        // Picking a category records it and re-runs the highlight so the right list shows that
        // category's stored channel.
        liveTvChannelLeftAdapter.setThrottledLongClick { position ->
            liveTvChannelLeftAdapter.setSelectedPosition(position)
            selectedCategory = liveTvChannelLeftAdapter.data[position] as LiveTvCategory
            highlightSelectedChannel()
        }

        liveTvChannelRightAdapter = SelectableListAdapter(R.layout.rlv_live_tv_right_item, ArrayList(), 5)
        liveTvChannelRightAdapter.selectedPosition = -1
        binding.channelRightList.layoutManager = LinearLayoutManager(context)
        binding.channelRightList.adapter = liveTvChannelRightAdapter
        // Picking a channel on the right also leaves the error state, putting the channel list
        // back in view.
        liveTvChannelRightAdapter.setThrottledLongClick { position ->
            liveTvChannelRightAdapter.setSelectedPosition(position)
            showErrorView(false)
        }

        // The cricket adapter listens for child clicks on the detail area and the reminder button;
        // only the reminder button is acted on below.
        liveTvCricketHotAdapter = CricketHotMatchAdapter(R.layout.rlv_live_tv_cricket_hot_item, ArrayList()).apply {
            addChildClickViewIds(R.id.ll_match_detail, R.id.ct_remind)
            selectedPosition = -1
        }
        binding.liveTvList.layoutManager = LinearLayoutManager(context)
        binding.liveTvList.adapter = liveTvCricketHotAdapter
        liveTvCricketHotAdapter.setThrottledLongClick { position ->
            selectedPosition = position
        }

        liveTvCricketHotAdapter.setThrottledClick { position, view ->
            when (view.id) {
                R.id.ct_remind -> {
                    selectedPosition = position
                    selectedCricketMatch = liveTvCricketHotAdapter.data[position]
                    // With permission already granted the reminder is written at once; otherwise
                    // the result comes back in onRequestPermissionsResult under code 8.
                    if (PermissionUtils.hasSelfPermissions(requireContext(), *PERMISSION_REMINDCRICKETMATCH)) {
                        remindCricketMatch()
                    } else {
                        requestPermissions(PERMISSION_REMINDCRICKETMATCH, 8)
                    }
                }

                else -> {

                }
            }
        }

        installSafeClick({
            viewModel.loadPage(sourceId, requireContext())
        }, binding.matchesAllLayout)

        // The soccer adapter uses the same row layout and child click ids as the cricket one.
        liveTvSoccerAdapter = ScheduleAdapter(R.layout.rlv_live_tv_cricket_hot_item, ArrayList()).apply {
            addChildClickViewIds(R.id.ll_match_detail, R.id.ct_remind)
            selectedPosition = -1
        }
        // Clearing the adapter first and then setting the soccer adapter leaves the soccer list
        // attached at the end of initData; showEmptyView swaps in whichever adapter's data came
        // back empty.
        binding.liveTvList.adapter = null
        binding.liveTvList.adapter = liveTvSoccerAdapter
        liveTvSoccerAdapter.setThrottledLongClick { position ->
            selectedPosition = position
        }

        liveTvSoccerAdapter.setThrottledClick { position, view ->
            when (view.id) {
                R.id.ct_remind -> {
                    selectedPosition = position
                    // The soccer rows are cast to ScheduleBean, so every item in this adapter must
                    // be of that type.
                    selectedSoccerMatch = liveTvSoccerAdapter.data[position] as ScheduleBean
                    if (PermissionUtils.hasSelfPermissions(requireContext(), *PERMISSION_REMINDSOCCERMATCH)) {
                        remindSoccerMatch()
                    } else {
                        requestPermissions(PERMISSION_REMINDSOCCERMATCH, 9)
                    }
                }
            }
        }

        val owner = viewLifecycleOwner
        val context = requireContext()
        // The view model gets the view's lifecycle owner and the category id before the first
        // load, so the request made on the next line can use them.
        viewModel.mViewLifecycleOwner = owner
        viewModel.categoryId = sourceId
        viewModel.loadPage(sourceId, context)

        // Login, safe-mode exit and logout events each reload the whole page for the same
        // sourceId.
        AppEventBus.get("login_success").observe(this, Observer {
            viewModel.loadPage(sourceId, requireContext())
        })
        AppEventBus.get("exit_safe_mode").observe(this, Observer {
            viewModel.loadPage(sourceId, requireContext())
        })
        AppEventBus.get("logout").observe(this, Observer {
            viewModel.loadPage(sourceId, requireContext())
        })

        // The refresh text inside the loading view is forced visible and reloads the page when
        // tapped.
        binding.emptyView.refreshText.visibility = View.VISIBLE
        installSafeClick({
            viewModel.loadPage(sourceId, requireContext())
        }, binding.emptyView.refreshText)

        // Categories arriving end the loading state; the highlight runs again because the list is
        // replaced while the left selection index is kept.
        viewModel.categoryLiveData.observe(this, Observer { categories ->
            showLoading(false)
            liveTvChannelLeftAdapter.setList(categories as? List<Any>)
            highlightSelectedChannel()
        })

        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        // A null or empty channel list, or one that is not a List at all, counts as empty and
        // shows the empty view that fits the picked category.
        viewModel.channelLiveData.observe(this, Observer { channels ->
            binding.refreshLayout.finishRefresh()
            liveTvChannelRightAdapter.setList(channels as? List<Any>)
            if ((channels as? List<*>).isNullOrEmpty()) {
                showHistoryEmpty()
            }
        })

        // Each match list that comes back empty installs its own empty view: type 0 for cricket,
        // type 1 for soccer.
        viewModel.hotMatchLiveData.observe(this, Observer { matches ->
            showLoading(false)
            liveTvCricketHotAdapter.setList(matches as? List<CricketHotMatchBean>)
            if ((matches as? List<*>).isNullOrEmpty()) {
                showEmptyView(0)
            }
        })

        viewModel.scheduleLiveData.observe(this, Observer { matches ->
            showLoading(false)
            liveTvSoccerAdapter.setList(matches as? List<Any>)
            if ((matches as? List<*>).isNullOrEmpty()) {
                showEmptyView(1)
            }
        })

        //上下拉
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        // This layout has refresh and load-more turned off above; load-more, if it fires, only
        // ends the footer animation.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPage(sourceId, requireContext())
        }

        binding.refreshLayout.setOnLoadMoreListener {
            binding.refreshLayout.finishLoadMore()
        }

        binding.refreshLayout1.setEnableLoadMore(false)
        // The second refresh layout stops its spinner first and then reloads, so it does not wait
        // for the data to arrive.
        binding.refreshLayout1.setOnRefreshListener {
            binding.refreshLayout1.finishRefresh()
            viewModel.loadPage(sourceId, requireContext())
        }

        viewModel.loadingLiveData.observe(this, Observer { loading ->
            showLoading(loading)
        })

        // A parental-controls event asks for the lock; updateParentalLock shows it only when the
        // user's lock status is 2.
        LiveEventBus.get<Any?>("parental_controls").observe(this, Observer {
            updateParentalLock(true)
        })
        // Only an explicit true removes the lock; false or null keeps it up.
        viewModel.parentalLiveData.observe(this, Observer { checkPass ->
            if (checkPass == true) {
                updateParentalLock(false)
            } else {
                updateParentalLock(true)
            }
        })

        viewModel.playLiveData.observe(this, Observer {
            highlightSelectedChannel()
        })

        // A search result or channel pick leaves the error view and re-syncs the right list's
        // selection; a channel pick also drops the parental lock.
        LiveEventBus.get<Any?>("live_tv_search_result").observe(this, Observer {
            showErrorView(false)
            highlightSelectedChannel()
        })

        LiveEventBus.get<Any?>("live_tv_select_channel").observe(this, Observer {
            showErrorView(false)
            updateParentalLock(false)
            highlightSelectedChannel()
        })

        viewModel.searchLiveData.observe(this, Observer {
            highlightSelectedChannel()
        })

        AppEventBus.get("main_tab_click").observe(this, Observer {
            highlightSelectedChannel()
        })

        // Any error value switches the right side to the error layout, whatever the payload.
        viewModel.errorLiveData.observe(this, Observer {
            showErrorView(true)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the argument before initData runs, so the first loadPage already has the right
        // sourceId.
        arguments?.let {
            sourceId = it.getLong("param1")
        }
    }

    // Clears the right selection and, for the picked category, re-selects the channel the helper
    // has stored for (sourceId, category id). For example, channels with ids [5, 7, 9] and stored
    // id 7 select row 1; if no id matches, the right list stays at -1. The loop does not break, so
    // with duplicate ids the last match wins.
    fun highlightSelectedChannel() {
        if (liveTvChannelLeftAdapter.selectedPosition >= 0) {
            liveTvChannelRightAdapter.setSelectedPosition(-1)
            val selectedData = liveTvChannelLeftAdapter.data.get(liveTvChannelLeftAdapter.selectedPosition) as LiveTvCategory
            // A category with no id or no channels gets only the cleared selection; nothing is
            // looked up.
            if (selectedData.id != null && selectedData.channels != null && selectedData.channels?.isNotEmpty() == true) {
                val isSelect = kotlin.jvm.internal.SharedHelpers.liveTvHelper().isSelectCategory(sourceId, selectedData.id!!)
                if (isSelect) {
                    // A stored selection for this category means a channel was already let
                    // through, so the lock view is removed before highlighting.
                    updateParentalLock(false)
                    var selectedChannelId = kotlin.jvm.internal.SharedHelpers.liveTvHelper().getSelectCategoryChannelId(sourceId, selectedData.id!!)
                    for (m in 0..<selectedData.channels!!.size) {
                        val channelId = selectedData.channels!!.get(m).id
                        if (channelId != null) {
                            if (channelId == selectedChannelId) {
                                liveTvChannelRightAdapter.setSelectedPosition(m)
                            }
                        }
                    }
                }
            }
        }
    }

    // The lock view replaces the channel list only when show is true and the privacy lock status
    // is 2. The top layout follows show alone, so show=true with status 1 keeps the channels and
    // shows the top layout.
    fun updateParentalLock(show: Boolean) {
        val isSetParental = User.getUserPrivacyLockStatus() == 2
        if (show && isSetParental) {
            binding.channelRightLayout.visibility = View.GONE
            binding.forbiddenView.visibility = View.VISIBLE
        } else {
            binding.channelRightLayout.visibility = View.VISIBLE
            binding.forbiddenView.visibility = View.GONE
        }

        if (show) {
            binding.channelRightTopLayout.visibility = View.VISIBLE
        } else {
            binding.channelRightTopLayout.visibility = View.GONE
        }
    }

    // 0: cricket list empty view, 1: soccer list empty view
    fun showEmptyView(type: Int) {
        // Any type other than 0 or 1 does nothing.
        when (type) {
            0 -> {
                // The cricket empty view has a confirm button that reloads the page.
                val cricketEmptyView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.layout_live_tv_cricket_empty, null, false)
                val tvConfirm = cricketEmptyView.findViewById<TextView>(R.id.tv_confirm)
                installSafeClick({
                    viewModel.loadPage(sourceId, requireContext())
                }, tvConfirm)
                liveTvCricketHotAdapter.setEmptyView(cricketEmptyView)
                // Setting the adapter to null and back re-attaches it, so the list shows this
                // adapter and its new empty view.
                binding.liveTvList.adapter = null
                binding.liveTvList.adapter = liveTvCricketHotAdapter
            }

            1 -> {
                val soccerEmptyView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null, false)
                val tvContent = soccerEmptyView.findViewById<TextView>(R.id.tv_content)
                tvContent.text = getString(R.string.cricket_empty_tip)
                context?.let {
                    tvContent.setTextColor(it.getColor(R.color.color_717376))
                }
                tvContent.gravity = Gravity.CENTER
                liveTvSoccerAdapter.setEmptyView(soccerEmptyView)
                binding.liveTvList.adapter = null
                binding.liveTvList.adapter = liveTvSoccerAdapter
            }
        }
    }

    // Called when the channel list is empty. The old empty view is removed first, then one is
    // chosen by the picked category id: 1002 shows a plain empty layout when logged in or a login
    // prompt when not, 1001 shows the no-history text, and any other id, or no category, shows the
    // general empty text.
    fun showHistoryEmpty() {
        liveTvChannelRightAdapter.removeEmptyView()

        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_history_empty,
            null,
            false
        )
        val tvContent = emptyView.findViewById<TextView>(R.id.tv_content)
        if (selectedCategory?.id == 1002L) {
            val isLogin = viewModel.isLogin()
            if (isLogin) {
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_live_tv_empty, null, false)
                val tvContent = emptyView.findViewById<TextView>(R.id.tv_content)
               liveTvChannelRightAdapter.setEmptyView(emptyView)
            } else {
                val emptyView = LayoutInflater.from(requireContext()).inflate(
                    R.layout.layout_login,
                    null,
                    false
                )
                val tvLogin = emptyView.findViewById<TextView>(R.id.tv_login)
                tvLogin.setSelected(true)
                // The login button opens the login dialog; once the login_success event arrives,
                // the page reloads through the observer above.
                installSafeClick({
                    LoginViewModel.showLoginDialog(requireActivity(), null)
                }, tvLogin)
                liveTvChannelRightAdapter.setEmptyView(emptyView)
            }
        } else if (selectedCategory?.id == 1001L) {
            // 1001: history category
            tvContent.text = getString(R.string.live_tv_no_history)
            liveTvChannelRightAdapter.setEmptyView(emptyView)
        } else {
            tvContent.text = getString(R.string.history_empty)
            liveTvChannelRightAdapter.setEmptyView(emptyView)
        }
    }

    // true shows the error layout and hides both the channels and the lock view; false brings the
    // channels back but leaves the lock view as it was.
    fun showErrorView(show: Boolean) {
        if (show) {
            binding.liveTvRightLayout.visibility = View.VISIBLE
            binding.channelRightLayout.visibility = View.GONE
            binding.forbiddenView.visibility = View.GONE
        } else {
            binding.liveTvRightLayout.visibility = View.GONE
            binding.channelRightLayout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the highlight when the screen returns, since the helper's stored channel may
        // have changed while away.
        highlightSelectedChannel()
        // Posted, so the tip is hidden on the view's next message-queue turn, not during resume
        // itself.
        binding.topTipView.post { binding.topTipView.visibility = View.GONE }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 8: cricket match reminder, 9: soccer match reminder
        when (requestCode) {
            8 -> {
                // Grant: write the reminder stored before the request. Denial without a rationale
                // to show: go to the settings dialog. Denial with a rationale: show a short
                // message.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    remindCricketMatch()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REMINDCRICKETMATCH)) {
                    showPermissionDialog()
                } else {
                    AppHelpers.showFragmentMessage(
                        this,
                        getString(R.string.permission_denied)
                    )
                }
            }

            // Same three outcomes as code 8, for the soccer reminder.
            9 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    remindSoccerMatch()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REMINDSOCCERMATCH)) {
                    showPermissionDialog()
                } else {
                    AppHelpers.showFragmentMessage(
                        this,
                        getString(R.string.permission_denied)
                    )
                }
            }
        }
    }

    // Cancel does nothing; confirm opens this app's system details screen, where permissions can
    // be granted by hand.
    fun showPermissionDialog() {
        val dialog = ConfirmDialogFragment()
        dialog.showDialog(
            childFragmentManager,
            getString(R.string.permission_tip10),
            CancelListener { },
            OnConfirmCallback {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().packageName, null)
                )
                startActivity(intent)
            },
            confirmText = getString(R.string.permission_setting),
        )
    }
    fun showLoading(loading: Boolean) {
        if (loading) {
            // INVISIBLE keeps the channel layout's space while the loading view is up, so the
            // screen does not reflow when it returns.
            binding.channelLayout.visibility = View.INVISIBLE
            binding.emptyView.rootView.visibility = View.VISIBLE
        } else {
            binding.channelLayout.visibility = View.VISIBLE
            binding.emptyView.rootView.visibility = View.GONE
        }
    }
    // Shows the rationale dialog for a pending permission request: cancel ends the request,
    // confirm lets it go on.
    fun showPermissionRequest(request: PermissionRequest) {
        val dialog = ConfirmDialogFragment()
        dialog.showDialog(childFragmentManager,getString(R.string.permission_tip10),CancelListener { request.cancel() },OnConfirmCallback { request.proceed() },confirmText = getString(R.string.permission_show),)
    }


    /**
     *
     * 添加日历提醒该比赛
     */
    fun remindCricketMatch(){
        // Needs a stored match with a start time and an attached activity; if any is missing,
        // nothing happens and no message is shown. The event title is the match id and the
        // description wraps the two team names in 【 VS 】.
        selectedCricketMatch?.let { match ->
            val eventTitle = match.id.toString()
            val eventDescription = "【${match.home?.name} VS ${match.away?.name}】"
            val startTime = match.startTime
            if (startTime != null) {
                val fragmentActivity = activity
                if (fragmentActivity != null){
                    // On success the row at selectedPosition is marked reminded and redrawn, so
                    // that index must still point to the same match as when the button was
                    // clicked.
                    if (AppUtils.addCalendarEvent(fragmentActivity,  eventTitle,eventDescription,startTime)) {
                        (liveTvCricketHotAdapter.data[selectedPosition]  as CricketHotMatchBean).remind = true
                        liveTvCricketHotAdapter.notifyItemChanged(selectedPosition)
                    }else{
                        AppHelpers.showFragmentMessage(this,getString(R.string.share_faile))
                    }
                }
            }
        }
    }

    /**
     *
     * 添加日历提醒该比赛
     */
    fun remindSoccerMatch(){
        // Same flow as the cricket reminder, using matchId, the home and away team names and the
        // soccer adapter.
        selectedSoccerMatch?.let { match->
            val eventTitle = match.matchId.toString()
            val eventDescription = "【${match.homeTeam?.name} VS ${match.awayTeam?.name}】"
            val startTime = match.startTime
            if (startTime != null) {
                val fragmentActivity = activity
                if (fragmentActivity != null){
                    // A failed calendar write shows the share_faile message and leaves the row
                    // unmarked.
                    if (AppUtils.addCalendarEvent(fragmentActivity, eventTitle,eventDescription,startTime)) {
                        (liveTvSoccerAdapter.data[selectedPosition]   as ScheduleBean).remind = true
                        liveTvSoccerAdapter.notifyItemChanged(selectedPosition)
                    }else{
                        AppHelpers.showFragmentMessage(this,getString(R.string.share_faile))
                    }
                }
            }
        }
    }
}
