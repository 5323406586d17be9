/*
 * Shows a match's bullet-chat comments in a RecyclerView fed by SportCommentViewModel, driven by
 * two self-reposting runnables on one main-thread Handler. One asks the view model to fetch
 * comments every 25 seconds, the other asks it every 500 ms to add comments to the adapter. The
 * match id is read from the arguments in onCreate and copied into the view model in initData
 * before the first fetch. timersRunning keeps each runnable posted at most once, and destroying
 * the view stops both.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.binding.SportLiveBulletChatBinding
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.SportComment
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.logging2.AppHelper
import app.util3.RecyclerUtils

class SportLiveBulletChatFragment :
    BaseMvvmFragment<SportLiveBulletChatBinding, SportCommentViewModel>() {

    private var matchId: Long? = null
    var autoRefresh = true

    lateinit var sportVideoCommentAdapter: MultiItemAdapter

    /**
     * Bound to the main looper, so both runnables and the adapter updates they trigger run on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val fetchIntervalMs = 25_000L
    private val addIntervalMs = 500L

    /** handler and the add interval, as the bullet chat's poll reposts itself on them. */
    val commentHandler: Handler get() = handler
    val commentInterval: Long get() = addIntervalMs
    lateinit var fetchRunnable: Runnable
    private lateinit var addRunnable: Runnable
    private var timersRunning = false
    private var pendingInitialFetch = true

    /** pendingInitialFetch, as the live screen's page listener reads and clears it. */
    var initialized: Boolean
        get() = pendingInitialFetch
        set(value) { pendingInitialFetch = value }

    /**
     * Owned by this fragment itself, so the view model lives and dies with this fragment rather
     * than with a parent or the activity.
     */
    private val commentViewModel by viewModels<SportCommentViewModel>({ this })

    override val viewModel: SportCommentViewModel get() = commentViewModel

    override fun initData() {
        viewModel.apply {
            // A missing match id is passed on as 0.
            this.matchId = this@SportLiveBulletChatFragment.matchId ?: 0L
        }

        // Runs before the adapter exists; results reach the list later through commentLiveData,
        // which is observed below.
        viewModel.fetchComments(false)

        sportVideoCommentAdapter = MultiItemAdapter(
            R.layout.adapter_sport_live_bullet_chat_item,
            null,
            28
        )
        binding.rvCommentList.apply {
            adapter = sportVideoCommentAdapter
            layoutManager = LinearLayoutManager(requireContext())
            RecyclerUtils.addDivider(
                this,
                Color.parseColor("#15161D"),
                ((requireContext().resources.displayMetrics.density * 8).toInt())
            )
        }
        binding.rvCommentList.addOnScrollListener(LastItemScrollListener(this))
        viewModel.commentLiveData.observe(viewLifecycleOwner) { task ->
            if (viewModel.lastLoadedId == 0L) {
                sportVideoCommentAdapter.setList(task ?: ArrayList())
            } else {
                sportVideoCommentAdapter.addData(task ?: ArrayList())
            }
        }
        // Delayed 500 ms so the check runs against whatever commentLiveData holds by then.
        binding.rlRoot.postDelayed({
            sportVideoCommentAdapter.checkLiveCommentByList(viewModel.commentLiveData.value ?: ArrayList())
        }, 500)
        viewModel.switchCommentStr.observe(this) {
        }
        LiveEventBus.get<Any?>("sport_live_comment").observe(viewLifecycleOwner) {
            // The bus payload is cast to SportComment before sending, so the channel must carry
            // that type.
            viewModel.sendComment(it as SportComment)
        }
        fetchRunnable = Runnable {
            viewModel.fetchComments()
            // Reposts itself, so fetches continue every 25 s until stopTimers removes the
            // callback.
            handler.postDelayed(fetchRunnable, fetchIntervalMs)
        }

        addRunnable = Runnable {
            viewModel.addCommentsToAdapter()
            // Same self-reposting pattern at 500 ms for moving comments into the adapter.
            handler.postDelayed(addRunnable, addIntervalMs)
        }

        // Both runnables must be assigned first, since startTimers posts them.
        startTimers()
        pendingInitialFetch = false
    }

    fun startTimers() {
        // Prevents a second post of each runnable, which would double the fetch and add rates.
        if (timersRunning) return
        AppHelper.log("SportLiveBulletChatFragment=====startTimers")
        handler.post(fetchRunnable)
        handler.post(addRunnable)
        timersRunning = true
    }

    fun stopTimers() {
        if (!timersRunning) return
        AppHelper.log("SportLiveBulletChatFragment=====stopTimers")
        // Removing the pending callbacks breaks the repost chains; a runnable already running
        // posts itself again before this can stop it only if called from another turn of the
        // looper.
        handler.removeCallbacks(fetchRunnable)
        handler.removeCallbacks(addRunnable)
        timersRunning = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timers with the view so the runnables stop fetching and updating an adapter
        // whose view is gone.
        stopTimers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 when "param1" is absent, so matchId is never null after
            // arguments exist.
            matchId = it.getLong("param1")
            it.getInt("param2")
        }
    }
}
