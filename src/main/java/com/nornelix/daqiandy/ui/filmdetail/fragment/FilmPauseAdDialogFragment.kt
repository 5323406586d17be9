/*
 * Dialog that shows one pause advertisement described by an AdsStateBean. onCreate reads the bean
 * from the arguments. initView then sizes the player to the ad's width:height, loads the video or
 * picture URL and wires both ways of closing. The pause, resume and destroy callbacks each post a
 * PlayerTask with a fixed code to the player's video view.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.EventTracker
import app.binding.FilmPauseAdDialogBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import com.bytedance.sdk.component.utils.PauseAdArgs
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.ui.filmdetail.ActivityHolder
import com.nornelix.daqiandy.widgets.player.PlayerTask
import com.hugewaves.vidiwave.R

class FilmPauseAdDialogFragment :
    BaseDialogFragment<FilmPauseAdDialogBinding>() {

    /**
     * Filled in onCreate from the arguments. When no arguments were set it stays null, so initView
     * skips the ratio and passes a null URL.
     */
    var adsState: AdsStateBean? = null
    var filmDetailViewModel: ActivityHolder? = null

    override fun initView() {
        EventTracker.logWatchAd(0)
        // The ratio string needs both dimensions. For example, width 16 and height 9 give "16:9"
        // for adPlayerRound.
        if (adsState?.width != null && adsState?.height != null){
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.previewBottomAd)  // 克隆当前约束布局
            constraintSet.setDimensionRatio(R.id.adPlayerRound, "${adsState?.width}:${adsState?.height}") // 设置宽高比

            constraintSet.applyTo(binding.previewBottomAd)  // 应用新的约束
        }
        binding.adPlayer.setVisible(true)
        binding.adPlayer.loop = false
        // Looping is off, so playback can reach its end; the player's end callback closes the
        // dialog.
        binding.adPlayer.setOnProgressListener {
            run {
                this@FilmPauseAdDialogFragment.dismiss()
            }
        }
        // The video URL wins over the picture URL. If both are null, null is passed on to
        // loadAdvertise.
        val url = adsState?.url ?: adsState?.pictureUrl
        AppHelper.logInfoTagged("FilmPauseAdDialogFragment===$adsState==url==$url")
        binding.adPlayer.loadAdvertise(url, 320)

        // The close image uses dismissAllowingStateLoss. Plain dismiss would throw if tapped after
        // the fragment's state has been saved.
        installSafeClick({
            this@FilmPauseAdDialogFragment.dismissAllowingStateLoss()
        }, binding.closeImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the bundle is read through PauseAdArgs.getAdsState; older versions read the Serializable
            // stored under "param1".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                adsState = PauseAdArgs.getAdsState(it)
            } else {
                // getSerializable returns a plain Serializable. The cast accepts only an
                // AdsStateBean or null under that key.
                adsState = it.getSerializable("param1") as AdsStateBean?
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike onPause and onResume, this posts without checking mUrl. Nothing is posted when
        // brandsVideoView is null.
        binding.adPlayer.brandsVideoView?.post(PlayerTask(binding.adPlayer, 1))
    }

    override fun onPause() {
        // The task is queued only when a URL was loaded, and it is posted before super.onPause
        // runs.
        if (!binding.adPlayer.mUrl.isNullOrEmpty()){
            binding.adPlayer.brandsVideoView?.post(PlayerTask(binding.adPlayer, 0))
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Same mUrl guard as onPause, but here the task is posted after super.onResume.
        if (!binding.adPlayer.mUrl.isNullOrEmpty()){
            binding.adPlayer.brandsVideoView?.post(PlayerTask(binding.adPlayer, 2))
        }
    }
}
