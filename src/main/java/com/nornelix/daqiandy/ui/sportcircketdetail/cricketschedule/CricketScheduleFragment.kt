/*
 * Shows the cricket schedule for the start time passed in the "timeStamp" argument and polls for
 * updates while the screen is visible. initData registers two observers: stateLiveData fills the
 * list adapter, and matchesLiveData ends the pull-to-refresh. It then sets up the list, its empty
 * view and the refresh layout. onResume starts a Timer in the view model that runs a RefreshTask
 * at once and every 10 seconds, and onPause cancels both. The view model holds the timer and task
 * so that pause can reach what resume started.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration
import com.hugewaves.vidiwave.R
import app.adapter.HomeMultiAdapter
import app.binding.FragmentCricketScheduleBinding
import app.common.CoreUtils
import app.logging2.AppHelper
import app.util3.RecyclerUtils
import app.adapter.diff.MultiTypeDiffCallback
import java.util.Timer

class CricketScheduleFragment : BaseMvvmFragment<FragmentCricketScheduleBinding, CricketScheduleViewModel>() {

    var loaded: Boolean = false

    override val viewModel by viewModels<CricketScheduleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, and the elvis covers absent arguments, so startTime
        // falls back to 0.
        viewModel.startTime = arguments?.getLong("timeStamp")?:0L
    }

    override fun initData() {

        viewModel.matchesLiveData.observe(this) {
            // The value is cast to Boolean, so a non-Boolean value throws ClassCastException.
            binding.refreshLayout.finishRefresh(it as Boolean)
        }

        viewModel.stateLiveData.observe(this) {
            mCricketScheduleAdapter.setList(it as List<Any>?)
        }

        // Both observers above read this lateinit field, so neither may deliver a value before
        // this assignment.
        mCricketScheduleAdapter = HomeMultiAdapter(R.layout.item_cricket_schedule, arrayListOf(), 7)
        binding.recycler.adapter = mCricketScheduleAdapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // 5dp spacing, none while the fragment has no context
        val space = context?.let { (it.resources.displayMetrics.density * 5).toInt() } ?: 0
        RecyclerUtils.addItemDecoration(binding.recycler, GridSpacingItemDecoration(0, space, 2))

        // The empty view's height is 300 dp in pixels, for example 600 px at density 2.0.
        mCricketScheduleAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false).apply {
            // If the fragment is detached, getString is skipped and the text is set to null.
            findViewById<TextView>(R.id.tv_content).text = this@CricketScheduleFragment.context?.getString(R.string.no_match)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (requireActivity().resources.displayMetrics.density * 300).toInt()
            )
        })

        mCricketScheduleAdapter.setDiffCallback(MultiTypeDiffCallback(1))

        CoreUtils.setThrottledLongClick(mCricketScheduleAdapter, ConditionItemAdapter(this))

        // Only pull-to-refresh stays active, and matchesLiveData ends it.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(ConditionItemAdapter(this))
    }

    lateinit var mCricketScheduleAdapter: HomeMultiAdapter

    /**
     * A cancelled Timer cannot be scheduled again, so both references are cleared and onResume
     * builds new ones.
     */
    override fun onPause() {
        super.onPause()
        AppHelper.logInfoTagged("stopTimer===")
        viewModel.refreshTimer?.let {
            it.cancel()
            viewModel.refreshTimer = null
        }
        viewModel.refreshTask?.let {
            it.cancel()
            viewModel.refreshTask = null
        }
    }

    override fun onResume() {
        super.onResume()
        // restart the schedule timer with a 10 second period
        viewModel.refreshTimer = Timer()
        val task = RefreshTask(viewModel, this)
        viewModel.refreshTask = task
        // Delay 0 runs the first refresh at once. A TimerTask can be scheduled only once, which is
        // why each resume creates a new task.
        viewModel.refreshTimer?.schedule(task, 0L, 10000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppHelper.logDebugXLog("CricketScheduleFragment onDestroy!!! $this")
    }

}
