/*
 * Runs one video content screen action chosen by actionId, for posting to a view or handler.
 * Action 0 sizes llEarnMoney to llBack's height. Action 1 logs an invite event, sets isLoading,
 * starts the money animation and queues action 2. Action 2 sets tvTitle's end margin to
 * llEarnMoney's width. Actions 4, 7 and 9 show the login dialog; 5 and 6 show the payment dialog;
 * 8 opens the purchase page. Action 10, 11 and any unlisted id call playIfLoggedIn.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import app.login.LoginViewModel
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity

internal class VideoContentActionRunnable(
    private val activity: VideoContentActivity,
    private val actionId: Int,
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                // Reassigning layoutParams, rather than only mutating the object, makes the view
                // request a new layout.
                val layoutParams = activity.binding.llEarnMoney.layoutParams
                layoutParams.height = activity.binding.llBack.height
                activity.binding.llEarnMoney.layoutParams = layoutParams
            }

            1 -> {
                EventTracker.logInviteEarnEvent(2)
                activity.isLoading = true
                activity.showMoneyAnimation()
                // Action 2 is queued with post, so it reads llEarnMoney's width on a later
                // main-thread pass instead of inside this run.
                activity.binding.llBack.post(VideoContentActionRunnable(activity, 2))
            }

            2 -> {
                val width = activity.binding.llEarnMoney.width
                // This cast throws ClassCastException if tvTitle's layout params are not
                // ConstraintLayout ones. For a 120px wide llEarnMoney, marginEnd becomes 120px.
                val layoutParams = activity.binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = width
                activity.binding.tvTitle.layoutParams = layoutParams
            }

            3 -> {
                activity.checkPlayerVisibility()
            }

            4 -> {
                LoginViewModel.showLoginDialog(activity, null)
            }

            5 -> {
                activity.showPaymentDialog()
            }

            6 -> {
                activity.showPaymentDialog()
            }

            7 -> {
                LoginViewModel.showLoginDialog(activity, null)
            }

            8 -> {
                // Source 63 is used with pageSource as the result launcher, passing the current
                // movie's title and id, which may be null.
                PremiumPurchaseWebViewActivity.start(
                    activity,
                    launcher = activity.pageSource,
                    from = 63,
                    title = activity.viewModel.movie?.title,
                    movieId = activity.viewModel.movie?.id
                )
            }

            9 -> {
                LoginViewModel.showLoginDialog(activity, null)
            }

            10 -> {
                activity.playIfLoggedIn()
            }

            11 -> {
                activity.playIfLoggedIn()
            }

            else -> {
                activity.playIfLoggedIn()
            }
        }
    }
}
