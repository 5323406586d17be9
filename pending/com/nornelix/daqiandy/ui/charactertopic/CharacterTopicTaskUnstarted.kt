package com.nornelix.daqiandy.ui.charactertopic

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.logging2.AppHelper
import app.analytics.ViewTypeEvent
import app.binding.SportVideoBinding
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity
import com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentSetupRunnable
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.shortplay.loadLibraryState
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveSetupTask
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVNewActivity
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.sports.SportsFragment
import com.nornelix.daqiandy.ui.subscribe.SubscribeActivity
import com.nornelix.daqiandy.ui.videofeature.FetchCollectionStateLambda
import com.nornelix.daqiandy.ui.videofeature.NoOpFlowLambda
import com.nornelix.daqiandy.ui.videofeature.PlaceholderSuspendLambda
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.ui.web.AiSwapFaceWebViewActivity
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.loginSuccessCoroutine
import com.nornelix.daqiandy.ui.web.LoginSuccessNotifyCoroutine
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The branch of [CharacterTopicTask.invoke] for kind 10 (a detail player's restart after a full-screen
 * ad), which no app code constructs and which reads members that stand nowhere in the tree
 * (DetailPlayer.setAdMovieShow, hideMoveRecommendView, resetRecommendViewState, fullAdsing,
 * topToastTimeStart). It stays out of the build, unchanged, until a screen builds a
 * CharacterTopicTask of that kind.
 */
internal class CharacterTopicTaskUnstarted(private val activity: Any?, private val kind: Int) {
    fun invoke(): Any? {
        when (kind) {
            10 -> {
                AppHelper.logInfoTagged("addAdsList===startVideo==ads end")
                activity as DetailPlayer
                activity.setAdMovieShow(true)
                activity.hideMoveRecommendView()
                activity.resetRecommendViewState()
                // watchTime is reset to 0 and watchTimeStart to now, so watch-time counting restarts from
                // the end of the ad.
                activity.viewModel.watchTime = 0L
                activity.viewModel.watchTimeStart = System.currentTimeMillis()
                AppHelper.logInfoTagged("watchTimePause===777====watchTime==${activity.viewModel.watchTime}===watchTimeStart==${activity.viewModel.watchTimeStart}")
                // fullAdsing is cleared before startBrandsVideo runs.
                activity.fullAdsing.set(false)
                activity.startBrandsVideo()
                activity.topToastTimeStart()
            }
            else -> null
        }
    }
}
