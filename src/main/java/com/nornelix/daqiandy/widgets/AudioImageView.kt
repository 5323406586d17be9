/*
 * Mute toggle for the music stream whose selected state shows whether sound is muted. The stored
 * preference from `ConfigKeys.getMuteStat` is 0 for automatic, 1 for muted by the user and 2 for
 * unmuted by the user. In automatic mode the view mutes in portrait and unmutes in landscape.
 * `cloneValue` carries the mute state when the view is recreated for fullscreen. The host must
 * call `onResume` and `onPause` in pairs, because they register and unregister the system volume
 * receiver. Taps, volume changes and `setVolume` all go through `setMute`, which keeps
 * `cloneValue`, the selected state and the system stream in step.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.utils.VolumeChangeHelper
import com.nornelix.daqiandy.utils.VolumeChangeListener
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper

class AudioImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.selector_detail_mute)
        // Passing null still installs the overridden click wrapper, so the view toggles mute even
        // when no caller listener is set.
        setOnClickListener(null)
        // 初始化设置初始状态
        post {
            if (!cloneValue.initialized) {
                cloneValue.initialized = true
                visibility
                // 自动模式下横屏不静音；手动静音为 1，手动非静音为 2
                val isMute = when (getMuteByUser()) {
                    // Example: in automatic mode (0), portrait mutes and landscape does not.
                    0 -> this.context?.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE
                    1 -> true
                    else -> false
                }
                setMute(isMute)
            } else {
                isSelected = cloneValue.selected
            }
        }
    }

    /**
     * 获取音量数值(默认的)
     */
    private fun getAudioVolNum(): Int {
        val audioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Yields 0 when no AudioManager is available, which callers read as muted.
        return audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    /**
     * 初始状态是否静音,这里默认不静音
     */
    var markIsSystemMute = false

    /**
     * 切换全屏的时候保持原来的音量状态，所以这里需要维护一个状态变好保存
     */
    var cloneValue = CloneValue()

    private fun getMuteByUser(): Int{
        return ConfigKeys.getMuteStat()
    }
    /**
     * `setSystemMute` also posts a change to `volumeStateChangedListener`.
     */
    private fun setMute(isMute: Boolean) {
        cloneValue.selected = isMute
        setSelected(isMute)
        setSystemMute(isMute)
    }

    /**
     * 手动静音，这个状态会缓存到sp,只要手动静音，其他的静音操作都不会修改这个字段
     *
     * @param isMute true 静音，false，非静音
     */
    private fun setMuteByUser(isMute: Boolean) {
        // Only 1 or 2 is ever written, so after any tap or volume change the automatic mode (0) is
        // left for good.
        val value = if (isMute) 1 else 2
        AppHelper.putIntValue(ConfigKeys.mmkv, ConfigKeys.SOUND_MUTE_KEY, value)
    }

    private fun setSystemMute(isMute: Boolean) {
        AppHelper.logPlain("SOUND_MUTE:isMute=setSystemMute===$isMute")
        val audioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (isMute) {
            // Flags 0 changes the music stream without showing the system volume UI.
            audioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_MUTE,
                0
            )
        } else {
            audioManager?.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_UNMUTE,
                0
            )
        }

        // 延后通知音量状态监听
        post {
            volumeStateChangedListener?.invoke()
        }
    }

    var volumeStateChangedListener: (() -> Unit)? = null
    private var resumed: Boolean = false
    private var volumeChangeHelper: VolumeChangeHelper? = null

    fun onPause() {
        resumed = false
        // markIsSystemMute is set in onResume when the stream volume was 0.
        if (!markIsSystemMute) {
            setSystemMute(false)
        }
        volumeChangeHelper?.unregisterReceiver()
    }

    fun onResume() {
        resumed = true
        // 顺便初始化一次初始状态
        val audioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Computed before `setMute` runs, so it reflects the device volume as the user left it,
        // not the view's own mute.
        markIsSystemMute =
            audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0
        if (getMuteByUser() == 0) {
            AppHelper.logPlain("AudioImageView===onResume==111===${cloneValue.selected}")
            setMute(cloneValue.selected)
        }
        val audioVolumeNum = getAudioVolNum()
        // The icon then follows the real stream volume, and `cloneValue.selected` stays as
        // `setMute` left it.
        setSelected(audioVolumeNum <= 0)
        AppHelper.logPlain("AudioImageView===onResume===222===markIsSystemMute=${markIsSystemMute}===isAutoMute()==${getMuteByUser() == 0}==getAudioVolNum()===$audioVolumeNum")
        // The helper is created once and reused; each `onResume` registers its receiver and
        // `onPause` unregisters it.
        if (volumeChangeHelper == null) {
            volumeChangeHelper = VolumeChangeHelper(context)
        }
        // A volume change is stored as a user choice. For example, volume 0 writes 1 and mutes,
        // and any positive volume writes 2 and unmutes.
        val onVolume = { volume: Int ->
            // 音量变化时同步静音状态
            val isMute = volume <= 0
            setMuteByUser(isMute)
            setMute(isMute)
        }
        volumeChangeHelper!!.registerReceiver(object : VolumeChangeListener {
            override fun onStop() = onVolume(volumeChangeHelper!!.previousVolume)
            override fun onRelease() = onVolume(0)
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横屏的时候恢复状态
        if (getMuteByUser() == 0 && resumed) {
            val orientation: Int? =
                context?.resources?.configuration?.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setMute(false)
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The caller's listener runs first and the toggle follows. Example: when selected (muted),
        // a tap stores 2 and unmutes.
        super.setOnClickListener { v ->
            l?.onClick(v)
            val isMute = !isSelected
            setMuteByUser(isMute)
            setMute(isMute)
        }
    }

    /**
     * Changes the mute state without writing the stored user preference.
     */
    fun setVolume(isMute: Boolean) {
        setMute(isMute)
    }
}
