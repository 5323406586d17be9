/*
 * Shows the film's ad-unlock dialog and chooses one of three looks for its unlock button from two
 * int arguments. onCreate reads "param1" into dailyAdsLeft and "param2" into unlockStage, then
 * initData uses them to pick the look and set limitReached. initListener wires three buttons:
 * close reports onFailed() to mListener, start-play only dismisses, and the unlock button either
 * starts startAdWatcher or dismisses. The listener can be set as mListener or as unlockCallback,
 * which reads and writes the same field.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.binding.FilmAdUnlockBinding
import app.util3.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdUnlockDialogFragment : BaseDialogFragment<FilmAdUnlockBinding>() {

    /**
     * Read from "param1"; zero or below shows the daily-limit look, and a click on the unlock
     * button then dismisses instead of starting an ad.
     */
    private var dailyAdsLeft: Int = 0

    /**
     * Read from "param2"; above zero shows the unlocked text whatever dailyAdsLeft holds.
     */
    private var unlockStage: Int = 0

    var mListener: FilmDetailCallback2? = null

    /** The unlock result listener under the name the next-episode callers set it by. */
    var unlockCallback: FilmDetailCallback2?
        get() = mListener
        set(value) {
            mListener = value
        }

    /**
     * Set true only by initData, when unlockStage <= 0 and dailyAdsLeft <= 0.
     */
    var limitReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments both values stay 0, so initData shows the daily-limit look.
        arguments?.let {
            dailyAdsLeft = it.getInt("param1", 0)
            unlockStage = it.getInt("param2", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // its height fits the content; this is reapplied on every resume.
            dialog!!.window!!.setLayout(-1, -2)
        }

    }


    override fun initData() {
        // Examples: stage 0 with 3 ads left shows the watch-with-ad look; stage 0 with 0 left
        // shows the grey limit look and logs event 6; stage 1 shows the unlocked text.
        if (unlockStage <= 0) {
            binding.adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play)
            activity?.let { AppHelper.loadResourceImage(binding.imgAdPlay, it, R.drawable.ic_film_ad_unlock) }
            binding.adUnlockText.text = getString(R.string.watch_free_with_ad)
            binding.adUnlockText.setTextColor(requireActivity().getColor(R.color.color_ffe291))
            // Replaces the background, image, text and colour that were just set for the ad look.
            if (dailyAdsLeft <= 0) {
                binding.adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play1)
                activity?.let {
                    AppHelper.loadResourceImage(
                        binding.imgAdPlay,
                        it,
                        R.drawable.ic_film_ad_unlock1
                    )
                }
                binding.adUnlockText.text =
                    getString(R.string.daily_ad_unlock_limit_reached)
                binding.adUnlockText.setTextColor(requireActivity().getColor(R.color.color_585A67))

                limitReached = true
                EventTracker.logWatchAd(6)
            }
        } else {
            binding.adUnlockLayout.setBackgroundResource(R.drawable.shape_film_ad_play)
            activity?.let { AppHelper.loadResourceImage(binding.imgAdPlay, it, R.drawable.ic_film_ad_unlock) }
            binding.adUnlockText.text = getString(R.string.unlocked_watch_free)
            binding.adUnlockText.setTextColor(requireActivity().getColor(R.color.color_ffe291))
        }
    }

    override fun initListener() {
        val imgClose = binding.imgClose
        imgClose.installSafeClick {
            // Closing reports onFailed(), while the start-play button dismisses without calling
            // the listener.
            mListener?.onFailed()
            dismiss()
        }

        val startPlayBtn = binding.startPlayButton
        startPlayBtn.installSafeClick {
            dismiss()
        }

        val adPlayBtn = binding.adUnlockLayout
        adPlayBtn.installSafeClick {
            // With no ads left the dialog closes without calling the listener.
            if (dailyAdsLeft > 0) {
                startAdWatcher()
            } else {
                dismiss()
            }
        }

    }
    /**
     * 在主线程协程中启动广告解锁流程
     */
    fun startAdWatcher() {
        // Runs on the main thread in the fragment's lifecycleScope, so it is cancelled with the
        // fragment; ViewClickListener kind 2 is invoked only after UnlockAdUiCoroutine's invoke
        // returns.
        lifecycleScope.launch(Dispatchers.Main) {
            UnlockAdUiCoroutine(this@AdUnlockDialogFragment).invoke(this)
            ViewClickListener(this@AdUnlockDialogFragment, 2).invoke(binding.adUnlockLayout)
        }
    }
}
