/*
 * Runs one follow-up action for one of several screens, picked by the selector fixed at
 * construction. Each numbered branch casts activity to the screen it serves and then refreshes
 * state, starts a screen, switches a tab or launches a coroutine. All numbered branches return
 * Unit. Any other selector, 10 included, returns activity itself cast to a nullable List.
 * CharacterTopicCallback builds selector 0 as the action that runs once a login succeeds.
 */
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
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The selector decides which type activity is cast to. Branches 0 to 9 return Unit, while 11, 12
 * and else return a value. Kind 10, which no app code constructs, waits out of the build in
 * [CharacterTopicTaskUnstarted].
 */
class CharacterTopicTask(private val activity: Any?, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.selector) {
            // Launches fetchCollectionState through the view model's launch with empty second and
            // third lambdas.
            0 -> {
                (this.activity as CharacterTopicActivity).let {
                    it.viewModel.launch({ it.viewModel.fetchCollectionState(it) }, {}, {})
                }
            }

            1 -> {
                (this.activity as SettingActivity).let {
                    // Both loads are requested before the login views update, so whether they have
                    // finished by then depends on those calls.
                    it.viewModel.loadUserInfo()
                    it.viewModel.fetchPrivacyStatus()
                    it.updateLoginViews()
                }
            }

            2 -> {
                (this.activity as ShortVideoPlayActivity).let {
                    it.viewModel.launch({ it.viewModel.loadLibraryState(it) }, {}, {}, false)
                }
            }

            3 -> {
                (activity as CricketContentActivity).runOnUiThread(CricketContentSetupRunnable(activity, 1))
            }

            4 -> {
                (activity as SportLiveTVNewActivity).runOnUiThread(SportLiveSetupTask(activity, 1))
            }

            5 -> {
                // requireContext throws if the fragment is not attached at the time the task runs.
                val context = (this.activity as SportsFragment).requireContext()
                val intent = Intent(
                    context, SubscribeActivity::class.java
                )
                context.startActivity(intent)
            }

            6 -> {
                // From tab 0 it jumps to tab 1 without animation and posts sport_comment after 100
                // ms. On tab 1 it posts at once, and on any other tab it posts nothing.
                val currentItemIndex = ((activity as SportVideoContentActivity).binding as SportVideoBinding).vp.currentItem
                if (currentItemIndex == 0) {
                    activity.currentTab = 1
                    (activity.binding as SportVideoBinding).vp.setCurrentItem(1, false)
                    LiveEventBus.get<ViewTypeEvent>("sport_comment").postDelay(ViewTypeEvent(), 100L)
                } else if (currentItemIndex == 1) {
                    LiveEventBus.get<ViewTypeEvent>("sport_comment").post(ViewTypeEvent())
                }
            }

            7 -> {
                (this.activity as VideoFeatureActivity).viewModel.let {
                    it.launch(FetchCollectionStateLambda(it), NoOpFlowLambda(), PlaceholderSuspendLambda(), false)
                }
            }

            // lifecycleScope ties this Main-thread coroutine to the activity's lifecycle, so it is
            // cancelled when the activity is destroyed.
            8 -> {
                (activity as AiSwapFaceWebViewActivity).lifecycleScope.launch(Dispatchers.Main) { loginSuccessCoroutine(activity) }
            }

            9 -> {
                (activity as InviteUserWebViewActivity).lifecycleScope.launch(Dispatchers.Main) { LoginSuccessNotifyCoroutine(activity).run() }
            }


            else -> return this.activity as List<*>?
        }
        // Every numbered branch reaches this line, so only the else branch returns a different
        // value.
        return Unit
    }
}
