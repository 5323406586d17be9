/*
 * Handles an episode action by type. Type 1 decides whether the episode resumes at once or only
 * after an unlock-ad dialog, and type 0 opens the premium purchase page. In type 1, playback
 * always goes through a ResumePlayAction for the stored episode index.
 */
package com.nornelix.daqiandy.ui.shortplay

import app.logging2.AppHelper
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import kotlin.jvm.internal.Ref
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class EpisodeClickHandler(
    val activity: ShortVideoPlayActivity,
    val episodeIndex: Int
) {
    /**
     * Types other than 0 and 1 fall through the when and do nothing.
     */
    fun onAction(type: Int) {
        when (type) {
            1 -> {
                AppHelper.logPlain("short=======TYPE_ADS")
                val videoBean = activity.viewModel.currentMovie?.episodes?.get(episodeIndex)
                val playAction = ResumePlayAction(activity, episodeIndex)
                // A valid VIP skips every ad check, and the action is reported before playback
                // resumes.
                if (VipManager.lazyHolder.value.isVipValid()) {
                    AppHelper.logPlain("DataPlatformConfig.ACTION_REWARD_JUMP====222")
                    DataPlatformManager.getInstance().reportMovieAction(130, "1")
                    playAction.invoke()
                    return
                }
                // isSubtitleSet is true when the short play ad config has noAdType 1, and then
                // playback resumes with no ad.
                if (activity.viewModel.isSubtitleSet) {
                    playAction.invoke()
                    return
                }

                // With auto-next on, when isRewardJumpCount() returns true, the jump is reported
                // in the background and playback resumes without waiting for that result.
                if (activity.viewModel.isAutoNext) {
                    // 自动跳转
                    if (AdsConfig.isRewardJumpCount()) {
                        activity.viewModel.launch(
                            { rewardCompleteCoroutine(activity.viewModel, videoBean?.id) },
                            {},
                            {},
                            false,
                            false
                        )
                        playAction.invoke()
                        return
                    }
                }

                // This shared flag starts false and is handed to showUnlockAdDialog, which may
                // change it.
                val isSuccess = Ref.BooleanRef()
                activity.viewModel.launch(
                    { activity.viewModel.loadMaxAdsConfig() },
                    {},
                    {
                        // The dialog is shown from launch's third lambda, not from the first
                        // lambda that loads the config. playAction runs only if the dialog calls
                        // back.
                        activity.viewModel.showUnlockAdDialog(
                            { playAction.invoke() }, activity, videoBean?.id, isSuccess
                        )
                    },
                    false,
                    false
                )
            }
            0 -> {
                // Type 0 opens the purchase page through the activity's result launcher, passing
                // the current movie's title and id, which may be null.
                PremiumPurchaseWebViewActivity.start(
                    activity,
                    4,
                    activity.activityResultLauncher as ActivityResultLauncher<Intent>?,
                    30,
                    activity.viewModel.currentMovie?.title,
                    movieId = activity.viewModel.currentMovie?.id
                )
            }
        }
    }
}
