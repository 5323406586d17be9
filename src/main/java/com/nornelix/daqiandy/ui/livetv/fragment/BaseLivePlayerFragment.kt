/*
 * Base fragment that ties one LivePlayer to the fragment lifecycle through the static
 * Jzvd.CURRENT_JZVD slot. onPause marks resumed false, pauses the video when this player holds
 * that slot, then calls the player's onPause. onResume marks resumed true, resumes or starts
 * playback unless the player shows center info, then calls the player's onResume. Back presses are
 * handed to Jzvd, and destroying the fragment calls Jzvd.releaseAllVideos. dpPlayer must be
 * assigned before the first onResume or onPause, since both call requirePlayer.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.widgets.player.LivePlayer
import com.nornelix.daqiandy.widgets.player.NormalPlayer

abstract class BaseLivePlayerFragment<VB : androidx.viewbinding.ViewBinding, VM : BaseViewModel> : BaseMvvmFragment<VB, VM>() {

    val autoPlay: Boolean = true

    /**
     * Null until the first onResume or onPause, then true or false.
     */
    var resumed: Boolean? = null

    // 用于存放 Player 的变量
    lateinit var dpPlayer: LivePlayer

    /**
     * Reading dpPlayer before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    fun requirePlayer(): NormalPlayer = dpPlayer

    override fun initData() {

    }

    // 处理返回键逻辑
    final override fun handleBackPressed(): Boolean {
        // A back press is consumed only when Jzvd.backPress reports that it handled it; otherwise
        // false lets the host handle the press.
        if (Jzvd.CURRENT_JZVD == requirePlayer() || Jzvd.CURRENT_JZVD is LivePlayer) {
            if (Jzvd.backPress()) {
                return true
            }
        }

        return false
    }

    //暂停当前播放的视频
    fun pauseCurrentVideo() {
        //检查当前的 Jzvd（视频播放控件）是否是目标 Player
        if (Jzvd.CURRENT_JZVD == requirePlayer()) {
            //获取当前的 Jzvd 实例
            val jzvd = Jzvd.CURRENT_JZVD

            if (jzvd == null) {
                return
            }

            //屏幕模式为 0 且状态为 7、0 或 8 时，直接释放视频资源
            if (jzvd.screen == 0 &&
                (jzvd.state == 7 ||
                        jzvd.state == 0 ||
                        jzvd.state == 8)
            ) {
                Jzvd.releaseAllVideos()
                return
            }

            //状态为 1 时，重新设为当前播放器并保持该状态
            else if (jzvd.state == 1) {
                Jzvd.setCurrentJzvd(jzvd)
                Jzvd.CURRENT_JZVD.state = 1
                return
            }

            //否则暂停当前视频，并保存当前状态
            else {
                // The state is stored before onStatePause runs, so the value from before pausing
                // is kept.
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = jzvd.state
                Jzvd.CURRENT_JZVD.onStatePause()
                // The pause call is skipped when mediaInterface is null.
                Jzvd.CURRENT_JZVD.mediaInterface?.pause()
            }
        }
    }

    //恢复播放
    fun resumePlaybackIfNeeded() {
        //检查是否存在有效的数据源，并且标志自动播放
        if (requirePlayer().jzDataSource != null) {
            if (autoPlay) {
                // 检查当前的 Jzvd（视频播放控件）是否是目标 Player
                if (Jzvd.CURRENT_JZVD != requirePlayer()) {
                    // When another player holds the current slot, this player starts its video
                    // from the beginning instead of resuming.
                    requirePlayer().startVideo()
                    return
                }

                // SYSTEM_UI is saved here and written back after the resume, which undoes any
                // change goOnPlayOnResume makes to it.
                val systemUI = JZUtils.SYSTEM_UI
                // Activity 为空或已销毁，且为空或正在结束时不恢复；否则在窗口存在时恢复视频播放
                if (activity?.isDestroyed != false && activity?.isFinishing != false) {
                } else if (activity?.window != null) {
                    Jzvd.goOnPlayOnResume()
                }

                JZUtils.SYSTEM_UI = systemUI
            }
        }
    }


    final override fun onDestroy() {
        super.onDestroy()
        // 在 Fragment 销毁时释放所有视频
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // 在 Fragment 暂停时暂停当前播放的视频
        resumed = false
        pauseCurrentVideo()
        requirePlayer().onPause()
    }

    override fun onResume() {
        super.onResume()
        // 在 Fragment 恢复时恢复播放
        resumed = true
        if (!requirePlayer().isShowingCenterInfo()) {
            resumePlaybackIfNeeded()
        }
        requirePlayer().onResume()
    }

}
