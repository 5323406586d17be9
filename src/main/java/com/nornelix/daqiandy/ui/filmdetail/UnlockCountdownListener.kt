/*
 * Reacts to a membership countdown on the film detail screen by switching the play button,
 * countdown banner and unlock animation between locked and unlocked states. A tick does anything
 * only when its deadline argument equals expectedId. The shared unlockFlag lets the immediate
 * unlock run once, because later ticks see it set. For a valid member a tick either unlocks and
 * reloads data, shows the remaining wait, or sets the unlock state and launches
 * UnlockStateCoroutine. Non-members get the locked button. onFlag performs the finish-time unlock
 * and reload.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.MemberCallback
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.AppHelper

class UnlockCountdownListener(
    val expectedId: Long,
    val unlockFlag: Ref.BooleanRef,
    val activity: VideoContentActivity,
    val movie: MovieResult.MovieBean
) : MemberCallback {
    override fun onUpdate(
        seconds: Long,
        timeConversion: String,
        deadlineMs: Long,
        displaySeconds: Long?
    ) {

        // Ticks whose third argument differs from expectedId are ignored completely.
        if (expectedId == deadlineMs) {
            if (VipManager.lazyHolder.value.isVipValid()) {
                // unlockFlag is a Ref, so its value is shared with whoever created this listener;
                // once it is true, no further tick touches the UI.
                if (!unlockFlag.element) {

                    if (activity.viewModel.isAdShowing2) {
                        if (activity.viewModel.pendingResolution == 1) {
                            // Set first so that every later tick skips this whole branch.
                            unlockFlag.element = true
                            activity.binding.tvStartPlayText.text =
                                activity.getString(R.string.watch_now)
                            activity.viewModel.loadData(
                                VideoContentCallback(
                                    activity,
                                    17
                                )
                            )
                            activity.binding.ctTimeCount.visibility = View.GONE
                            activity.binding.tipFilmVip.visibility = View.GONE
                            activity.binding.imgStartPlay.visibility = View.VISIBLE
                            activity.binding.lavUnlock.visibility = View.GONE
                            // Clearing countdownHelper drops the activity's reference to the
                            // countdown once the film is unlocked.
                            activity.countdownHelper = null

                        } else {

                            // Both units round up by adding one. 5400 s gives currentHours 1 and
                            // shows 2 hours; exactly 3600 s also shows 2 hours; 150 s gives 2
                            // minutes and shows 3. savedPosition always receives the rounded-up
                            // hour count, even when the minute text is shown.
                            val currentHours = seconds / 3600
                            activity.savedPosition = currentHours + 1
                            activity.binding.ctDetailTime.text = if (seconds >= 3600) {
                                String.format(
                                    activity.getString(R.string.premium_watching_first_now_after_h),
                                    currentHours + 1
                                )
                            } else {
                                val currentMinutes = seconds / 60
                                String.format(
                                    activity.getString(R.string.premium_watching_first_now_after_m),
                                    currentMinutes + 1
                                )
                            }

                            activity.binding.ctTimeCount.visibility = View.VISIBLE
                            // The countdown row was just made visible. With adsState3 enabled it
                            // is hidden again if filmReduceTimeActive is set; otherwise
                            // checkReduceTime decides through callback 18. Without ads, only the
                            // reduce-time control is hidden.
                            if (activity.viewModel.adsState3?.enable == true) {

                                if (activity.viewModel.filmReduceTimeActive) {
                                    activity.binding.ctTimeCount.visibility = View.GONE
                                } else {
                                    activity.viewModel.checkReduceTime(
                                        VideoContentCallback(
                                            activity,
                                            18
                                        )
                                    )
                                }

                            } else {
                                activity.binding.ctReduceTime.visibility = View.GONE
                            }

                            // The unlock animation replaces the play icon with the watch-now label
                            // only for a valid member on a share-unlockable film with memberLevel
                            // 1. In every other case the premium-first label and the play icon are
                            // shown.
                            if (VipManager.lazyHolder.value.isVipValid() && movie.shareUnlock == true && movie.memberLevel == 1) {
                                if (VipManager.lazyHolder.value.isVipValid() && movie.shareUnlock == true && movie.memberLevel == 1) {
                                    activity.binding.imgStartPlay.visibility = View.GONE
                                    activity.binding.lavUnlock.visibility = View.VISIBLE
                                    activity.binding.tvStartPlayText.text =
                                        activity.getString(R.string.watch_now)
                                }
                            } else {
                                activity.binding.tvStartPlayText.text =
                                    activity.getString(R.string.premium_watching_first_now)
                                activity.binding.imgStartPlay.visibility = View.VISIBLE
                                activity.binding.lavUnlock.visibility = View.GONE
                            }
                            // The remaining seconds are kept in cachedSeekTime and isLoading2 is
                            // cleared before the player's VIP toast is refreshed.
                            activity.viewModel.cachedSeekTime = seconds
                            activity.viewModel.isLoading2 = false
                            (activity.getPlayer() as DetailPlayer).updateVipTopToast()
                            AppHelper.logInfoTagged("millisUntilFinished===1111===" + seconds)
                        }
                    } else {
                        AppHelper.logInfoTagged("unlockState===setUnlockStrState===77777")
                        activity.updateUnlockState(true)
                        // UnlockStateCoroutine is a suspend call, so it is launched on the
                        // activity's lifecycleScope on the main dispatcher and is cancelled with
                        // that lifecycle.
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            UnlockStateCoroutine(activity)
                        }
                    }
                }
            } else {
                // Without a valid VIP, the countdown is hidden and isLoading2 is set. The locked
                // label is restored unless the guest is blocked and the film is share-unlockable;
                // in that case the button is left as it is.
                activity.viewModel.isLoading2 = true
                activity.binding.ctTimeCount.visibility = View.GONE
                if (!VipManager
                        .isGuestBlocked() || movie.shareUnlock != true
                ) {
                    activity.binding.tvStartPlayText.text =
                        activity.getString(R.string.premium_watching_first_now)
                    activity.binding.imgStartPlay.visibility = View.VISIBLE
                    activity.binding.lavUnlock.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs when the countdown finishes. It unlocks and reloads with callback 19 regardless of
     * membership. For memberLevel 1 only, it also hides the VIP tip and calls
     * updateUnlockState(false), the opposite value to the tick path's updateUnlockState(true).
     */
    override fun onFlag(isFinished: Boolean) {
        AppHelper.logInfoTagged("unlockState===setUnlockStrState===11111111===onFinish")
        activity.viewModel.isLoading2 = true
        activity.binding.tvStartPlayText.text = activity.getString(R.string.watch_now)
        activity.viewModel.loadData(
            VideoContentCallback(
                activity,
                19
            )
        )
        activity.binding.ctTimeCount.visibility = View.GONE
        // The buy button is hidden for every film here, not only for level-1 films.
        activity.binding.llBuyBtn.visibility = View.GONE

        if (1 == movie.memberLevel) {
            activity.binding.tipFilmVip.visibility = View.GONE
            activity.binding.imgStartPlay.visibility = View.VISIBLE
            activity.binding.lavUnlock.visibility = View.GONE
            AppHelper.logInfoTagged("unlockState===setUnlockStrState===11111")
            activity.updateUnlockState(false)
        }
    }
}
