/*
 * Hosts the short video list player. initData connects the list view's callbacks, the view model's
 * LiveData and several event bus channels to the view, then starts the first load either by
 * account or by device. Full list results replace the view's data, page results are appended, and
 * the posted state map ends loading. Pause, stop and resume switch background playback on and off,
 * and onDestroy releases the player, its progress callback and the network callback.
 */
package com.nornelix.daqiandy.ui.shortvideo

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import androidx.fragment.app.viewModels
import app.binding.ShortVideoBinding
import app.callback.ItemListenerImpl
import logging.LogUtil as LogUtils
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.nornelix.daqiandy.ui.look.LookQuicklyFragment
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import org.slf4j.helpers.VideoUtil
import java.util.ArrayList

/**
 * 短视频列表 fragment
 */
class ShortVideoFragment : BaseMvvmFragment<ShortVideoBinding, ShortVideoViewModel>() {
    /**
     * Scoped to this fragment and created on first access. The viewModel override and getViewModel
     * both return this same instance.
     */
    private val shortVideoViewModel by viewModels<ShortVideoViewModel>()

    lateinit var videoUtil: VideoUtil

    val taskName: String = "ShortVideoFragment"

    override val viewModel: ShortVideoViewModel get() = shortVideoViewModel

    /**
     * Without the JvmName, this function would clash on the JVM with the getter of the overridden
     * viewModel property, which is also named getViewModel().
     */
    @JvmName("shortVideoViewModel")
    fun getViewModel(): ShortVideoViewModel = shortVideoViewModel

    override fun initData() {
        arguments?.getString("tab_title")
        // Refresh always calls getShortVideoList, never the device variant that is used at start
        // for a logged-out user.
        binding.videoList.setOnRefreshDataListener {
            getViewModel().getShortVideoList()
        }
        // The tapped position is stored in the view model, and errorEvent and videoLiveData later
        // update the item at this position.
        binding.videoList.setRecycleItemChildListener { position ->
            getViewModel().currentPosition = position
        }
        binding.videoList.setOnPlayListener { position ->
            binding.videoList.onRefresh(position)
        }
        videoUtil = VideoUtil(21)
        binding.videoList.setData(ArrayList<VideoDataBean>())
        // The view is given the view model's positionCache object itself, so both read and write
        // the same map.
        binding.videoList.correlationTable = getViewModel().positionCache
        // listAdapter may be null, and then the player and item listener are not set.
        binding.videoList.listAdapter?.player = videoUtil
        binding.videoList.listAdapter?.itemListener = ItemListenerImpl(this)
        // loadMoreResult carries the whole list and replaces the view's data; refreshResult below
        // carries one page, which is appended.
        getViewModel().loadMoreResult.observe(this) {
            binding.videoList.setData(it)
        }
        getViewModel().refreshResult.observe(this) {
            // 这里可以返回给Adapter展示
            binding.videoList.addData(it)
        }
        // loadMoreComplete receives the state map, whose STATE_REFRESH or STATE_MORE entry tells
        // whether the load succeeded.
        getViewModel().toastLiveData.observe(this) {
            binding.videoList.loadMoreComplete(it)
        }
        LiveEventBus.get<Any?>("short_video_comment").observe(this) {
        }
        // On logout the view model is reset and the player's current position returns to the first
        // item.
        LiveEventBus2.get("logout").observe(this) {
            getViewModel().reset()
            binding.videoList.setCurrentPosition(0)
        }
        getViewModel().pageLoadEvent.observe(this) { page ->
            if (page == true) showLoadingDialog() else dismissLoadingDialog()
        }
        // short_video_attention is observed twice: here the view's item is updated, and below the
        // view model's data. A payload that is not an Int passes null to both.
        LiveEventBus.get<Any?>("short_video_attention").observe(this) {
            binding.videoList.updateItemFollow(it as? Int)
        }
        getViewModel().exposeEvent.observe(this) {
            LikeSuspendLambda(this, 1)(it)
        }
        getViewModel().errorEvent.observe(this) {
            binding.videoList.updateItemError(getViewModel().currentPosition, it)
        }
        // Only Boolean payloads are used, passed to setOnBackground the same way onPause and
        // onResume pass true and false.
        LiveEventBus.get<Any?>("short_video_pause").observe(this) {
            if (it is Boolean) {
                binding.videoList.setOnBackground(it)
            }
        }
        LiveEventBus.get<Any?>("short_video_attention").observe(this) {
            getViewModel().updateFollow(it as? Int)
        }
        getViewModel().videoLiveData.observe(this) {
            binding.videoList.updateItemLike(getViewModel().currentPosition, (it as VideoDataBean?)?.videoInfo?.isLike)
        }
        val viewModel = getViewModel()
        val context = requireContext()
        // The first load depends on login, and the device path needs the context.
        if (viewModel.isLogin()) {
            viewModel.getShortVideoList()
        } else {
            viewModel.getShortVideoListByDevice(context)
        }

        installSafeClick(reportSuspendLambda(this, 0), binding.imgReport)
    }

    override fun onDestroy() {
        super.onDestroy()
        val playerView = binding.videoList
        val player = playerView.player
        // The player is stopped and released, then cleared so the view no longer holds the
        // released instance.
        if (player != null) {
            player.stop()
            player.release()
            playerView.player = null
        }
        // Pending progress updates are removed so the runnable does not run after the player is
        // gone.
        playerView.mainHandler.removeCallbacks(playerView.progressRunnable)
        val networkMonitor = playerView.networkMonitor
        // The network callback is unregistered, and the static listener cleared, only when a
        // monitor exists; the cast throws if its target is not a ConnectivityManager.
        if (networkMonitor != null) {
            val callback = playerView.networkCallback
            if (callback != null) {
                val connectivityManager = networkMonitor.target as ConnectivityManager?
                connectivityManager?.unregisterNetworkCallback(callback)
            }
            MultiTargetAdapter.sListener = null
        }
        // fails if videoUtil was never initialised
        videoUtil
    }

    override fun onPause() {
        LogUtils.i("ShortVideoFragment onPause")
        super.onPause()
        // Both onPause and onStop mark playback as in the background; only onResume brings it
        // back.
        binding.videoList.setOnBackground(true)
    }

    override fun onResume() {
        super.onResume()
        val parent = parentFragment
        // Playback resumes only when the parent is LookQuicklyFragment with the short video tab
        // selected; otherwise the view stays in the background.
        if (parent != null && parent is LookQuicklyFragment && parent.isShortVideoSelected) {
            LogUtils.i("ShortVideoFragment onResume")
            binding.videoList.setOnBackground(false)

            // Unmutes the music stream with flags 0, so no volume UI is shown.
            val mAudioManager = this.context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            mAudioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE,
                0
            )
        }
        // Runs on every resume, whether or not the short video tab is selected.
        binding.videoList.onViewResume()
    }

    override fun onStop() {
        super.onStop()
        binding.videoList.setOnBackground(true)
    }
}

/** The layout's list player, under the name the screen uses for it. */
private val ShortVideoBinding.videoList: AliyunListPlayerView get() = listPlayerView
